/*
 * Supplies MyPlantsViewModel objects through Dagger's Factory interface. The constructor or the
 * static create method stores eight Providers, one per constructor dependency. Each get() call
 * takes one value from every Provider and passes them to newInstance, which runs the view model
 * constructor. Nothing is cached between calls, so whether dependencies are shared or fresh is
 * decided by what each Provider returns.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import android.app.Application;

import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPlantsViewModel_Factory implements Factory<MyPlantsViewModel> {
  /**
   * Providers are stored instead of resolved values, so each dependency is obtained only when
   * get() runs, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  private final Provider<PlantRepository> plantRepositoryProvider;

  private final Provider<Recovery> recoveryProvider;

  private final Provider<Gardener> gardenerProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<TileService> tileServiceProvider;

  public MyPlantsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider, Provider<Recovery> recoveryProvider,
      Provider<Gardener> gardenerProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<TileService> tileServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
    this.plantRepositoryProvider = plantRepositoryProvider;
    this.recoveryProvider = recoveryProvider;
    this.gardenerProvider = gardenerProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.tileServiceProvider = tileServiceProvider;
  }

  @Override
  public MyPlantsViewModel get() {
    // Arguments are evaluated left to right, so the Providers are asked in this order. Every call
    // constructs a new MyPlantsViewModel, even when the Providers return the same dependency
    // objects.
    return newInstance(applicationProvider.get(), myPlantRepositoryProvider.get(), plantRepositoryProvider.get(), recoveryProvider.get(), gardenerProvider.get(), prefsUtilProvider.get(), alertRepositoryProvider.get(), tileServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor that checks nothing, so a null Provider only fails
   * later, when get() dereferences it.
   */
  public static MyPlantsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider, Provider<Recovery> recoveryProvider,
      Provider<Gardener> gardenerProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<TileService> tileServiceProvider) {
    return new MyPlantsViewModel_Factory(applicationProvider, myPlantRepositoryProvider, plantRepositoryProvider, recoveryProvider, gardenerProvider, prefsUtilProvider, alertRepositoryProvider, tileServiceProvider);
  }

  /**
   * Builds the view model from values the caller already holds, skipping the Providers entirely.
   */
  public static MyPlantsViewModel newInstance(Application application,
      MyPlantRepository myPlantRepository, PlantRepository plantRepository, Recovery recovery,
      Gardener gardener, PrefsUtil prefsUtil, AlertRepository alertRepository,
      TileService tileService) {
    return new MyPlantsViewModel(application, myPlantRepository, plantRepository, recovery, gardener, prefsUtil, alertRepository, tileService);
  }
}
