/*
 * Builds PlantPickerViewModel instances for Dagger from two providers, one for the Application and
 * one for the PlantRepository. The create method wraps the providers in a factory. The get method
 * resolves both providers and constructs a view model. The newInstance method does the
 * construction alone, for callers that already hold both objects.
 */
package com.brinebex.gardroid.plant.picker;

import android.app.Application;

import com.brinebex.gardroid.plant.PlantRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlantPickerViewModel_Factory implements Factory<PlantPickerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PlantRepository> repositoryProvider;

  public PlantPickerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PlantRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlantPickerViewModel get() {
    // Each call pulls from both providers and returns a new view model; no instance is kept here.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static PlantPickerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PlantRepository> repositoryProvider) {
    return new PlantPickerViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static PlantPickerViewModel newInstance(Application application,
      PlantRepository repository) {
    return new PlantPickerViewModel(application, repository);
  }
}
