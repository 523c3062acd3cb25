/*
 * Fills a TileDataSource's dependencies from three Providers. injectMembers sets the
 * DatabaseHelper through BasicDataSource's injector first, then the BedDataSource field, then the
 * MyPlantDatasource field, calling each Provider's get() once per call. Whether get() hands back a
 * shared or a fresh instance depends on how each Provider is bound.
 */
package com.brinebex.gardroid.model.database;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TileDataSource_MembersInjector implements MembersInjector<TileDataSource> {
  // Feeds the field inherited from BasicDataSource, not one declared on TileDataSource.
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<BedDataSource> bedDataSourceProvider;

  private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

  public TileDataSource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.bedDataSourceProvider = bedDataSourceProvider;
    this.myPlantDatasourceProvider = myPlantDatasourceProvider;
  }

  // Static factory that matches the constructor, taking the Providers in the same order.
  public static MembersInjector<TileDataSource> create(
      Provider<DatabaseHelper> databaseHelperProvider, Provider<BedDataSource> bedDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider) {
    return new TileDataSource_MembersInjector(databaseHelperProvider, bedDataSourceProvider, myPlantDatasourceProvider);
  }

  @Override
  public void injectMembers(TileDataSource instance) {
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectBedDataSource(instance, bedDataSourceProvider.get());
    injectMyPlantDatasource(instance, myPlantDatasourceProvider.get());
  }

  // These setters assign the package-visible fields directly and can be called on their own to set
  // a single dependency.
  @InjectedFieldSignature("com.brinebex.gardroid.model.database.TileDataSource.bedDataSource")
  public static void injectBedDataSource(TileDataSource instance, BedDataSource bedDataSource) {
    instance.bedDataSource = bedDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.database.TileDataSource.myPlantDatasource")
  public static void injectMyPlantDatasource(TileDataSource instance,
      MyPlantDatasource myPlantDatasource) {
    instance.myPlantDatasource = myPlantDatasource;
  }
}
