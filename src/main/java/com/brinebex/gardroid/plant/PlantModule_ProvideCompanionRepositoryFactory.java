/*
 * Dagger factory that builds a CompanionRepository through PlantModule. Each get() call pulls a
 * CompanionService, a PlantService and a CustomPlantService from their providers. The empty
 * ScopeMetadata marks the binding as unscoped, and nothing here caches, so every get() returns a
 * new repository. The static provide method lets callers that already hold the dependencies skip
 * the providers.
 */
package com.brinebex.gardroid.plant;

import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.plant.companion.CompanionRepository;
import com.brinebex.gardroid.plant.companion.CompanionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlantModule_ProvideCompanionRepositoryFactory implements Factory<CompanionRepository> {
  private final PlantModule module;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<PlantService> plantServiceProvider;

  private final Provider<CustomPlantService> customPlantServiceProvider;

  public PlantModule_ProvideCompanionRepositoryFactory(PlantModule module,
      Provider<CompanionService> companionServiceProvider,
      Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider) {
    this.module = module;
    this.companionServiceProvider = companionServiceProvider;
    this.plantServiceProvider = plantServiceProvider;
    this.customPlantServiceProvider = customPlantServiceProvider;
  }

  @Override
  public CompanionRepository get() {
    // Providers are queried left to right on every call, so any scoping of the dependencies is
    // decided by those providers and not by this factory.
    return provideCompanionRepository(module, companionServiceProvider.get(), plantServiceProvider.get(), customPlantServiceProvider.get());
  }

  public static PlantModule_ProvideCompanionRepositoryFactory create(PlantModule module,
      Provider<CompanionService> companionServiceProvider,
      Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider) {
    return new PlantModule_ProvideCompanionRepositoryFactory(module, companionServiceProvider, plantServiceProvider, customPlantServiceProvider);
  }

  public static CompanionRepository provideCompanionRepository(PlantModule instance,
      CompanionService companionService, PlantService plantService,
      CustomPlantService customPlantService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionRepository(companionService, plantService, customPlantService));
  }
}
