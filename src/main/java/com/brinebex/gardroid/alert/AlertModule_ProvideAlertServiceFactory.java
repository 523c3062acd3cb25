/*
 * Factory for AlertService that calls AlertModule.provideAlertService on each get, so each call
 * yields a new service unless a scoping wrapper caches the result. The module instance is its only
 * dependency.
 */
package com.brinebex.gardroid.alert;

import com.brinebex.gardroid.model.service.alert.AlertService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AlertModule_ProvideAlertServiceFactory implements Factory<AlertService> {
  private final AlertModule module;

  public AlertModule_ProvideAlertServiceFactory(AlertModule module) {
    this.module = module;
  }

  @Override
  public AlertService get() {
    return provideAlertService(module);
  }

  public static AlertModule_ProvideAlertServiceFactory create(AlertModule module) {
    return new AlertModule_ProvideAlertServiceFactory(module);
  }

  public static AlertService provideAlertService(AlertModule instance) {
    // Rejects a null from the module with an error rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertService());
  }
}
