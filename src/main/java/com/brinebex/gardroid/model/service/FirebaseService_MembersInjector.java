/*
 * Sets the prefsUtil field of a FirebaseService: injectMembers pulls a value from the held
 * provider and passes it to the static injectPrefsUtil, which FirebaseService_Factory also calls
 * directly right after construction.
 */
package com.brinebex.gardroid.model.service;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FirebaseService_MembersInjector implements MembersInjector<FirebaseService> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public FirebaseService_MembersInjector(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<FirebaseService> create(Provider<PrefsUtil> prefsUtilProvider) {
    return new FirebaseService_MembersInjector(prefsUtilProvider);
  }

  @Override
  public void injectMembers(FirebaseService instance) {
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.FirebaseService.prefsUtil")
  public static void injectPrefsUtil(FirebaseService instance, PrefsUtil prefsUtil) {
    // Assigns the field directly, so FirebaseService.prefsUtil must stay visible to this package;
    // a null instance throws NullPointerException here.
    instance.prefsUtil = prefsUtil;
  }
}
