/*
 * Factory that assembles MyPlantRepository from five services, each pulled from its own Provider
 * and passed to GardenModule.provideMyPlantRepository. The scope metadata is empty, so each get()
 * builds a new repository. Any singleton services underneath are still shared, because their own
 * providers cache them. The static helper applies the same null check when the component calls the
 * module directly.
 */
package com.brinebex.gardroid.mygarden;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.note.NoteService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope recorded, so the component does not cache this factory's result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GardenModule_ProvideMyPlantRepositoryFactory implements Factory<MyPlantRepository> {
  private final GardenModule module;

  private final Provider<LocalService> localServiceProvider;

  private final Provider<MyPlantService> myPlantServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<NoteService> noteServiceProvider;

  private final Provider<TileService> tileServiceProvider;

  public GardenModule_ProvideMyPlantRepositoryFactory(GardenModule module,
      Provider<LocalService> localServiceProvider,
      Provider<MyPlantService> myPlantServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<NoteService> noteServiceProvider, Provider<TileService> tileServiceProvider) {
    this.module = module;
    this.localServiceProvider = localServiceProvider;
    this.myPlantServiceProvider = myPlantServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.noteServiceProvider = noteServiceProvider;
    this.tileServiceProvider = tileServiceProvider;
  }

  @Override
  public MyPlantRepository get() {
    // The five providers are resolved in argument order on every call; the singleton ones return
    // their cached instance.
    return provideMyPlantRepository(module, localServiceProvider.get(), myPlantServiceProvider.get(), alertServiceProvider.get(), noteServiceProvider.get(), tileServiceProvider.get());
  }

  public static GardenModule_ProvideMyPlantRepositoryFactory create(GardenModule module,
      Provider<LocalService> localServiceProvider,
      Provider<MyPlantService> myPlantServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<NoteService> noteServiceProvider, Provider<TileService> tileServiceProvider) {
    return new GardenModule_ProvideMyPlantRepositoryFactory(module, localServiceProvider, myPlantServiceProvider, alertServiceProvider, noteServiceProvider, tileServiceProvider);
  }

  public static MyPlantRepository provideMyPlantRepository(GardenModule instance,
      LocalService localService, MyPlantService myPlantService, AlertService alertService,
      NoteService noteService, TileService tileService) {
    // A null repository from the module becomes an immediate exception instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPlantRepository(localService, myPlantService, alertService, noteService, tileService));
  }
}
