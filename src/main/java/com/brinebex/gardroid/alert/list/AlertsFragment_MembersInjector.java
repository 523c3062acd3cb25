/*
 * Fills the three injected fields of AlertsFragment from Providers. injectMembers asks each
 * provider for one value per call and assigns alertService, then alertManager, then factory. The
 * static inject methods write the fields directly, which works because those fields are
 * package-visible in AlertsFragment, and they can also be called one at a time with explicit
 * values.
 */
package com.brinebex.gardroid.alert.list;

import androidx.lifecycle.ViewModelProvider;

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
    "cast",
    "deprecation"
})
public final class AlertsFragment_MembersInjector implements MembersInjector<AlertsFragment> {
  // The providers are fixed at construction, and whether get returns a shared or a new object
  // depends on each provider's binding.
  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AlertsFragment_MembersInjector(Provider<AlertService> alertServiceProvider,
      Provider<AlertManager> alertManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.alertServiceProvider = alertServiceProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  // Static entry point equivalent to the constructor, returning the injector through its
  // MembersInjector interface.
  public static MembersInjector<AlertsFragment> create(
      Provider<AlertService> alertServiceProvider, Provider<AlertManager> alertManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AlertsFragment_MembersInjector(alertServiceProvider, alertManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AlertsFragment instance) {
    // Every call fetches fresh values from the providers, so injecting the same fragment twice may
    // replace its dependencies.
    injectAlertService(instance, alertServiceProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // The annotation records the fully qualified field this method writes.
  @InjectedFieldSignature("com.brinebex.gardroid.alert.list.AlertsFragment.alertService")
  public static void injectAlertService(AlertsFragment instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.alert.list.AlertsFragment.alertManager")
  public static void injectAlertManager(AlertsFragment instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.alert.list.AlertsFragment.factory")
  public static void injectFactory(AlertsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
