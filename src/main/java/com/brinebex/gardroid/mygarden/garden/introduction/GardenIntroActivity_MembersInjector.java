/*
 * Sets GardenIntroActivity's prefsUtil field from a provider each time injectMembers is called,
 * asking the provider anew on each call. The static injectPrefsUtil writes the field directly, so
 * the field must stay non-private and keep the name given in the field signature annotation.
 * create and the constructor only store the provider.
 */
package com.brinebex.gardroid.mygarden.garden.introduction;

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
public final class GardenIntroActivity_MembersInjector implements MembersInjector<GardenIntroActivity> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public GardenIntroActivity_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<GardenIntroActivity> create(Provider<PrefsUtil> prefsUtilProvider) {
    return new GardenIntroActivity_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(GardenIntroActivity instance) {
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.garden.introduction.GardenIntroActivity.prefsUtil")
  public static void injectPrefsUtil(GardenIntroActivity instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
