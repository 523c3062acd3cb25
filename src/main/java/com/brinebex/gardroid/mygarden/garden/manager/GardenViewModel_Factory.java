/*
 * Creates GardenViewModel for Dagger from nine providers: the Application, the garden, plant and
 * bed repositories, preferences, Gardener, TileService, a GridManager and Recovery. create and the
 * constructor only store the providers, and nothing is resolved until get(). get() asks each
 * provider once and hands the values to newInstance. newInstance calls the GardenViewModel
 * constructor directly, so it can also build one from ready-made dependencies.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.app.Application;

import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.mygarden.garden.GardenRepository;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GardenViewModel_Factory implements Factory<GardenViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GardenRepository> gardenRepositoryProvider;

  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  private final Provider<BedRepository> bedRepositoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<Gardener> gardenerProvider;

  private final Provider<TileService> tileServiceProvider;

  /**
   * Supplies the GridManager whose stored grid the ViewModel will work with; whether instances are
   * shared depends on how this provider is bound.
   */
  private final Provider<GridManager> gridManagerProvider;

  private final Provider<Recovery> recoveryProvider;

  public GardenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GardenRepository> gardenRepositoryProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<BedRepository> bedRepositoryProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<Gardener> gardenerProvider, Provider<TileService> tileServiceProvider,
      Provider<GridManager> gridManagerProvider, Provider<Recovery> recoveryProvider) {
    this.applicationProvider = applicationProvider;
    this.gardenRepositoryProvider = gardenRepositoryProvider;
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
    this.bedRepositoryProvider = bedRepositoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.gardenerProvider = gardenerProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.gridManagerProvider = gridManagerProvider;
    this.recoveryProvider = recoveryProvider;
  }

  @Override
  public GardenViewModel get() {
    // Each call resolves all nine dependencies again and returns a new GardenViewModel; the
    // argument order follows the constructor's parameter list exactly.
    return newInstance(applicationProvider.get(), gardenRepositoryProvider.get(), myPlantRepositoryProvider.get(), bedRepositoryProvider.get(), prefsUtilProvider.get(), gardenerProvider.get(), tileServiceProvider.get(), gridManagerProvider.get(), recoveryProvider.get());
  }

  public static GardenViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GardenRepository> gardenRepositoryProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<BedRepository> bedRepositoryProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<Gardener> gardenerProvider, Provider<TileService> tileServiceProvider,
      Provider<GridManager> gridManagerProvider, Provider<Recovery> recoveryProvider) {
    // Static entry point that wraps the given providers without resolving any of them.
    return new GardenViewModel_Factory(applicationProvider, gardenRepositoryProvider, myPlantRepositoryProvider, bedRepositoryProvider, prefsUtilProvider, gardenerProvider, tileServiceProvider, gridManagerProvider, recoveryProvider);
  }

  public static GardenViewModel newInstance(Application application,
      GardenRepository gardenRepository, MyPlantRepository myPlantRepository,
      BedRepository bedRepository, PrefsUtil prefsUtil, Gardener gardener,
      TileService tileService, GridManager gridManager, Recovery recovery) {
    // No providers are involved here; the caller supplies all nine dependencies itself.
    return new GardenViewModel(application, gardenRepository, myPlantRepository, bedRepository, prefsUtil, gardener, tileService, gridManager, recovery);
  }
}
