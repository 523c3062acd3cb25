/*
 * Creates MyPlantForBedPickerViewModel instances for Dagger from a Provider of MyPlantRepository.
 */
package com.brinebex.gardroid.mygarden.plant.picker;

import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPlantForBedPickerViewModel_Factory implements Factory<MyPlantForBedPickerViewModel> {
  private final Provider<MyPlantRepository> repositoryProvider;

  public MyPlantForBedPickerViewModel_Factory(Provider<MyPlantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyPlantForBedPickerViewModel get() {
    // The provider is asked again on each call, so every get() builds a new ViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static MyPlantForBedPickerViewModel_Factory create(
      Provider<MyPlantRepository> repositoryProvider) {
    return new MyPlantForBedPickerViewModel_Factory(repositoryProvider);
  }

  /**
   * Calls the constructor directly with a repository already in hand, bypassing any provider.
   */
  public static MyPlantForBedPickerViewModel newInstance(MyPlantRepository repository) {
    return new MyPlantForBedPickerViewModel(repository);
  }
}
