/*
 * Dagger members injector that fills six fields of a SplashScreenActivity from providers. The
 * providers are stored once at construction, either directly or through create. Each injectMembers
 * call asks every provider for a value and assigns it through the matching static inject method,
 * in the fixed order API, local, prefs, bed, tile, alert. The static inject methods can also be
 * called on their own to set one field from a value already in hand.
 */
package com.brinebex.gardroid.activity;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashScreenActivity_MembersInjector
    implements MembersInjector<SplashScreenActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call uses whatever its provider
   * returns at that moment.
   */
  private final Provider<APIService> apiServiceProvider;

  private final Provider<LocalService> localServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<BedService> bedServiceProvider;

  private final Provider<TileService> tileServiceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  /**
   * Stores the six providers as given; none is asked for a value until injectMembers runs.
   */
  public SplashScreenActivity_MembersInjector(Provider<APIService> apiServiceProvider,
      Provider<LocalService> localServiceProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<BedService> bedServiceProvider, Provider<TileService> tileServiceProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localServiceProvider = localServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.bedServiceProvider = bedServiceProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, taking the same six providers
   * in the same order.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<APIService> apiServiceProvider, Provider<LocalService> localServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<BedService> bedServiceProvider,
      Provider<TileService> tileServiceProvider, Provider<AlertManager> alertManagerProvider) {
    return new SplashScreenActivity_MembersInjector(apiServiceProvider, localServiceProvider, prefsUtilProvider, bedServiceProvider, tileServiceProvider, alertManagerProvider);
  }

  /**
   * Calls get() once on each provider per call, strictly in order. If one provider throws,
   * injection stops there and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectLocalService(instance, localServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectBedService(instance, bedServiceProvider.get());
    injectTileService(instance, tileServiceProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
  }

  /**
   * Assigns the field directly, so SplashScreenActivity.apiService must be reachable from this
   * package; the annotation names the field it writes. The other inject methods below follow the
   * same pattern.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.activity.SplashScreenActivity.apiService")
  public static void injectApiService(SplashScreenActivity instance, APIService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.activity.SplashScreenActivity.localService")
  public static void injectLocalService(SplashScreenActivity instance,
      LocalService localService) {
    instance.localService = localService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.activity.SplashScreenActivity.prefsUtil")
  public static void injectPrefsUtil(SplashScreenActivity instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.activity.SplashScreenActivity.bedService")
  public static void injectBedService(SplashScreenActivity instance, BedService bedService) {
    instance.bedService = bedService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.activity.SplashScreenActivity.tileService")
  public static void injectTileService(SplashScreenActivity instance, TileService tileService) {
    instance.tileService = tileService;
  }

  /**
   * Last field set by injectMembers, so it is only written once all five earlier providers have
   * returned.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.activity.SplashScreenActivity.alertManager")
  public static void injectAlertManager(SplashScreenActivity instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }
}
