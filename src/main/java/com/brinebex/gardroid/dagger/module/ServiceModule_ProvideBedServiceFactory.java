/*
 * Feeds ServiceModule's BedService to Dagger: create() wraps the module, and get() calls the
 * static provideBedService, which calls the module's provideBedService.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.service.bed.BedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideBedServiceFactory implements Factory<BedService> {
  private final ServiceModule module;

  public ServiceModule_ProvideBedServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public BedService get() {
    return provideBedService(module);
  }

  public static ServiceModule_ProvideBedServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideBedServiceFactory(module);
  }

  public static BedService provideBedService(ServiceModule instance) {
    // A null BedService from the module throws NullPointerException. get() stores nothing, so
    // every call makes the module build a new BedServiceImpl.
    return Preconditions.checkNotNullFromProvides(instance.provideBedService());
  }
}
