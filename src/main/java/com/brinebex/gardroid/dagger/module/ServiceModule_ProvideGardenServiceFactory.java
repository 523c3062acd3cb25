/*
 * Supplies ServiceModule's GardenService to Dagger: the factory keeps the module it was created
 * with, and get() calls the static provideGardenService, which calls that module.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.service.garden.GardenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideGardenServiceFactory implements Factory<GardenService> {
  private final ServiceModule module;

  public ServiceModule_ProvideGardenServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public GardenService get() {
    return provideGardenService(module);
  }

  public static ServiceModule_ProvideGardenServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideGardenServiceFactory(module);
  }

  public static GardenService provideGardenService(ServiceModule instance) {
    // Throws NullPointerException when the module returns null. No instance is kept here, so every
    // get() builds a new GardenServiceImpl through the module.
    return Preconditions.checkNotNullFromProvides(instance.provideGardenService());
  }
}
