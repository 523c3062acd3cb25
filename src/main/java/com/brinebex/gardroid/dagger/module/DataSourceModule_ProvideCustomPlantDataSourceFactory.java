/*
 * Exposes DataSourceModule.provideCustomPlantDataSource as a Factory so the graph can resolve a
 * CustomPlantDataSource. The stored module is the only state, and get() passes it to the static
 * helper, which invokes the provider and checks that the result is not null.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.CustomPlantDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideCustomPlantDataSourceFactory implements Factory<CustomPlantDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideCustomPlantDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  /**
   * No dependencies are needed, because the module's provider builds the source from nothing, so
   * get() simply delegates.
   */
  @Override
  public CustomPlantDataSource get() {
    return provideCustomPlantDataSource(module);
  }

  public static DataSourceModule_ProvideCustomPlantDataSourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideCustomPlantDataSourceFactory(module);
  }

  public static CustomPlantDataSource provideCustomPlantDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomPlantDataSource());
  }
}
