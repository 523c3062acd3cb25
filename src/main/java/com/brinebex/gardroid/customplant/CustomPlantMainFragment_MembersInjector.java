/*
 * Fills the prefsUtil field of an existing CustomPlantMainFragment. injectMembers pulls a
 * PrefsUtil from the provider and hands it to injectPrefsUtil, which writes the field directly.
 */
package com.brinebex.gardroid.customplant;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomPlantMainFragment_MembersInjector implements MembersInjector<CustomPlantMainFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public CustomPlantMainFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<CustomPlantMainFragment> create(
      Provider<PrefsUtil> prefsUtilProvider) {
    return new CustomPlantMainFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(CustomPlantMainFragment instance) {
    // The provider is asked again on each injection, and whether the same PrefsUtil comes back
    // depends on how that provider is scoped.
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.customplant.CustomPlantMainFragment.prefsUtil")
  public static void injectPrefsUtil(CustomPlantMainFragment instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
