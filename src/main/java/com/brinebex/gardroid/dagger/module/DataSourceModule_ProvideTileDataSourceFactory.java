/*
 * Wraps DataSourceModule.provideTileDataSource so the graph can request a TileDataSource via
 * get(). The stored module is passed to the static helper, which builds the source and throws if
 * it comes back null.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.TileDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideTileDataSourceFactory implements Factory<TileDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideTileDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public TileDataSource get() {
    return provideTileDataSource(module);
  }

  public static DataSourceModule_ProvideTileDataSourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideTileDataSourceFactory(module);
  }

  /**
   * This is the only place the module method is invoked for tiles, so both get() and direct
   * callers share the same null check.
   */
  public static TileDataSource provideTileDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTileDataSource());
  }
}
