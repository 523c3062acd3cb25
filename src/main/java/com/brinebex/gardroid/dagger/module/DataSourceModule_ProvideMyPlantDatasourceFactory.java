/*
 * Lets the graph obtain a MyPlantDatasource through the Factory interface. The factory keeps only
 * the module, and get() and the static helper both end in the module's provideMyPlantDatasource
 * call, followed by a null check.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.database.MyPlantDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceModule_ProvideMyPlantDatasourceFactory implements Factory<MyPlantDatasource> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideMyPlantDatasourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public MyPlantDatasource get() {
    return provideMyPlantDatasource(module);
  }

  public static DataSourceModule_ProvideMyPlantDatasourceFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideMyPlantDatasourceFactory(module);
  }

  /**
   * The static form lets a caller that already holds a module skip creating a factory, and it
   * applies the same NullPointerException on a null return.
   */
  public static MyPlantDatasource provideMyPlantDatasource(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyPlantDatasource());
  }
}
