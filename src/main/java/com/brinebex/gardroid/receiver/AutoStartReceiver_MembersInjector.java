/*
 * Fills the alertService and alertManager fields of an AutoStartReceiver from two providers.
 * injectMembers pulls one object from each provider per call and hands it to a static setter,
 * which writes the field directly. The create method and the constructor only store the providers.
 */
package com.brinebex.gardroid.receiver;

import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AutoStartReceiver_MembersInjector implements MembersInjector<AutoStartReceiver> {
  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public AutoStartReceiver_MembersInjector(Provider<AlertService> alertServiceProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.alertServiceProvider = alertServiceProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  public static MembersInjector<AutoStartReceiver> create(
      Provider<AlertService> alertServiceProvider, Provider<AlertManager> alertManagerProvider) {
    return new AutoStartReceiver_MembersInjector(alertServiceProvider, alertManagerProvider);
  }

  @Override
  public void injectMembers(AutoStartReceiver instance) {
    // The service is set before the manager, and both providers are queried on every call rather
    // than once at construction.
    injectAlertService(instance, alertServiceProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
  }

  // Static, so the field can be set without going through the providers; the direct write needs
  // the field to be non-private and visible from this package.
  @InjectedFieldSignature("com.brinebex.gardroid.receiver.AutoStartReceiver.alertService")
  public static void injectAlertService(AutoStartReceiver instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.receiver.AutoStartReceiver.alertManager")
  public static void injectAlertManager(AutoStartReceiver instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }
}
