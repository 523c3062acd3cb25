/*
 * Fills AlertManager's alertService and prefsUtil fields from two providers. injectMembers pulls
 * one value from each provider per call, then assigns them through the static inject methods,
 * which write the package-visible fields directly.
 */
package com.brinebex.gardroid.utils.alert;

import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AlertManager_MembersInjector implements MembersInjector<AlertManager> {
  private final Provider<AlertService> alertServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public AlertManager_MembersInjector(Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.alertServiceProvider = alertServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<AlertManager> create(Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new AlertManager_MembersInjector(alertServiceProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(AlertManager instance) {
    // The providers are asked on every call, so each injected instance gets whatever they return
    // at that moment.
    injectAlertService(instance, alertServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  /**
   * This static setter can be called without an injector instance. The annotation records the
   * exact field it writes.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.alert.AlertManager.alertService")
  public static void injectAlertService(AlertManager instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.alert.AlertManager.prefsUtil")
  public static void injectPrefsUtil(AlertManager instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
