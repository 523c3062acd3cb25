/*
 * Supplies a VegetableMainFragment with PrefsUtil for Dagger: the stored provider is queried once
 * per injectMembers call and the result is set on the fragment.
 */
package com.brinebex.gardroid.plant.main;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VegetableMainFragment_MembersInjector implements MembersInjector<VegetableMainFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public VegetableMainFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<VegetableMainFragment> create(
      Provider<PrefsUtil> prefsUtilProvider) {
    return new VegetableMainFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public final void injectMembers(VegetableMainFragment instance) {
    // Relies on PlantMainFragment_MembersInjector.injectPrefsUtil for the actual assignment, the
    // same path used by the flower, fruit and herb injectors.
    PlantMainFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
  }
}
