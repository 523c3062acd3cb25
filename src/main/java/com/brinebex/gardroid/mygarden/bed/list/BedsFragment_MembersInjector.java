/*
 * Dagger's member injector for BedsFragment: injectMembers takes one instance from each provider
 * and writes it into the fragment's factory and prefsUtil fields. Those fields are
 * package-visible, so the static helpers here in the same package can assign them directly, which
 * is also how BedsFragment's constructor call gets its dependencies.
 */
package com.brinebex.gardroid.mygarden.bed.list;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BedsFragment_MembersInjector implements MembersInjector<BedsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public BedsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.factoryProvider = factoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<BedsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new BedsFragment_MembersInjector(factoryProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(BedsFragment instance) {
    // The providers are asked on every injectMembers call, so whether instances are shared is
    // decided by the component that built them.
    injectFactory(instance, factoryProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this helper assigns.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.bed.list.BedsFragment.factory")
  public static void injectFactory(BedsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.bed.list.BedsFragment.prefsUtil")
  public static void injectPrefsUtil(BedsFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
