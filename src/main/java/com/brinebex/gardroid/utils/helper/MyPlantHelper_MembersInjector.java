/*
 * Fills the four dependency fields of a MyPlantHelper from providers passed in at construction.
 * The constructor and create only store the providers. injectMembers later calls get() on each one
 * and hands the result to a static setter, which assigns the matching package-visible field on the
 * target. Each static setter can also be called on its own to set a single field directly.
 */
package com.brinebex.gardroid.utils.helper;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyPlantHelper_MembersInjector implements MembersInjector<MyPlantHelper> {
  /**
   * Providers are held instead of their values, so nothing is fetched until injectMembers runs,
   * and every call fetches again. Whether that yields a shared object or a new one depends on how
   * each provider was bound.
   */
  private final Provider<AlertService> alertServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<LocalService> localServiceProvider;

  public MyPlantHelper_MembersInjector(Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<APIService> apiServiceProvider,
      Provider<LocalService> localServiceProvider) {
    this.alertServiceProvider = alertServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.localServiceProvider = localServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same four providers in the same
   * order.
   */
  public static MembersInjector<MyPlantHelper> create(
      Provider<AlertService> alertServiceProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<APIService> apiServiceProvider, Provider<LocalService> localServiceProvider) {
    return new MyPlantHelper_MembersInjector(alertServiceProvider, prefsUtilProvider, apiServiceProvider, localServiceProvider);
  }

  @Override
  public void injectMembers(MyPlantHelper instance) {
    // Fields are set in this fixed order: alert service, prefs, API service, local service. If a
    // provider's get() throws, the fields after it stay unset on the instance.
    injectAlertService(instance, alertServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectLocalService(instance, localServiceProvider.get());
  }

  /**
   * Each setter writes the field named in its signature annotation directly, so that field must
   * stay visible within this package.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.helper.MyPlantHelper.alertService")
  public static void injectAlertService(MyPlantHelper instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.helper.MyPlantHelper.prefsUtil")
  public static void injectPrefsUtil(MyPlantHelper instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.helper.MyPlantHelper.apiService")
  public static void injectApiService(MyPlantHelper instance, APIService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.helper.MyPlantHelper.localService")
  public static void injectLocalService(MyPlantHelper instance, LocalService localService) {
    instance.localService = localService;
  }
}
