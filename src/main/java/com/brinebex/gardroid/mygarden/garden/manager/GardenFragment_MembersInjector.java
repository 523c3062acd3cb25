/*
 * Fills GardenFragment's two injected fields, the ViewModelProvider.Factory and the PrefsUtil,
 * from providers. injectMembers asks each provider for a value at call time, and each static
 * inject method writes one field, so it can also be used on its own.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GardenFragment_MembersInjector implements MembersInjector<GardenFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public GardenFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.factoryProvider = factoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<GardenFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<PrefsUtil> prefsUtilProvider) {
    return new GardenFragment_MembersInjector(factoryProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(GardenFragment instance) {
    // The factory is set before prefsUtil, and each provider is asked again on every injection, so
    // a fragment gets whatever its provider returns at that moment.
    injectFactory(instance, factoryProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  /**
   * The annotation names the fragment field this method writes; the direct assignment needs that
   * field to be non-private.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.garden.manager.GardenFragment.factory")
  public static void injectFactory(GardenFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.garden.manager.GardenFragment.prefsUtil")
  public static void injectPrefsUtil(GardenFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
