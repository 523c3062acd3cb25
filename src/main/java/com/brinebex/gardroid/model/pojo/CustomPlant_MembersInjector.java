/*
 * Dagger members injector for CustomPlant that fills its PrefsUtil. On each injectMembers call it
 * takes a value from the held provider and passes it to Plant_MembersInjector.injectPrefsUtil.
 */
package com.brinebex.gardroid.model.pojo;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPlant_MembersInjector implements MembersInjector<CustomPlant> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public CustomPlant_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<CustomPlant> create(Provider<PrefsUtil> prefsUtilProvider) {
    return new CustomPlant_MembersInjector(prefsUtilProvider);
  }

  @Override
  public final void injectMembers(CustomPlant instance) {
    // The field is injected through Plant_MembersInjector, so the injection code for Plant sets
    // it.
    Plant_MembersInjector.injectPrefsUtil(instance, this.prefsUtilProvider.get());
  }
}
