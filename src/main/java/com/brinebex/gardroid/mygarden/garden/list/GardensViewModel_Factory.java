/*
 * Builds GardensViewModel instances for Dagger. create only stores one Provider per constructor
 * dependency, and each get() pulls a value from every provider and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.brinebex.gardroid.mygarden.garden.list;

import com.brinebex.gardroid.mygarden.garden.GardenRepository;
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
public final class GardensViewModel_Factory implements Factory<GardensViewModel> {
  private final Provider<GardenRepository> gardenRepositoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<Recovery> recoveryProvider;

  public GardensViewModel_Factory(Provider<GardenRepository> gardenRepositoryProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<Recovery> recoveryProvider) {
    this.gardenRepositoryProvider = gardenRepositoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.recoveryProvider = recoveryProvider;
  }

  @Override
  public GardensViewModel get() {
    // Arguments follow constructor order: repository, preferences helper, recovery. Each call
    // builds a new GardensViewModel rather than reusing one.
    return newInstance(gardenRepositoryProvider.get(), prefsUtilProvider.get(), recoveryProvider.get());
  }

  public static GardensViewModel_Factory create(Provider<GardenRepository> gardenRepositoryProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<Recovery> recoveryProvider) {
    return new GardensViewModel_Factory(gardenRepositoryProvider, prefsUtilProvider, recoveryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the ViewModel without any
   * providers.
   */
  public static GardensViewModel newInstance(GardenRepository gardenRepository, PrefsUtil prefsUtil, Recovery recovery) {
    return new GardensViewModel(gardenRepository, prefsUtil, recovery);
  }
}
