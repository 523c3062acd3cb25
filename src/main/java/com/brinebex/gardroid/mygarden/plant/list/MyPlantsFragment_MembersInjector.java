/*
 * Sets a MyPlantsFragment's prefsUtil and factory fields by pulling one value from each of two
 * Providers. A caller builds an injector with create or the constructor, then calls injectMembers
 * on each fragment, and the static inject methods can also set a single field directly.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyPlantsFragment_MembersInjector implements MembersInjector<MyPlantsFragment> {
  /**
   * Kept as Providers rather than values, so each injectMembers call asks the provider again
   * instead of reusing one captured object.
   */
  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MyPlantsFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MyPlantsFragment> create(Provider<PrefsUtil> prefsUtilProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MyPlantsFragment_MembersInjector(prefsUtilProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MyPlantsFragment instance) {
    // PrefsUtil is assigned before the factory.
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.list.MyPlantsFragment.prefsUtil")
  public static void injectPrefsUtil(MyPlantsFragment instance, PrefsUtil prefsUtil) {
    // Plain field assignment from this same package, so the fragment's field cannot be private.
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.list.MyPlantsFragment.factory")
  public static void injectFactory(MyPlantsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
