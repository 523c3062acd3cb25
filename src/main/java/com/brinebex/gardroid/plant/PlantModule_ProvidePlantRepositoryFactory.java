/*
 * Dagger factory that builds a PlantRepository by resolving six dependencies, from PlantService to
 * FavouriteDataSource, through its providers and calling PlantModule.providePlantRepository. The
 * empty ScopeMetadata marks the binding as unscoped, so each get() yields a new repository.
 * create() and the constructor only store the module and the providers. No dependency is resolved
 * until get() runs, which lets the component wire this factory before any of those objects are
 * built.
 */
package com.brinebex.gardroid.plant;

import com.brinebex.gardroid.category.CategoryRepository;
import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.search.PlantSearchService;
import com.brinebex.gardroid.utils.PrefsUtil;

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
public final class PlantModule_ProvidePlantRepositoryFactory implements Factory<PlantRepository> {
  // Module instance whose providePlantRepository method does the actual construction.
  private final PlantModule module;

  private final Provider<PlantService> plantServiceProvider;

  private final Provider<CustomPlantService> customPlantServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<PlantSearchService> plantSearchServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<FavouriteDataSource> favouriteDataSourceProvider;

  public PlantModule_ProvidePlantRepositoryFactory(PlantModule module,
      Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PlantSearchService> plantSearchServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider,
      Provider<FavouriteDataSource> favouriteDataSourceProvider) {
    this.module = module;
    this.plantServiceProvider = plantServiceProvider;
    this.customPlantServiceProvider = customPlantServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.plantSearchServiceProvider = plantSearchServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.favouriteDataSourceProvider = favouriteDataSourceProvider;
  }

  @Override
  public PlantRepository get() {
    // Arguments are evaluated left to right, so PlantService is resolved first and
    // FavouriteDataSource last; an exception from any provider stops the call before the module
    // method runs.
    return providePlantRepository(module, plantServiceProvider.get(), customPlantServiceProvider.get(), categoryRepositoryProvider.get(), plantSearchServiceProvider.get(), prefsUtilProvider.get(), favouriteDataSourceProvider.get());
  }

  public static PlantModule_ProvidePlantRepositoryFactory create(PlantModule module,
      Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PlantSearchService> plantSearchServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider,
      Provider<FavouriteDataSource> favouriteDataSourceProvider) {
    // Argument order mirrors the constructor and the module method; since all six types differ, a
    // mismatch fails at compile time.
    return new PlantModule_ProvidePlantRepositoryFactory(module, plantServiceProvider, customPlantServiceProvider, categoryRepositoryProvider, plantSearchServiceProvider, prefsUtilProvider, favouriteDataSourceProvider);
  }

  public static PlantRepository providePlantRepository(PlantModule instance,
      PlantService plantService, CustomPlantService customPlantService,
      CategoryRepository categoryRepository, PlantSearchService plantSearchService,
      PrefsUtil prefsUtil, FavouriteDataSource favouriteDataSource) {
    // Null from the module method raises NullPointerException here, so PlantRepository injection
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providePlantRepository(plantService, customPlantService, categoryRepository, plantSearchService, prefsUtil, favouriteDataSource));
  }
}
