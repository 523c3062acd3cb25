/*
 * Factory that builds GardenService by pulling each of six data sources from its Provider and
 * passing them to GardenModule.provideGardenService. Its Singleton scope metadata lets the
 * component wrap it in a caching provider, so get() is expected to run once per component. The
 * static provideGardenService helper lets callers invoke the module method directly with
 * ready-made arguments, and it rejects a null result. Constructor and create() take the same
 * arguments in the same order, module first.
 */
package com.brinebex.gardroid.mygarden;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.mygarden.garden.GardenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records Singleton scope so the component caches the result instead of calling get() each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GardenModule_ProvideGardenServiceFactory implements Factory<GardenService> {
  private final GardenModule module;

  private final Provider<GardenDataSource> gardenDataSourceProvider;

  private final Provider<BedDataSource> bedDataSourceProvider;

  private final Provider<TileDataSource> tileDataSourceProvider;

  private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

  private final Provider<NoteDataSource> noteDataSourceProvider;

  private final Provider<AlertDataSource> alertDataSourceProvider;

  public GardenModule_ProvideGardenServiceFactory(GardenModule module,
      Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider) {
    this.module = module;
    this.gardenDataSourceProvider = gardenDataSourceProvider;
    this.bedDataSourceProvider = bedDataSourceProvider;
    this.tileDataSourceProvider = tileDataSourceProvider;
    this.myPlantDatasourceProvider = myPlantDatasourceProvider;
    this.noteDataSourceProvider = noteDataSourceProvider;
    this.alertDataSourceProvider = alertDataSourceProvider;
  }

  @Override
  public GardenService get() {
    // Every get() resolves all six providers before the module is called, so a failure in any one
    // of them stops construction.
    return provideGardenService(module, gardenDataSourceProvider.get(), bedDataSourceProvider.get(), tileDataSourceProvider.get(), myPlantDatasourceProvider.get(), noteDataSourceProvider.get(), alertDataSourceProvider.get());
  }

  public static GardenModule_ProvideGardenServiceFactory create(GardenModule module,
      Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider) {
    return new GardenModule_ProvideGardenServiceFactory(module, gardenDataSourceProvider, bedDataSourceProvider, tileDataSourceProvider, myPlantDatasourceProvider, noteDataSourceProvider, alertDataSourceProvider);
  }

  // Kept static so the component can call the module directly when it already holds the
  // dependencies.
  public static GardenService provideGardenService(GardenModule instance,
      GardenDataSource dataGarden, BedDataSource dataBed, TileDataSource dataTile,
      MyPlantDatasource dataMyPlant, NoteDataSource dataNote, AlertDataSource dataAlert) {
    // checkNotNullFromProvides throws if the module method returns null, so a null GardenService
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGardenService(dataGarden, dataBed, dataTile, dataMyPlant, dataNote, dataAlert));
  }
}
