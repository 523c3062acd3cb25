/*
 * Sets three fields of a CustomPlantsFragment from Dagger providers. A caller builds the injector
 * with create, passing one provider per dependency, then calls injectMembers on each fragment.
 * Every injectMembers call asks each provider for a value through get(), so whether fragments
 * share an instance depends on how those providers are scoped. The static inject methods each set
 * one field and can also be called on their own.
 */
package com.brinebex.gardroid.customplant.list;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomPlantsFragment_MembersInjector implements MembersInjector<CustomPlantsFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<SettingsObserver> settingsObserverProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CustomPlantsFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider,
      Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
    this.settingsObserverProvider = settingsObserverProvider;
    this.factoryProvider = factoryProvider;
  }

  // Only wraps the three providers; nothing is fetched from them until injectMembers runs.
  public static MembersInjector<CustomPlantsFragment> create(
      Provider<PrefsUtil> prefsUtilProvider, Provider<SettingsObserver> settingsObserverProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CustomPlantsFragment_MembersInjector(prefsUtilProvider, settingsObserverProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CustomPlantsFragment instance) {
    // Fields are set in this order. If a provider's get() throws, the fields after it are left
    // unset on the fragment.
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectSettingsObserver(instance, settingsObserverProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Names the field this method writes, which must be visible from this package because it is
  // assigned directly.
  @InjectedFieldSignature("com.brinebex.gardroid.customplant.list.CustomPlantsFragment.prefsUtil")
  public static void injectPrefsUtil(CustomPlantsFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.customplant.list.CustomPlantsFragment.settingsObserver")
  public static void injectSettingsObserver(CustomPlantsFragment instance,
      SettingsObserver settingsObserver) {
    instance.settingsObserver = settingsObserver;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.customplant.list.CustomPlantsFragment.factory")
  public static void injectFactory(CustomPlantsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
