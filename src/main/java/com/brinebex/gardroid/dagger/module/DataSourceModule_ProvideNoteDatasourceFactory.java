/*
 * Adapts DataSourceModule.provideNoteDatasource into a Factory for NoteDataSource. get() passes
 * the stored module to the static helper, which calls the provider and checks that the result is
 * not null before returning it.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.NoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideNoteDatasourceFactory implements Factory<NoteDataSource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideNoteDatasourceFactory(DataSourceModule module) {
    this.module = module;
  }

  /**
   * Every call creates a new NoteDataSource, and singleton reuse depends on the scope wrapper, not
   * this method.
   */
  @Override
  public NoteDataSource get() {
    return provideNoteDatasource(module);
  }

  public static DataSourceModule_ProvideNoteDatasourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideNoteDatasourceFactory(module);
  }

  public static NoteDataSource provideNoteDatasource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoteDatasource());
  }
}
