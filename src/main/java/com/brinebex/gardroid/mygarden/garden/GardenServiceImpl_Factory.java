/*
 * Dagger Factory for GardenServiceImpl. It holds one Provider per constructor dependency; get()
 * pulls a value from each provider in constructor order and hands them to newInstance, which calls
 * the constructor directly. No instance is cached here, so every get() builds a new
 * GardenServiceImpl. Whether the data sources themselves are shared depends on the providers
 * passed to create.
 */
package com.brinebex.gardroid.mygarden.garden;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GardenServiceImpl_Factory implements Factory<GardenServiceImpl> {
  /**
   * The six providers are stored unchanged and only queried inside get(), so dependencies are
   * resolved at each build rather than when the factory is made.
   */
  private final Provider<GardenDataSource> gardenDataSourceProvider;

  private final Provider<BedDataSource> bedDataSourceProvider;

  private final Provider<TileDataSource> tileDataSourceProvider;

  private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

  private final Provider<NoteDataSource> noteDataSourceProvider;

  private final Provider<AlertDataSource> alertDataSourceProvider;

  public GardenServiceImpl_Factory(Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider) {
    this.gardenDataSourceProvider = gardenDataSourceProvider;
    this.bedDataSourceProvider = bedDataSourceProvider;
    this.tileDataSourceProvider = tileDataSourceProvider;
    this.myPlantDatasourceProvider = myPlantDatasourceProvider;
    this.noteDataSourceProvider = noteDataSourceProvider;
    this.alertDataSourceProvider = alertDataSourceProvider;
  }

  @Override
  public GardenServiceImpl get() {
    // Provider.get() is called six times per build, once per dependency, in the same order as the
    // constructor parameters.
    return newInstance(gardenDataSourceProvider.get(), bedDataSourceProvider.get(), tileDataSourceProvider.get(), myPlantDatasourceProvider.get(), noteDataSourceProvider.get(), alertDataSourceProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it forwards the six providers to the constructor.
   */
  public static GardenServiceImpl_Factory create(
      Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider) {
    return new GardenServiceImpl_Factory(gardenDataSourceProvider, bedDataSourceProvider, tileDataSourceProvider, myPlantDatasourceProvider, noteDataSourceProvider, alertDataSourceProvider);
  }

  /**
   * Builds directly from data sources that are already resolved, bypassing the providers; get()
   * routes through it.
   */
  public static GardenServiceImpl newInstance(GardenDataSource gardenDataSource,
      BedDataSource bedDataSource, TileDataSource tileDataSource,
      MyPlantDatasource myPlantDatasource, NoteDataSource noteDataSource,
      AlertDataSource alertDataSource) {
    return new GardenServiceImpl(gardenDataSource, bedDataSource, tileDataSource, myPlantDatasource, noteDataSource, alertDataSource);
  }
}
