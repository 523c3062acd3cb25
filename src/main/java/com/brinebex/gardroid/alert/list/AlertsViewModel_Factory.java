/*
 * Builds AlertsViewModel objects for dependency injection. Each get call takes an AlertRepository
 * from the provider and passes it to the constructor, so every call returns a new view model.
 */
package com.brinebex.gardroid.alert.list;

import com.brinebex.gardroid.alert.AlertRepository;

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
    "cast",
    "deprecation"
})
public final class AlertsViewModel_Factory implements Factory<AlertsViewModel> {
  private final Provider<AlertRepository> repositoryProvider;

  public AlertsViewModel_Factory(Provider<AlertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AlertsViewModel get() {
    // The repository is requested on every get rather than cached here.
    return newInstance(repositoryProvider.get());
  }

  public static AlertsViewModel_Factory create(Provider<AlertRepository> repositoryProvider) {
    return new AlertsViewModel_Factory(repositoryProvider);
  }

  // Static path used by get, and callable directly with a repository already in hand.
  public static AlertsViewModel newInstance(AlertRepository repository) {
    return new AlertsViewModel(repository);
  }
}
