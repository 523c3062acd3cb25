/*
 * Injects PrefsUtil into a FruitMainFragment for Dagger. The provider passed to create is kept,
 * and every injectMembers call takes a fresh value from it.
 */
package com.brinebex.gardroid.plant.main;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FruitMainFragment_MembersInjector implements MembersInjector<FruitMainFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public FruitMainFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<FruitMainFragment> create(
      Provider<PrefsUtil> prefsUtilProvider) {
    return new FruitMainFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public final void injectMembers(FruitMainFragment instance) {
    // Setting the member goes through PlantMainFragment_MembersInjector rather than this class, as
    // in the flower, herb and vegetable injectors.
    PlantMainFragment_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
  }
}
