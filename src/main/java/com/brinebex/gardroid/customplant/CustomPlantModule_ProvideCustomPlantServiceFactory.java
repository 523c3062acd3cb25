/*
 * Supplies CustomPlantService by delegating each get to the module's provideCustomPlantService,
 * which creates a new CustomPlantServiceImpl each time. The static helper also rejects a null
 * result.
 */
package com.brinebex.gardroid.customplant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CustomPlantModule_ProvideCustomPlantServiceFactory implements Factory<CustomPlantService> {
  private final CustomPlantModule module;

  public CustomPlantModule_ProvideCustomPlantServiceFactory(CustomPlantModule module) {
    this.module = module;
  }

  @Override
  public CustomPlantService get() {
    return provideCustomPlantService(module);
  }

  public static CustomPlantModule_ProvideCustomPlantServiceFactory create(CustomPlantModule module) {
    return new CustomPlantModule_ProvideCustomPlantServiceFactory(module);
  }

  /**
   * Can be called without a factory instance, and the non-null check turns a null from the module
   * into an immediate failure.
   */
  public static CustomPlantService provideCustomPlantService(CustomPlantModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomPlantService());
  }
}
