/*
 * Builds CreatePlantViewModel instances for Dagger from three repository providers. The
 * constructor, or the static create method, only stores the providers. Each get() call asks every
 * provider for a repository at that moment and passes all three to newInstance, which calls the
 * view model constructor with the custom-plant, plant and my-plant repositories in that order.
 */
package com.brinebex.gardroid.customplant.create;

import com.brinebex.gardroid.customplant.CustomPlantRepository;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.plant.PlantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePlantViewModel_Factory implements Factory<CreatePlantViewModel> {
  /**
   * Held as providers rather than repositories so no repository is obtained until get() runs.
   */
  private final Provider<CustomPlantRepository> customPlantRepositoryProvider;

  private final Provider<PlantRepository> plantRepositoryProvider;

  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  public CreatePlantViewModel_Factory(
      Provider<CustomPlantRepository> customPlantRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider) {
    this.customPlantRepositoryProvider = customPlantRepositoryProvider;
    this.plantRepositoryProvider = plantRepositoryProvider;
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
  }

  @Override
  public CreatePlantViewModel get() {
    // The providers are queried on every call and nothing is cached here, so whether two view
    // models share a repository depends only on each provider's own scoping.
    return newInstance(customPlantRepositoryProvider.get(), plantRepositoryProvider.get(), myPlantRepositoryProvider.get());
  }

  public static CreatePlantViewModel_Factory create(
      Provider<CustomPlantRepository> customPlantRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider) {
    // Same result as calling the constructor.
    return new CreatePlantViewModel_Factory(customPlantRepositoryProvider, plantRepositoryProvider, myPlantRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three repositories build the view model without
   * providers; the argument order must match the view model constructor.
   */
  public static CreatePlantViewModel newInstance(CustomPlantRepository customPlantRepository,
      PlantRepository plantRepository, MyPlantRepository myPlantRepository) {
    return new CreatePlantViewModel(customPlantRepository, plantRepository, myPlantRepository);
  }
}
