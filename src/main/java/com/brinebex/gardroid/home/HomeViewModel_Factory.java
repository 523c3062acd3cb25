/*
 * Builds HomeViewModel instances for injection. get asks each provider for a PlantRepository and a
 * SayingRepository and passes them to newInstance, which calls the constructor, so every get
 * returns a new view model. create wraps two providers in a factory, and newInstance can also be
 * called directly with ready repositories.
 */
package com.brinebex.gardroid.home;

import com.brinebex.gardroid.home.saying.SayingRepository;
import com.brinebex.gardroid.plant.PlantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<PlantRepository> plantRepositoryProvider;

  private final Provider<SayingRepository> sayingRepositoryProvider;

  public HomeViewModel_Factory(Provider<PlantRepository> plantRepositoryProvider,
      Provider<SayingRepository> sayingRepositoryProvider) {
    this.plantRepositoryProvider = plantRepositoryProvider;
    this.sayingRepositoryProvider = sayingRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The providers are resolved on each call, not when the factory is built.
    return newInstance(plantRepositoryProvider.get(), sayingRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<PlantRepository> plantRepositoryProvider,
      Provider<SayingRepository> sayingRepositoryProvider) {
    return new HomeViewModel_Factory(plantRepositoryProvider, sayingRepositoryProvider);
  }

  public static HomeViewModel newInstance(PlantRepository plantRepository,
      SayingRepository sayingRepository) {
    return new HomeViewModel(plantRepository, sayingRepository);
  }
}
