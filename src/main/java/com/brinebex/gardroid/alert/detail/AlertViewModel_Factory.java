/*
 * Builds AlertViewModel instances for the dependency injection graph. It holds providers for the
 * repository and the AlertManager, and each get call pulls values from both and passes them to the
 * constructor.
 */
package com.brinebex.gardroid.alert.detail;

import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("all")
public final class AlertViewModel_Factory implements Factory<AlertViewModel> {
  private final Provider<AlertRepository> repositoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public AlertViewModel_Factory(Provider<AlertRepository> repositoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public AlertViewModel get() {
    // Each call creates a new view model; whether the repository and manager are shared depends on
    // how their providers are scoped.
    return newInstance(repositoryProvider.get(), alertManagerProvider.get());
  }

  public static AlertViewModel_Factory create(Provider<AlertRepository> repositoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new AlertViewModel_Factory(repositoryProvider, alertManagerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies and need no providers.
   */
  public static AlertViewModel newInstance(AlertRepository repository, AlertManager alertManager) {
    return new AlertViewModel(repository, alertManager);
  }
}
