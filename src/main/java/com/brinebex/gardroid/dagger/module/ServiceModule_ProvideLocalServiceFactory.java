/*
 * Passes ServiceModule's LocalService to Dagger: get() calls the static provideLocalService on the
 * stored module, and that method calls the module's provideLocalService.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.service.LocalService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideLocalServiceFactory implements Factory<LocalService> {
  private final ServiceModule module;

  public ServiceModule_ProvideLocalServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public LocalService get() {
    return provideLocalService(module);
  }

  public static ServiceModule_ProvideLocalServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideLocalServiceFactory(module);
  }

  public static LocalService provideLocalService(ServiceModule instance) {
    // A null result throws NullPointerException instead of reaching callers. Each get() re-runs
    // the module method, which creates a new LocalDatastoreService.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalService());
  }
}
