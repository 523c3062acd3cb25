/*
 * Fills the factory and prefsUtil fields of a MyPlantArchiveFragment from two held providers.
 * injectMembers takes one value from each provider and hands it to a static helper that assigns
 * the field directly. Those fields must therefore be reachable from this package. create() builds
 * the injector from the providers.
 */
package com.brinebex.gardroid.mygarden.plant.archive;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyPlantArchiveFragment_MembersInjector implements MembersInjector<MyPlantArchiveFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public MyPlantArchiveFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.factoryProvider = factoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<MyPlantArchiveFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new MyPlantArchiveFragment_MembersInjector(factoryProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(MyPlantArchiveFragment instance) {
    // Each call takes a fresh value from its provider, and the factory is set before prefsUtil.
    injectFactory(instance, factoryProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  /**
   * Names the fragment field that this method writes.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveFragment.factory")
  public static void injectFactory(MyPlantArchiveFragment instance,
      ViewModelProvider.Factory factory) {
    // A direct field write, so it replaces any value the fragment already held.
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveFragment.prefsUtil")
  public static void injectPrefsUtil(MyPlantArchiveFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
