/*
 * Dagger Factory that builds a GardenRepository from a Provider of GardenService. create wires up
 * the factory; each get() asks the provider for a service and passes it to newInstance, which
 * calls the constructor, so every get() returns a new repository.
 */
package com.brinebex.gardroid.mygarden.garden;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GardenRepository_Factory implements Factory<GardenRepository> {
  private final Provider<GardenService> gardenServiceProvider;

  public GardenRepository_Factory(Provider<GardenService> gardenServiceProvider) {
    this.gardenServiceProvider = gardenServiceProvider;
  }

  @Override
  public GardenRepository get() {
    return newInstance(gardenServiceProvider.get());
  }

  public static GardenRepository_Factory create(Provider<GardenService> gardenServiceProvider) {
    return new GardenRepository_Factory(gardenServiceProvider);
  }

  public static GardenRepository newInstance(GardenService gardenService) {
    return new GardenRepository(gardenService);
  }
}
