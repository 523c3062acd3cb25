/*
 * Supplies LocalService, AlertService and PrefsUtil to an EditMyPlantFragment. injectMembers takes
 * one value from each provider, in that order, and passes each to its matching static method. Each
 * static method writes one package-private field directly. They can also be called alone to set
 * one field without touching the others.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMyPlantFragment_MembersInjector implements MembersInjector<EditMyPlantFragment> {
  private final Provider<LocalService> localServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public EditMyPlantFragment_MembersInjector(Provider<LocalService> localServiceProvider,
      Provider<AlertService> alertServiceProvider, Provider<PrefsUtil> prefsUtilProvider) {
    this.localServiceProvider = localServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same three providers.
   */
  public static MembersInjector<EditMyPlantFragment> create(
      Provider<LocalService> localServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new EditMyPlantFragment_MembersInjector(localServiceProvider, alertServiceProvider, prefsUtilProvider);
  }

  @Override
  public final void injectMembers(EditMyPlantFragment instance) {
    // Each call fetches fresh values from the providers; their scoping decides whether fragments
    // share instances.
    injectLocalService(instance, localServiceProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  public static void injectLocalService(EditMyPlantFragment instance, LocalService localService) {
    instance.localService = localService;
  }

  public static void injectAlertService(EditMyPlantFragment instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectPrefsUtil(EditMyPlantFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
