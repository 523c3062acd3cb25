/*
 * Fills the four injected fields of AbstractMyPlantFragment from Dagger providers. It assigns the
 * fields directly, which works because they are package-private and this class sits in the same
 * package. Each injectMembers call takes one value from each provider, and the static methods let
 * a single field be set on its own.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractMyPlantFragment_MembersInjector implements MembersInjector<AbstractMyPlantFragment> {
  private final Provider<LocalService> localServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public AbstractMyPlantFragment_MembersInjector(
      Provider<LocalService> localServiceProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.localServiceProvider = localServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  /**
   * Factory used by the Dagger component; it only stores the four providers.
   */
  public static MembersInjector<AbstractMyPlantFragment> create(
      Provider<LocalService> localServiceProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new AbstractMyPlantFragment_MembersInjector(
        localServiceProvider, apiServiceProvider, alertServiceProvider, prefsUtilProvider);
  }

  /**
   * Calls get() on every provider for each instance, so whether fragments share a service depends
   * on the provider's scope.
   */
  @Override
  public final void injectMembers(AbstractMyPlantFragment instance) {
    injectLocalService(instance, localServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  public static void injectLocalService(AbstractMyPlantFragment instance, LocalService localService) {
    instance.localService = localService;
  }

  public static void injectApiService(AbstractMyPlantFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAlertService(AbstractMyPlantFragment instance,
      AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectPrefsUtil(AbstractMyPlantFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
