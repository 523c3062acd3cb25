/*
 * Fills the four injectable fields of a PlantsFragment (API service, preferences helper, settings
 * observer and view-model factory) from the providers it was built with. injectMembers takes one
 * value from each provider in a fixed order and hands it to a static setter, which writes straight
 * into the fragment's field. The static setters can also be called on their own to set a single
 * field. Fields are assigned directly, so they must be reachable from this package.
 */
package com.brinebex.gardroid.plant.list;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlantsFragment_MembersInjector implements MembersInjector<PlantsFragment> {
  /**
   * Each provider is held for the injector's lifetime and queried again on every injectMembers
   * call, so the provider decides whether fragments share one instance.
   */
  private final Provider<APIService> apiServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<SettingsObserver> settingsObserverProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PlantsFragment_MembersInjector(Provider<APIService> apiServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.settingsObserverProvider = settingsObserverProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only wraps construction and
   * keeps no state.
   */
  public static MembersInjector<PlantsFragment> create(
      Provider<APIService> apiServiceProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PlantsFragment_MembersInjector(apiServiceProvider, prefsUtilProvider, settingsObserverProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PlantsFragment instance) {
    // Values are fetched at injection time, not at construction, so a provider that fails only
    // fails when a fragment is injected.
    injectApiService(instance, apiServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectSettingsObserver(instance, settingsObserverProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The annotation records the target field's full name so tooling can map this setter back to
   * PlantsFragment.apiService.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.plant.list.PlantsFragment.apiService")
  public static void injectApiService(PlantsFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.plant.list.PlantsFragment.prefsUtil")
  public static void injectPrefsUtil(PlantsFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.plant.list.PlantsFragment.factory")
  public static void injectFactory(PlantsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.plant.list.PlantsFragment.settingsObserver")
  public static void injectSettingsObserver(PlantsFragment instance,
      SettingsObserver settingsObserver) {
    instance.settingsObserver = settingsObserver;
  }
}
