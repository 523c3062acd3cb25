/*
 * Fills the five injectable fields of an AbstractMyPlantFragment from Dagger providers. The
 * constructor or create stores one Provider per dependency. injectMembers then asks each provider
 * for a value and hands it to the matching static setter, which writes the fragment field
 * directly. The static setters can also be called on their own to set a single field without
 * touching the other four.
 */
package com.brinebex.gardroid.mygarden.plant.detail;

import androidx.lifecycle.ViewModelProvider;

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
public final class AbstractMyPlantFragment_MembersInjector implements MembersInjector<AbstractMyPlantFragment> {
  /**
   * Providers are kept instead of values so that each injectMembers call asks for its own get().
   * Whether that returns a new object or a shared one depends on how the binding is scoped.
   */
  private final Provider<LocalService> localServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AbstractMyPlantFragment_MembersInjector(Provider<LocalService> localServiceProvider,
      Provider<APIService> apiServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.localServiceProvider = localServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static counterpart of the constructor that takes the same five providers in the same order, so
   * callers need not name this class's constructor.
   */
  public static MembersInjector<AbstractMyPlantFragment> create(
      Provider<LocalService> localServiceProvider, Provider<APIService> apiServiceProvider,
      Provider<AlertService> alertServiceProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AbstractMyPlantFragment_MembersInjector(localServiceProvider, apiServiceProvider, alertServiceProvider, prefsUtilProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AbstractMyPlantFragment instance) {
    injectLocalService(instance, localServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes, which ties the setter to
   * the field it serves.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment.localService")
  public static void injectLocalService(AbstractMyPlantFragment instance, LocalService localService) {
    // Plain field assignment only compiles if the field is not private; it is reachable here
    // because the injector lives in the fragment's own package.
    instance.localService = localService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment.apiService")
  public static void injectApiService(AbstractMyPlantFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment.alertService")
  public static void injectAlertService(AbstractMyPlantFragment instance,
      AlertService alertService) {
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment.prefsUtil")
  public static void injectPrefsUtil(AbstractMyPlantFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment.factory")
  public static void injectFactory(AbstractMyPlantFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
