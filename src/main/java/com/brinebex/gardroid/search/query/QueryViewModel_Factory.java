/*
 * Builds QueryViewModel instances for dependency injection: get pulls an Application and a
 * PlantRepository from their providers and passes them to newInstance, so each call yields a new
 * view model.
 */
package com.brinebex.gardroid.search.query;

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
public final class QueryViewModel_Factory implements Factory<QueryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PlantRepository> repositoryProvider;

  public QueryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PlantRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueryViewModel get() {
    // Both providers are asked on every get call rather than at construction, so the providers'
    // own scoping decides whether the repository instance is shared.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static QueryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PlantRepository> repositoryProvider) {
    return new QueryViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already at hand; get delegates
   * here.
   */
  public static QueryViewModel newInstance(Application application, PlantRepository repository) {
    return new QueryViewModel(application, repository);
  }
}
