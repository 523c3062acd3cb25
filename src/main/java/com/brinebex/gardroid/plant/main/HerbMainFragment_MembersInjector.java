/*
 * Gives a HerbMainFragment its PrefsUtil under Dagger: create wraps the provider in this injector,
 * and injectMembers pulls a value and hands it on.
 */
package com.brinebex.gardroid.plant.main;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HerbMainFragment_MembersInjector implements MembersInjector<HerbMainFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public HerbMainFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<HerbMainFragment> create(
      Provider<PrefsUtil> prefsUtilProvider) {
    return new HerbMainFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public final void injectMembers(HerbMainFragment instance) {
    // Uses the shared PlantMainFragment setter, so this injector holds no field-writing code of
    // its own, like its flower, fruit and vegetable siblings.
    PlantMainFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
  }
}
