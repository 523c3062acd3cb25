/*
 * Dagger factory that builds CustomPlantViewModel from three providers, one for each constructor
 * dependency. The providers are stored when the factory is built. Each get call asks every
 * provider for an instance and hands them, in constructor order, to newInstance. create wraps the
 * providers in a new factory, and newInstance builds the ViewModel directly from objects that
 * already exist.
 */
package com.brinebex.gardroid.customplant.detail;

import com.brinebex.gardroid.customplant.CustomPlantRepository;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.plant.companion.CompanionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomPlantViewModel_Factory implements Factory<CustomPlantViewModel> {
  /**
   * Kept as providers, not instances, so that each get call obtains its repositories at that
   * moment.
   */
  private final Provider<CustomPlantRepository> customPlantRepositoryProvider;

  private final Provider<CompanionRepository> companionRepositoryProvider;

  private final Provider<FavouriteRepository> favouriteRepositoryProvider;

  public CustomPlantViewModel_Factory(
      Provider<CustomPlantRepository> customPlantRepositoryProvider,
      Provider<CompanionRepository> companionRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider) {
    this.customPlantRepositoryProvider = customPlantRepositoryProvider;
    this.companionRepositoryProvider = companionRepositoryProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
  }

  @Override
  public CustomPlantViewModel get() {
    // Builds a new ViewModel on every call; whether the repositories are shared between calls
    // depends on how each provider is scoped.
    return newInstance(customPlantRepositoryProvider.get(), companionRepositoryProvider.get(), favouriteRepositoryProvider.get());
  }

  public static CustomPlantViewModel_Factory create(
      Provider<CustomPlantRepository> customPlantRepositoryProvider,
      Provider<CompanionRepository> companionRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider) {
    return new CustomPlantViewModel_Factory(customPlantRepositoryProvider, companionRepositoryProvider, favouriteRepositoryProvider);
  }

  /**
   * Called by get, and can also be called directly when the three repositories are already in
   * hand.
   */
  public static CustomPlantViewModel newInstance(CustomPlantRepository customPlantRepository,
      CompanionRepository companionRepository, FavouriteRepository favouriteRepository) {
    return new CustomPlantViewModel(customPlantRepository, companionRepository, favouriteRepository);
  }
}
