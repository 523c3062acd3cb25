/*
 * Builds the edit view model on demand. Each get call reads the current repositories from the two
 * providers and passes them to newInstance, which calls the injected constructor. The static
 * create wraps a pair of providers into a factory. newInstance lets code that already holds both
 * repositories build the model directly.
 */
package com.brinebex.gardroid.mygarden.plant.edit;

import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditMyPlantViewModel_Factory implements Factory<EditMyPlantViewModel> {
  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  public EditMyPlantViewModel_Factory(Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider) {
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public EditMyPlantViewModel get() {
    // Providers are read on every get, so each repository's binding decides whether successive
    // view models share an instance.
    return newInstance(myPlantRepositoryProvider.get(), alertRepositoryProvider.get());
  }

  public static EditMyPlantViewModel_Factory create(
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider) {
    return new EditMyPlantViewModel_Factory(myPlantRepositoryProvider, alertRepositoryProvider);
  }

  public static EditMyPlantViewModel newInstance(MyPlantRepository myPlantRepository,
      AlertRepository alertRepository) {
    return new EditMyPlantViewModel(myPlantRepository, alertRepository);
  }
}
