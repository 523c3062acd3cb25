/*
 * Builds PlantRepository instances for dependency injection by holding one provider per
 * constructor dependency and resolving them only when an instance is requested. Callers get the
 * factory from create, then call get, which pulls a value from each of the six providers and
 * passes them to newInstance in the order the PlantRepository constructor expects. newInstance can
 * also be called directly with ready-made objects.
 */
package com.brinebex.gardroid.plant;

import com.brinebex.gardroid.category.CategoryRepository;
import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.search.PlantSearchService;
import com.brinebex.gardroid.utils.PrefsUtil;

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
    "rawtypes"
})
public final class PlantRepository_Factory implements Factory<PlantRepository> {
  // Providers are stored rather than resolved, so building the factory creates no dependency;
  // resolution waits until get.
  private final Provider<PlantService> plantServiceProvider;

  private final Provider<CustomPlantService> customPlantServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<PlantSearchService> plantSearchServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<FavouriteDataSource> favouriteDataSourceProvider;

  // Each provider is kept as passed, with no null check, so a null provider only surfaces as an
  // exception when get calls it.
  public PlantRepository_Factory(Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PlantSearchService> plantSearchServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider,
      Provider<FavouriteDataSource> favouriteDataSourceProvider) {
    this.plantServiceProvider = plantServiceProvider;
    this.customPlantServiceProvider = customPlantServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.plantSearchServiceProvider = plantSearchServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.favouriteDataSourceProvider = favouriteDataSourceProvider;
  }

  @Override
  public PlantRepository get() {
    // Every call resolves all six providers again and builds a new PlantRepository. Whether the
    // repositories share dependencies depends on what each provider returns.
    return newInstance(plantServiceProvider.get(), customPlantServiceProvider.get(), categoryRepositoryProvider.get(), plantSearchServiceProvider.get(), prefsUtilProvider.get(), favouriteDataSourceProvider.get());
  }

  // Static equivalent of the constructor, used to build the factory from providers without calling
  // new.
  public static PlantRepository_Factory create(Provider<PlantService> plantServiceProvider,
      Provider<CustomPlantService> customPlantServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PlantSearchService> plantSearchServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider,
      Provider<FavouriteDataSource> favouriteDataSourceProvider) {
    return new PlantRepository_Factory(plantServiceProvider, customPlantServiceProvider, categoryRepositoryProvider, plantSearchServiceProvider, prefsUtilProvider, favouriteDataSourceProvider);
  }

  // Skips the providers: the caller supplies already-built dependencies, which go straight to the
  // PlantRepository constructor.
  public static PlantRepository newInstance(PlantService pPlantService,
      CustomPlantService pCustomPlantService, CategoryRepository pCategoryRepository,
      PlantSearchService pSearchService, PrefsUtil pPrefsUtil,
      FavouriteDataSource pFavouriteDataSource) {
    return new PlantRepository(pPlantService, pCustomPlantService, pCategoryRepository, pSearchService, pPrefsUtil, pFavouriteDataSource);
  }
}
