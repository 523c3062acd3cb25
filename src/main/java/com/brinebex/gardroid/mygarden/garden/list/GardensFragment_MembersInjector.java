/*
 * Sets GardensFragment's two injected fields, the ViewModel factory and PrefsUtil, taking each
 * from its own provider on every injectMembers call, factory first and then prefsUtil. The static
 * inject methods write the package-private fields directly and can also be called one at a time.
 * The field signature annotations name the fields by their full path, so renaming a field in the
 * fragment also means changing it here.
 */
package com.brinebex.gardroid.mygarden.garden.list;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GardensFragment_MembersInjector implements MembersInjector<GardensFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public GardensFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.factoryProvider = factoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<GardensFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<PrefsUtil> prefsUtilProvider) {
    return new GardensFragment_MembersInjector(factoryProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(GardensFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.garden.list.GardensFragment.factory")
  public static void injectFactory(GardensFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.garden.list.GardensFragment.prefsUtil")
  public static void injectPrefsUtil(GardensFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
