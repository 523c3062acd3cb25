/*
 * Builds BedViewModel instances for dependency injection. The constructor stores seven providers,
 * and get() asks each of them for a value once and passes the results to newInstance, which calls
 * the BedViewModel constructor. create is a static shortcut to the constructor. Whether
 * dependencies are shared between view models depends on the providers passed in, not on this
 * factory.
 */
package com.brinebex.gardroid.mygarden.bed.detail;

import android.app.Application;

import com.brinebex.gardroid.mygarden.bed.BedRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BedViewModel_Factory implements Factory<BedViewModel> {
  // Providers are kept instead of resolved values, so nothing is looked up until get() runs.
  private final Provider<Application> applicationProvider;

  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  private final Provider<Recovery> recoveryProvider;

  private final Provider<Gardener> gardenerProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<BedRepository> bedRepositoryProvider;

  private final Provider<PlantRepository> plantRepositoryProvider;

  public BedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<Recovery> recoveryProvider, Provider<Gardener> gardenerProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<BedRepository> bedRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
    this.recoveryProvider = recoveryProvider;
    this.gardenerProvider = gardenerProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.bedRepositoryProvider = bedRepositoryProvider;
    this.plantRepositoryProvider = plantRepositoryProvider;
  }

  // Each call asks every provider again and returns a new BedViewModel, so two calls never return
  // the same instance.
  @Override
  public BedViewModel get() {
    // Arguments follow the constructor's parameter order: application, my-plant repository,
    // recovery, gardener, prefs, bed repository, plant repository.
    return newInstance(applicationProvider.get(), myPlantRepositoryProvider.get(), recoveryProvider.get(), gardenerProvider.get(), prefsUtilProvider.get(), bedRepositoryProvider.get(), plantRepositoryProvider.get());
  }

  // Adds no caching or checks; it only forwards the providers to the constructor.
  public static BedViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<Recovery> recoveryProvider, Provider<Gardener> gardenerProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<BedRepository> bedRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider) {
    return new BedViewModel_Factory(applicationProvider, myPlantRepositoryProvider, recoveryProvider, gardenerProvider, prefsUtilProvider, bedRepositoryProvider, plantRepositoryProvider);
  }

  // Lets code that already holds the seven dependencies build a view model without wrapping them
  // in providers.
  public static BedViewModel newInstance(Application application,
      MyPlantRepository myPlantRepository, Recovery recovery, Gardener gardener,
      PrefsUtil prefsUtil, BedRepository bedRepository, PlantRepository plantRepository) {
    return new BedViewModel(application, myPlantRepository, recovery, gardener, prefsUtil, bedRepository, plantRepository);
  }
}
