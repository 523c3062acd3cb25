/*
 * Supplies a MyPlantFragment with five dependencies for Dagger: a LocalService, APIService,
 * AlertService, PrefsUtil and ViewModelProvider.Factory. The providers are captured once, by the
 * constructor or the create factory. injectMembers later reads each one and passes the value to
 * the matching static helper of AbstractMyPlantFragment_MembersInjector, so the fields set are
 * those that helper handles.
 */
package com.brinebex.gardroid.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment_MembersInjector;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPlantFragment_MembersInjector implements MembersInjector<MyPlantFragment> {
  private final Provider<LocalService> localServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * All five parameters have distinct types, so a misordered argument fails to compile rather than
   * wiring the wrong service.
   */
  public MyPlantFragment_MembersInjector(Provider<LocalService> localServiceProvider,
      Provider<APIService> apiServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.localServiceProvider = localServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point that returns the same injector as the constructor, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyPlantFragment> create(Provider<LocalService> localServiceProvider,
      Provider<APIService> apiServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MyPlantFragment_MembersInjector(localServiceProvider, apiServiceProvider, alertServiceProvider, prefsUtilProvider, factoryProvider);
  }

  @Override
  public final void injectMembers(MyPlantFragment instance) {
    // Injection runs top to bottom; an exception from any get leaves the earlier fields already
    // set and the later ones untouched.
    AbstractMyPlantFragment_MembersInjector.injectLocalService(instance, localServiceProvider.get());
    AbstractMyPlantFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AbstractMyPlantFragment_MembersInjector.injectAlertService(instance, alertServiceProvider.get());
    AbstractMyPlantFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
    AbstractMyPlantFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
