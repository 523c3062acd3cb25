/*
 * Creates MyPlantPickerViewModel instances for Dagger from a Provider of MyPlantRepository.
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
public final class MyPlantPickerViewModel_Factory implements Factory<MyPlantPickerViewModel> {
  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  public MyPlantPickerViewModel_Factory(
      Provider<MyPlantRepository> myPlantRepositoryProvider) {
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
  }

  @Override
  public MyPlantPickerViewModel get() {
    // The repository is fetched from the provider on each call, so every get() returns a new
    // ViewModel.
    return newInstance(myPlantRepositoryProvider.get());
  }

  public static MyPlantPickerViewModel_Factory create(
      Provider<MyPlantRepository> myPlantRepositoryProvider) {
    return new MyPlantPickerViewModel_Factory(myPlantRepositoryProvider);
  }

  /**
   * Builds directly from a repository the caller already has, without going through a provider.
   */
  public static MyPlantPickerViewModel newInstance(MyPlantRepository myPlantRepository) {
    return new MyPlantPickerViewModel(myPlantRepository);
  }
}
