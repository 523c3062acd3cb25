/*
 * Exposes DataSourceModule.provideGardenDataSource as a Factory so the graph can produce a
 * GardenDataSource. The module is stored at construction, and get() routes it through the static
 * helper, which invokes the provider and rejects a null result.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.GardenDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideGardenDataSourceFactory implements Factory<GardenDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideGardenDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  /**
   * get() takes no inputs because the garden source is built with no arguments, unlike the bed
   * source, which depends on it.
   */
  @Override
  public GardenDataSource get() {
    return provideGardenDataSource(module);
  }

  public static DataSourceModule_ProvideGardenDataSourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideGardenDataSourceFactory(module);
  }

  public static GardenDataSource provideGardenDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGardenDataSource());
  }
}
