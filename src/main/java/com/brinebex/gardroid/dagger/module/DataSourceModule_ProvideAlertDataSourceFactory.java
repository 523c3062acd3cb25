/*
 * Wraps DataSourceModule.provideAlertDataSource as a Factory so the graph can request an
 * AlertDataSource through get(). Both get() and the static helper take the same path: they call
 * the module's method and null-check the result.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.AlertDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideAlertDataSourceFactory implements Factory<AlertDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideAlertDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  /**
   * Builds a new AlertDataSource on every call, and reuse as a singleton has to come from whatever
   * wraps this factory.
   */
  @Override
  public AlertDataSource get() {
    return provideAlertDataSource(module);
  }

  public static DataSourceModule_ProvideAlertDataSourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideAlertDataSourceFactory(module);
  }

  public static AlertDataSource provideAlertDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertDataSource());
  }
}
