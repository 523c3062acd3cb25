/*
 * Fills the four injected fields of a PlantHelper (prefs, local service, alert service and
 * gardener) from stored providers. The constructor and create only keep the providers.
 * injectMembers calls get() on each one and assigns the result through static setters, which can
 * also be called alone to set a single field.
 */
package com.brinebex.gardroid.utils.helper;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PlantHelper_MembersInjector implements MembersInjector<PlantHelper> {
  /**
   * Held as providers, so values are fetched anew on every injectMembers call. Whether the same
   * object comes back each time depends on the binding.
   */
  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<LocalService> serviceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<Gardener> gardenerProvider;

  public PlantHelper_MembersInjector(Provider<PrefsUtil> prefsUtilProvider,
      Provider<LocalService> serviceProvider, Provider<AlertService> alertServiceProvider,
      Provider<Gardener> gardenerProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
    this.serviceProvider = serviceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.gardenerProvider = gardenerProvider;
  }

  /**
   * Static factory equivalent to the constructor with the same argument order.
   */
  public static MembersInjector<PlantHelper> create(Provider<PrefsUtil> prefsUtilProvider,
      Provider<LocalService> serviceProvider, Provider<AlertService> alertServiceProvider,
      Provider<Gardener> gardenerProvider) {
    return new PlantHelper_MembersInjector(prefsUtilProvider, serviceProvider, alertServiceProvider, gardenerProvider);
  }

  @Override
  public void injectMembers(PlantHelper instance) {
    // Fields are assigned in the order prefs, service, alert service, gardener. A provider that
    // throws leaves the later fields unset.
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectService(instance, serviceProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectGardener(instance, gardenerProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.helper.PlantHelper.prefsUtil")
  public static void injectPrefsUtil(PlantHelper instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  /**
   * The LocalService goes into the field PlantHelper declares as service, so renaming that field
   * requires a matching change here.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.helper.PlantHelper.service")
  public static void injectService(PlantHelper instance, LocalService service) {
    instance.service = service;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.helper.PlantHelper.alertService")
  public static void injectAlertService(PlantHelper instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.helper.PlantHelper.gardener")
  public static void injectGardener(PlantHelper instance, Gardener gardener) {
    instance.gardener = gardener;
  }
}
