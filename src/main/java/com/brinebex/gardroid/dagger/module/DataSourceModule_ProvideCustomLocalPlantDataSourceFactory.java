/*
 * Lets the graph request a CustomPlantLocalDataSource. The constructor or create() stores the
 * module, and get() routes through the static provideCustomLocalPlantDataSource helper, which
 * calls the module's provider and refuses a null return.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideCustomLocalPlantDataSourceFactory implements Factory<CustomPlantLocalDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideCustomLocalPlantDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module and produces a fresh CustomPlantLocalDataSource, and any
   * caching for the singleton scope is left to the wrapper around this factory.
   */
  @Override
  public CustomPlantLocalDataSource get() {
    return provideCustomLocalPlantDataSource(module);
  }

  public static DataSourceModule_ProvideCustomLocalPlantDataSourceFactory create(
      DataSourceModule module) {
    return new DataSourceModule_ProvideCustomLocalPlantDataSourceFactory(module);
  }

  public static CustomPlantLocalDataSource provideCustomLocalPlantDataSource(
      DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomLocalPlantDataSource());
  }
}
