/*
 * Builds AlertRepository directly through its constructor, with an AlertService taken from the
 * given provider, bypassing AlertModule. Its ScopeMetadata is empty, so this binding carries no
 * singleton marking.
 */
package com.brinebex.gardroid.alert;

import com.brinebex.gardroid.model.service.alert.AlertService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertRepository_Factory implements Factory<AlertRepository> {
  private final Provider<AlertService> alertServiceProvider;

  public AlertRepository_Factory(Provider<AlertService> alertServiceProvider) {
    this.alertServiceProvider = alertServiceProvider;
  }

  @Override
  public AlertRepository get() {
    return newInstance(alertServiceProvider.get());
  }

  public static AlertRepository_Factory create(Provider<AlertService> alertServiceProvider) {
    return new AlertRepository_Factory(alertServiceProvider);
  }

  /**
   * Lets callers construct a repository from a service they already hold, without a provider.
   */
  public static AlertRepository newInstance(AlertService alertService) {
    return new AlertRepository(alertService);
  }
}
