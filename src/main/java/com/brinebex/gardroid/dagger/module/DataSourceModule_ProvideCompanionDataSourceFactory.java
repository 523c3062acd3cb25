/*
 * Adapts DataSourceModule.provideCompanionDataSource to Dagger's Factory interface so the graph
 * can get a CompanionDataSource on demand. get() forwards the stored module to the static helper,
 * which callers holding only a module can also use directly.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.CompanionDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideCompanionDataSourceFactory implements Factory<CompanionDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideCompanionDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public CompanionDataSource get() {
    return provideCompanionDataSource(module);
  }

  public static DataSourceModule_ProvideCompanionDataSourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideCompanionDataSourceFactory(module);
  }

  /**
   * A null return from the module raises NullPointerException here instead of reaching an
   * injection site.
   */
  public static CompanionDataSource provideCompanionDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionDataSource());
  }
}
