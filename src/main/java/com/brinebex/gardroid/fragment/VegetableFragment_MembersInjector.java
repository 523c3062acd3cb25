/*
 * Supplies a VegetableFragment with its dependencies for Dagger, split across two helper classes:
 * PlantFragment_MembersInjector receives an APIService, LocalService, ViewModelProvider.Factory
 * and one PrefsUtil, while AbstractVegetableFragment_MembersInjector receives a second PrefsUtil.
 * Providers are captured at construction and read each time injectMembers runs, in the order
 * written.
 */
package com.brinebex.gardroid.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.plant.detail.AbstractVegetableFragment_MembersInjector;
import com.brinebex.gardroid.plant.detail.PlantFragment_MembersInjector;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VegetableFragment_MembersInjector implements MembersInjector<VegetableFragment> {
  private final Provider<APIService> apiServiceProvider;

  private final Provider<LocalService> localServiceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  /**
   * Kept apart from prefsUtilProvider although both yield PrefsUtil, because each feeds a
   * different helper, so the two targets may get separate values.
   */
  private final Provider<PrefsUtil> basePrefsUtilProvider;

  /**
   * The last two parameters share a type, so swapping them at a call site still compiles but
   * routes each PrefsUtil to the other helper.
   */
  public VegetableFragment_MembersInjector(Provider<APIService> apiServiceProvider,
      Provider<LocalService> localServiceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<PrefsUtil> basePrefsUtilProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localServiceProvider = localServiceProvider;
    this.factoryProvider = factoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.basePrefsUtilProvider = basePrefsUtilProvider;
  }

  public static MembersInjector<VegetableFragment> create(Provider<APIService> apiServiceProvider,
      Provider<LocalService> localServiceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<PrefsUtil> basePrefsUtilProvider) {
    return new VegetableFragment_MembersInjector(apiServiceProvider, localServiceProvider, factoryProvider, prefsUtilProvider, basePrefsUtilProvider);
  }

  @Override
  public final void injectMembers(VegetableFragment instance) {
    PlantFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    PlantFragment_MembersInjector.injectLocalService(instance, localServiceProvider.get());
    PlantFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    PlantFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
    // Reads the second PrefsUtil provider, so prefsUtilProvider and basePrefsUtilProvider are each
    // asked once per injection.
    AbstractVegetableFragment_MembersInjector.injectPrefsUtil(instance, basePrefsUtilProvider.get());
  }
}
