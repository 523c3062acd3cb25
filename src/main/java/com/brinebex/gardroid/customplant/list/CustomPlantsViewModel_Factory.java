/*
 * Builds CustomPlantsViewModel instances for Dagger from four dependency providers. The
 * constructor and create only store the providers. Each get call asks every provider for a value,
 * in the order application, custom plant repository, favourite repository, gardener, and hands
 * them to newInstance, which calls the view model constructor.
 */
package com.brinebex.gardroid.customplant.list;

import android.app.Application;

import com.brinebex.gardroid.customplant.CustomPlantRepository;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.utils.Gardener;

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
public final class CustomPlantsViewModel_Factory implements Factory<CustomPlantsViewModel> {
  // Providers are stored rather than their values, so dependencies are resolved only when get
  // runs, not when this factory is built.
  private final Provider<Application> applicationProvider;

  private final Provider<CustomPlantRepository> customPlantRepositoryProvider;

  private final Provider<FavouriteRepository> favouriteRepositoryProvider;

  private final Provider<Gardener> gardenerProvider;

  public CustomPlantsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CustomPlantRepository> customPlantRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<Gardener> gardenerProvider) {
    this.applicationProvider = applicationProvider;
    this.customPlantRepositoryProvider = customPlantRepositoryProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.gardenerProvider = gardenerProvider;
  }

  @Override
  public CustomPlantsViewModel get() {
    // Nothing is cached here, so every call returns a new view model; whether the dependencies are
    // shared depends on the providers' own scoping.
    return newInstance(applicationProvider.get(), customPlantRepositoryProvider.get(), favouriteRepositoryProvider.get(), gardenerProvider.get());
  }

  // Static counterpart of the constructor, taking the same four providers in the same order.
  public static CustomPlantsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<CustomPlantRepository> customPlantRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<Gardener> gardenerProvider) {
    return new CustomPlantsViewModel_Factory(applicationProvider, customPlantRepositoryProvider, favouriteRepositoryProvider, gardenerProvider);
  }

  // Lets callers that already hold the dependencies build the view model without going through
  // providers.
  public static CustomPlantsViewModel newInstance(Application application,
      CustomPlantRepository customPlantRepository, FavouriteRepository favouriteRepository,
      Gardener gardener) {
    return new CustomPlantsViewModel(application, customPlantRepository, favouriteRepository, gardener);
  }
}
