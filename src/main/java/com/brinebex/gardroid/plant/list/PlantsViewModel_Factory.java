/*
 * Builds PlantsViewModel for Dagger. The factory holds one provider for each constructor argument.
 * get() asks every provider for a value and passes the values, in constructor order, to
 * newInstance, so each call returns a new view model. The static create and newInstance let
 * callers build the factory, or the view model from values they already hold, without a factory
 * instance.
 */
package com.brinebex.gardroid.plant.list;

import android.app.Application;

import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlantsViewModel_Factory implements Factory<PlantsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PlantRepository> plantRepositoryProvider;

  private final Provider<FavouriteRepository> favouriteRepositoryProvider;

  private final Provider<Gardener> gardenerProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public PlantsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PlantRepository> plantRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider, Provider<Gardener> gardenerProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.plantRepositoryProvider = plantRepositoryProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.gardenerProvider = gardenerProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public PlantsViewModel get() {
    // Providers are read on every call. A scoped provider may return the same repository each
    // time, but the view model is always new.
    return newInstance(applicationProvider.get(), plantRepositoryProvider.get(), favouriteRepositoryProvider.get(), gardenerProvider.get(), prefsUtilProvider.get());
  }

  public static PlantsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PlantRepository> plantRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider, Provider<Gardener> gardenerProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new PlantsViewModel_Factory(applicationProvider, plantRepositoryProvider, favouriteRepositoryProvider, gardenerProvider, prefsUtilProvider);
  }

  // Takes ready values instead of providers and calls the constructor directly.
  public static PlantsViewModel newInstance(Application application,
      PlantRepository plantRepository, FavouriteRepository favouriteRepository, Gardener gardener,
      PrefsUtil prefsUtil) {
    return new PlantsViewModel(application, plantRepository, favouriteRepository, gardener, prefsUtil);
  }
}
