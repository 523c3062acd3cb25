/*
 * Dagger-generated factory for MyPlantRepository. It keeps one Provider for each constructor
 * dependency, and each get() call builds a new repository from values pulled from those providers
 * at that moment.
 */
package com.brinebex.gardroid.mygarden.plant;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.note.NoteService;
import com.brinebex.gardroid.model.service.tile.TileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPlantRepository_Factory implements Factory<MyPlantRepository> {
  /**
   * Each provider is read on every get() call, not once at construction.
   */
  private final Provider<LocalService> localServiceProvider;

  private final Provider<MyPlantService> myPlantServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<NoteService> noteServiceProvider;

  private final Provider<TileService> tileServiceProvider;

  public MyPlantRepository_Factory(Provider<LocalService> localServiceProvider,
      Provider<MyPlantService> myPlantServiceProvider,
      Provider<AlertService> alertServiceProvider, Provider<NoteService> noteServiceProvider,
      Provider<TileService> tileServiceProvider) {
    this.localServiceProvider = localServiceProvider;
    this.myPlantServiceProvider = myPlantServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.noteServiceProvider = noteServiceProvider;
    this.tileServiceProvider = tileServiceProvider;
  }

  /**
   * Each call creates a separate repository, since newInstance always calls the constructor.
   */
  @Override
  public MyPlantRepository get() {
    return newInstance(localServiceProvider.get(), myPlantServiceProvider.get(), alertServiceProvider.get(), noteServiceProvider.get(), tileServiceProvider.get());
  }

  /**
   * Static entry point the generated component uses to wire the five providers.
   */
  public static MyPlantRepository_Factory create(
      Provider<LocalService> localServiceProvider,
      Provider<MyPlantService> myPlantServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<NoteService> noteServiceProvider, Provider<TileService> tileServiceProvider) {
    return new MyPlantRepository_Factory(localServiceProvider, myPlantServiceProvider, alertServiceProvider, noteServiceProvider, tileServiceProvider);
  }

  /**
   * The arguments must follow the repository constructor's order, with LocalService first and
   * TileService last; the types differ, so a reordering fails to compile instead of mixing
   * services.
   */
  public static MyPlantRepository newInstance(LocalService localService,
      MyPlantService myPlantService, AlertService alertService, NoteService noteService,
      TileService tileService) {
    return new MyPlantRepository(localService, myPlantService, alertService, noteService, tileService);
  }
}
