/*
 * Dagger factory for FavouriteModule's provides method. It keeps the module instance and the two
 * dependency providers. On every get it pulls current values from those providers and passes them
 * to the module method. The @ScopeMetadata annotation records the singleton scope, but get itself
 * builds a new repository on every call.
 */
package com.brinebex.gardroid.favourite;

import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.plant.PlantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavouriteModule_ProvideFavouriteRepositoryFactory implements Factory<FavouriteRepository> {
  private final FavouriteModule module;

  private final Provider<FavouriteDataSource> favouriteDataSourceProvider;

  private final Provider<PlantRepository> plantRepositoryProvider;

  public FavouriteModule_ProvideFavouriteRepositoryFactory(FavouriteModule module,
      Provider<FavouriteDataSource> favouriteDataSourceProvider,
      Provider<PlantRepository> plantRepositoryProvider) {
    this.module = module;
    this.favouriteDataSourceProvider = favouriteDataSourceProvider;
    this.plantRepositoryProvider = plantRepositoryProvider;
  }

  @Override
  public FavouriteRepository get() {
    // Dependencies are resolved on each get rather than at construction, so the providers may be
    // ready later than this factory.
    return provideFavouriteRepository(module, favouriteDataSourceProvider.get(), plantRepositoryProvider.get());
  }

  // Static entry point used to wire the factory, equivalent to calling the constructor.
  public static FavouriteModule_ProvideFavouriteRepositoryFactory create(FavouriteModule module,
      Provider<FavouriteDataSource> favouriteDataSourceProvider,
      Provider<PlantRepository> plantRepositoryProvider) {
    return new FavouriteModule_ProvideFavouriteRepositoryFactory(module, favouriteDataSourceProvider, plantRepositoryProvider);
  }

  public static FavouriteRepository provideFavouriteRepository(FavouriteModule instance,
      FavouriteDataSource favouriteDataSource, PlantRepository plantRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // provided repository is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteRepository(favouriteDataSource, plantRepository));
  }
}
