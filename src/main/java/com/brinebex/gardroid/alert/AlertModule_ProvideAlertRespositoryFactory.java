/*
 * Factory that produces AlertRepository by calling AlertModule.provideAlertRespository with a
 * service taken from its provider. The Singleton scope metadata marks the binding as scoped, but
 * get itself builds a new repository on every call, so any caching comes from whatever wraps this
 * factory. create builds the factory, and the static method invokes the module directly.
 */
package com.brinebex.gardroid.alert;

import com.brinebex.gardroid.model.service.alert.AlertService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AlertModule_ProvideAlertRespositoryFactory implements Factory<AlertRepository> {
  private final AlertModule module;

  private final Provider<AlertService> alertServiceProvider;

  public AlertModule_ProvideAlertRespositoryFactory(AlertModule module,
      Provider<AlertService> alertServiceProvider) {
    this.module = module;
    this.alertServiceProvider = alertServiceProvider;
  }

  @Override
  public AlertRepository get() {
    // The service is fetched when get runs, not when the factory is built.
    return provideAlertRespository(module, alertServiceProvider.get());
  }

  public static AlertModule_ProvideAlertRespositoryFactory create(AlertModule module,
      Provider<AlertService> alertServiceProvider) {
    return new AlertModule_ProvideAlertRespositoryFactory(module, alertServiceProvider);
  }

  public static AlertRepository provideAlertRespository(AlertModule instance,
      AlertService alertService) {
    // A null returned by the module method raises an error here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertRespository(alertService));
  }
}
