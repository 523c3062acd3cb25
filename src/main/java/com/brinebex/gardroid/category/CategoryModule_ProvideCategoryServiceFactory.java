/*
 * Exposes the CategoryService binding as a Factory that holds the module plus providers for
 * PlantService and CustomPlantService. create() and the constructor only store these, so no
 * dependency is resolved until get(). get() pulls one instance from each provider and hands them
 * to the static helper. The helper calls CategoryModule.provideCategoryService and throws if the
 * result is null. Each get() builds a fresh CategoryServiceImpl, and reuse comes from the
 * Singleton scope.
 */
package com.brinebex.gardroid.category;

import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.plant.PlantService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CategoryModule_ProvideCategoryServiceFactory implements Factory<CategoryService> {
  private final CategoryModule module;

  private final Provider<PlantService> plantServiceProvider;

  private final Provider<CustomPlantService> customPlantServiceProvider;

  public CategoryModule_ProvideCategoryServiceFactory(CategoryModule module,
      Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider) {
    this.module = module;
    this.plantServiceProvider = plantServiceProvider;
    this.customPlantServiceProvider = customPlantServiceProvider;
  }

  @Override
  public CategoryService get() {
    // The arguments are evaluated left to right, so the plant service is resolved before the
    // custom plant service. If the first provider throws, the second is never called.
    return provideCategoryService(module, plantServiceProvider.get(), customPlantServiceProvider.get());
  }

  public static CategoryModule_ProvideCategoryServiceFactory create(CategoryModule module,
      Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider) {
    return new CategoryModule_ProvideCategoryServiceFactory(module, plantServiceProvider, customPlantServiceProvider);
  }

  public static CategoryService provideCategoryService(CategoryModule instance,
      PlantService plantService, CustomPlantService customPlantService) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryService(plantService, customPlantService));
  }
}
