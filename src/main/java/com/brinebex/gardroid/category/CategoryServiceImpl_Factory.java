/*
 * Builds CategoryServiceImpl for Dagger from a PlantService provider and a CustomPlantService
 * provider. Each call to get asks both providers for a value and constructs a new service, keeping
 * no instance here. The static create wraps the providers, and newInstance bypasses them.
 */
package com.brinebex.gardroid.category;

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
public final class CategoryServiceImpl_Factory implements Factory<CategoryServiceImpl> {
  private final Provider<PlantService> plantServiceProvider;

  private final Provider<CustomPlantService> customPlantServiceProvider;

  public CategoryServiceImpl_Factory(Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider) {
    this.plantServiceProvider = plantServiceProvider;
    this.customPlantServiceProvider = customPlantServiceProvider;
  }

  @Override
  public CategoryServiceImpl get() {
    // The providers are read in the constructor's parameter order, plant service first. Any reuse
    // of services depends on what those providers return.
    return newInstance(plantServiceProvider.get(), customPlantServiceProvider.get());
  }

  public static CategoryServiceImpl_Factory create(Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider) {
    return new CategoryServiceImpl_Factory(plantServiceProvider, customPlantServiceProvider);
  }

  public static CategoryServiceImpl newInstance(PlantService plantService,
      CustomPlantService customPlantService) {
    return new CategoryServiceImpl(plantService, customPlantService);
  }
}
