/*
 * Builds FirebaseService instances for Dagger: get() makes a bare service with newInstance and
 * then sets its prefsUtil field through FirebaseService_MembersInjector, asking the provider for a
 * PrefsUtil on every call.
 */
package com.brinebex.gardroid.model.service;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseService_Factory implements Factory<FirebaseService> {
  private final Provider<PrefsUtil> prefsUtilProvider;

  public FirebaseService_Factory(Provider<PrefsUtil> prefsUtilProvider) {
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public FirebaseService get() {
    FirebaseService instance = newInstance();
    FirebaseService_MembersInjector.injectPrefsUtil(instance, prefsUtilProvider.get());
    return instance;
  }

  public static FirebaseService_Factory create(Provider<PrefsUtil> prefsUtilProvider) {
    return new FirebaseService_Factory(prefsUtilProvider);
  }

  /**
   * Returns a service with prefsUtil still unset; anything using this alone must inject that field
   * before use.
   */
  public static FirebaseService newInstance() {
    return new FirebaseService();
  }
}
