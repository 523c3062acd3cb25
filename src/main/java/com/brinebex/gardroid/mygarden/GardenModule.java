/*
 * Tells the dependency graph how to construct the garden-screen collaborators from the data
 * sources and services it already holds. GardenService and MyPlantService are singleton-scoped, so
 * one instance of each is shared across the graph. GridManager and MyPlantRepository are unscoped,
 * so every injection point receives a new object. MyPlantRepository is built from the other
 * services, including TileService, and so depends on how each of them is provided.
 */
package com.brinebex.gardroid.mygarden;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.note.NoteService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.garden.GardenService;
import com.brinebex.gardroid.mygarden.garden.GardenServiceImpl;
import com.brinebex.gardroid.mygarden.garden.manager.GridManager;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.mygarden.plant.MyPlantServiceImpl;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class GardenModule {
  @Singleton
  @Provides
  public GardenService provideGardenService(
      GardenDataSource dataGarden,
      BedDataSource dataBed,
      TileDataSource dataTile,
      MyPlantDatasource dataMyPlant,
      NoteDataSource dataNote,
      AlertDataSource dataAlert) {
    return new GardenServiceImpl(dataGarden, dataBed, dataTile, dataMyPlant, dataNote, dataAlert);
  }

  /**
   * Takes no dependencies; a fresh GridManager is built on each request, so no grid state is
   * shared between injection points.
   */
  @Provides
  public GridManager provideGridManager() {
    return new GridManager();
  }

  /**
   * The arguments are forwarded in the order of MyPlantRepository's constructor, and swapping
   * same-typed positions would not be caught because every type here differs.
   */
  @Provides
  public MyPlantRepository provideMyPlantRepository(
      LocalService localService,
      MyPlantService myPlantService,
      AlertService alertService,
      NoteService noteService,
      TileService tileService) {
    return new MyPlantRepository(localService, myPlantService, alertService, noteService, tileService);
  }

  @Singleton
  @Provides
  public MyPlantService provideMyPlantService(
      MyPlantDatasource dataMyPlant, AlertDataSource dataAlert, AlertManager alertManager) {
    return new MyPlantServiceImpl(dataMyPlant, dataAlert, alertManager);
  }
}
