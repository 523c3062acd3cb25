/*
 * Dagger factory that supplies the APIService by delegating to the service module's
 * provideAPIService; the metadata records the Singleton scope.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.service.APIService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideAPIServiceFactory implements Factory<APIService> {
  private final ServiceModule module;

  public ServiceModule_ProvideAPIServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public APIService get() {
    return provideAPIService(module);
  }

  public static ServiceModule_ProvideAPIServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAPIServiceFactory(module);
  }

  public static APIService provideAPIService(ServiceModule instance) {
    // A null from the module is rejected with a NullPointerException, since the binding does not
    // allow null.
    return Preconditions.checkNotNullFromProvides(instance.provideAPIService());
  }
}
