/*
 * Writes a PrefsUtil taken from its provider into HomeActivity's package-visible prefsUtil field
 * whenever injectMembers is called. create provides the same step as a factory method, and the
 * static injectPrefsUtil provides it as a standalone setter.
 */
package com.brinebex.gardroid.home;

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
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public HomeActivity_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<PrefsUtil> prefsUtilProvider) {
    return new HomeActivity_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The provider is asked once per call, so each activity may receive a fresh or shared instance
    // depending on its binding.
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.home.HomeActivity.prefsUtil")
  public static void injectPrefsUtil(HomeActivity instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
