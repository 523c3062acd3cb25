/*
 * Fills the localService and alertService fields of a NotificationActionReceiver from two
 * providers. injectMembers draws one object from each provider per call and passes it to a static
 * setter that assigns the field directly. The create method and the constructor only keep the
 * providers for later.
 */
package com.brinebex.gardroid.receiver;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;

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
public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
  private final Provider<LocalService> localServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  public NotificationActionReceiver_MembersInjector(Provider<LocalService> localServiceProvider,
      Provider<AlertService> alertServiceProvider) {
    this.localServiceProvider = localServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
  }

  public static MembersInjector<NotificationActionReceiver> create(
      Provider<LocalService> localServiceProvider, Provider<AlertService> alertServiceProvider) {
    return new NotificationActionReceiver_MembersInjector(localServiceProvider, alertServiceProvider);
  }

  @Override
  public void injectMembers(NotificationActionReceiver instance) {
    // The local service is set before the alert service, and both providers are asked again on
    // every call.
    injectLocalService(instance, localServiceProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
  }

  // Static setters let a caller that already holds a LocalService set the field without providers;
  // the direct assignment needs the field to be non-private and reachable from this package.
  @InjectedFieldSignature("com.brinebex.gardroid.receiver.NotificationActionReceiver.localService")
  public static void injectLocalService(NotificationActionReceiver instance,
      LocalService localService) {
    instance.localService = localService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.receiver.NotificationActionReceiver.alertService")
  public static void injectAlertService(NotificationActionReceiver instance,
      AlertService alertService) {
    instance.alertService = alertService;
  }
}
