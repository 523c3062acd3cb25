/*
 * Sets the prefsUtil field of a PlantMainFragment from a Dagger Provider. The constructor and
 * create only store the provider; each injectMembers call asks it for a PrefsUtil and writes it
 * straight into the field, so the field must be reachable from this package.
 */
package com.brinebex.gardroid.plant.main;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlantMainFragment_MembersInjector implements MembersInjector<PlantMainFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public PlantMainFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<PlantMainFragment> create(Provider<PrefsUtil> prefsUtilProvider) {
    return new PlantMainFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(PlantMainFragment instance) {
    // Each call fetches from the provider again and overwrites any value set earlier.
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.plant.main.PlantMainFragment.prefsUtil")
  public static void injectPrefsUtil(PlantMainFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
