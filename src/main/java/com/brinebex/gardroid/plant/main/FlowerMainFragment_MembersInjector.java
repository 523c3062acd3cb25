/*
 * Lets Dagger fill a FlowerMainFragment's PrefsUtil member: the constructor or create stores a
 * provider, and each injectMembers call asks that provider for one value.
 */
package com.brinebex.gardroid.plant.main;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowerMainFragment_MembersInjector implements MembersInjector<FlowerMainFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public FlowerMainFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<FlowerMainFragment> create(
      Provider<PrefsUtil> prefsUtilProvider) {
    return new FlowerMainFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public final void injectMembers(FlowerMainFragment instance) {
    // Delegates to the PlantMainFragment injector's setter, which the other plant fragment
    // injectors also call.
    PlantMainFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
  }
}
