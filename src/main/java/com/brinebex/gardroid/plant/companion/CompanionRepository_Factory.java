/*
 * Builds CompanionRepository instances for Dagger dependency injection from three providers:
 * companion, plant and custom plant services. The factory holds only the providers, and get() asks
 * each for a value at call time and hands the three to newInstance, which calls the repository
 * constructor. create wraps given providers in a factory, while newInstance lets callers build a
 * repository from ready service objects without any provider.
 */
package com.brinebex.gardroid.plant.companion;

import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.plant.PlantService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanionRepository_Factory implements Factory<CompanionRepository> {
  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<PlantService> plantServiceProvider;

  private final Provider<CustomPlantService> customPlantServiceProvider;

  public CompanionRepository_Factory(Provider<CompanionService> companionServiceProvider,
      Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider) {
    this.companionServiceProvider = companionServiceProvider;
    this.plantServiceProvider = plantServiceProvider;
    this.customPlantServiceProvider = customPlantServiceProvider;
  }

  @Override
  public CompanionRepository get() {
    // Nothing is cached here, so each get() call builds a new repository; whether the services are
    // shared depends on what each provider returns.
    return newInstance(companionServiceProvider.get(), plantServiceProvider.get(), customPlantServiceProvider.get());
  }

  public static CompanionRepository_Factory create(
      Provider<CompanionService> companionServiceProvider,
      Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider) {
    return new CompanionRepository_Factory(companionServiceProvider, plantServiceProvider, customPlantServiceProvider);
  }

  public static CompanionRepository newInstance(CompanionService companionService,
      PlantService plantService,
      CustomPlantService customPlantService) {
    // Arguments go to the constructor in the order companion, plant, custom plant service.
    return new CompanionRepository(companionService, plantService, customPlantService);
  }
}
