/*
 * Builds MyPlantArchiveViewModel objects for dependency injection: the factory keeps one provider
 * per constructor argument, and get() asks both providers for values and passes them to
 * newInstance.
 */
package com.brinebex.gardroid.mygarden.plant.archive;

import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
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
public final class MyPlantArchiveViewModel_Factory implements Factory<MyPlantArchiveViewModel> {
  // Held as providers rather than values, so dependencies are looked up on every get() call
  // instead of once.
  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  private final Provider<Recovery> recoveryProvider;

  public MyPlantArchiveViewModel_Factory(
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<Recovery> recoveryProvider) {
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
    this.recoveryProvider = recoveryProvider;
  }

  @Override
  public MyPlantArchiveViewModel get() {
    // Nothing is cached here, so each call constructs a separate view model.
    return newInstance(myPlantRepositoryProvider.get(), recoveryProvider.get());
  }

  public static MyPlantArchiveViewModel_Factory create(
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<Recovery> recoveryProvider) {
    return new MyPlantArchiveViewModel_Factory(myPlantRepositoryProvider, recoveryProvider);
  }

  // Static, so code that already has both dependencies can build the view model without any
  // providers.
  public static MyPlantArchiveViewModel newInstance(MyPlantRepository myPlantRepository,
      Recovery recovery) {
    return new MyPlantArchiveViewModel(myPlantRepository, recovery);
  }
}
