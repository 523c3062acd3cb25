/*
 * Dagger factory that creates FavouriteRepository through its @Inject constructor. Each get reads
 * the two providers and builds a new repository. The empty @ScopeMetadata means this factory
 * itself applies no scope.
 */
package com.brinebex.gardroid.favourite;

import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.plant.PlantRepository;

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
public final class FavouriteRepository_Factory implements Factory<FavouriteRepository> {
  private final Provider<FavouriteDataSource> favouriteDataSourceProvider;

  private final Provider<PlantRepository> plantRepositoryProvider;

  public FavouriteRepository_Factory(Provider<FavouriteDataSource> favouriteDataSourceProvider,
      Provider<PlantRepository> plantRepositoryProvider) {
    this.favouriteDataSourceProvider = favouriteDataSourceProvider;
    this.plantRepositoryProvider = plantRepositoryProvider;
  }

  @Override
  public FavouriteRepository get() {
    // Provider values are read on each call, not captured when the factory is created.
    return newInstance(favouriteDataSourceProvider.get(), plantRepositoryProvider.get());
  }

  // Static creation point used when wiring the graph, equivalent to the constructor.
  public static FavouriteRepository_Factory create(
      Provider<FavouriteDataSource> favouriteDataSourceProvider,
      Provider<PlantRepository> plantRepositoryProvider) {
    return new FavouriteRepository_Factory(favouriteDataSourceProvider, plantRepositoryProvider);
  }

  // Calls the constructor directly, so callers that already hold both dependencies can skip the
  // providers.
  public static FavouriteRepository newInstance(FavouriteDataSource favouriteDataSource,
      PlantRepository plantRepository) {
    return new FavouriteRepository(favouriteDataSource, plantRepository);
  }
}
