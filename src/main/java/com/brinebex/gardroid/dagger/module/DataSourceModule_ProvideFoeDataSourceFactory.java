/*
 * Turns DataSourceModule.provideFoeDataSource into a Factory the graph can call. get() delegates
 * to the static helper, which asks the module for a new FoeDataSource and null-checks it.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.FoeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideFoeDataSourceFactory implements Factory<FoeDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideFoeDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public FoeDataSource get() {
    return provideFoeDataSource(module);
  }

  /**
   * create() does exactly what the constructor does and adds no checks, so a null module fails
   * only later, when get() dereferences it.
   */
  public static DataSourceModule_ProvideFoeDataSourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideFoeDataSourceFactory(module);
  }

  public static FoeDataSource provideFoeDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFoeDataSource());
  }
}
