/*
 * Gives the graph a Factory for FavouriteDataSource backed by DataSourceModule. get() hands the
 * stored module to the static helper, which calls provideFavouriteDataSource and fails fast with
 * NullPointerException if the module ever returns null.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.FavouriteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideFavouriteDataSourceFactory implements Factory<FavouriteDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideFavouriteDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  /**
   * This returns a new FavouriteDataSource on each call, so repeated calls on this factory alone
   * do not share an instance.
   */
  @Override
  public FavouriteDataSource get() {
    return provideFavouriteDataSource(module);
  }

  public static DataSourceModule_ProvideFavouriteDataSourceFactory create(
      DataSourceModule module) {
    return new DataSourceModule_ProvideFavouriteDataSourceFactory(module);
  }

  public static FavouriteDataSource provideFavouriteDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteDataSource());
  }
}
