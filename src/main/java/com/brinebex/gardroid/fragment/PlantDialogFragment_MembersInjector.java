/*
 * Sets a PlantDialogFragment's prefsUtil field from a PrefsUtil provider. create wraps the
 * provider in an injector; each injectMembers call asks the provider for a value and hands it to
 * injectPrefsUtil, which assigns the field.
 */
package com.brinebex.gardroid.fragment;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PlantDialogFragment_MembersInjector implements MembersInjector<PlantDialogFragment> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public PlantDialogFragment_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<PlantDialogFragment> create(Provider<PrefsUtil> prefsUtilProvider) {
    return new PlantDialogFragment_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(PlantDialogFragment instance) {
    // The provider is asked on every call, so its scope decides whether instances are shared.
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.fragment.PlantDialogFragment.prefsUtil")
  public static void injectPrefsUtil(PlantDialogFragment instance, PrefsUtil prefsUtil) {
    // A direct field write, so prefsUtil cannot be private.
    instance.prefsUtil = prefsUtil;
  }
}
