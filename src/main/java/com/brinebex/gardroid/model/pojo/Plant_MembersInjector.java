/*
 * Dagger-generated injector that sets the prefsUtil field of a Plant. create wraps a PrefsUtil
 * provider, and each injectMembers call takes an instance from that provider and assigns it
 * through the static helper.
 */
package com.brinebex.gardroid.model.pojo;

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
public final class Plant_MembersInjector implements MembersInjector<Plant> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public Plant_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<Plant> create(Provider<PrefsUtil> prefsUtilProvider) {
    return new Plant_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(Plant instance) {
    // Each call asks the provider again, so whether Plants share one PrefsUtil depends on how the
    // provider is scoped.
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.pojo.Plant.prefsUtil")
  public static void injectPrefsUtil(Plant instance, PrefsUtil prefsUtil) {
    // This is a direct field write, so Plant.prefsUtil cannot be private.
    instance.prefsUtil = prefsUtil;
  }
}
