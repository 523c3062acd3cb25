/*
 * Fills FirebaseConverter's three fields, typed APIService, LocalService and PrefsUtil, from
 * matching providers. create and the constructor only store the providers, and nothing is fetched
 * until injectMembers runs. Each injectMembers call fetches one value per provider, in the order
 * firebaseService, localService, prefsUtil, and writes them through static setters. These setters
 * assign the package-visible fields directly, so they also work on their own for a single field.
 */
package com.brinebex.gardroid.utils.firebase;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FirebaseConverter_MembersInjector implements MembersInjector<FirebaseConverter> {
  /**
   * This provider of type APIService fills the field named firebaseService.
   */
  private final Provider<APIService> firebaseServiceProvider;

  private final Provider<LocalService> localServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public FirebaseConverter_MembersInjector(Provider<APIService> firebaseServiceProvider,
      Provider<LocalService> localServiceProvider, Provider<PrefsUtil> prefsUtilProvider) {
    this.firebaseServiceProvider = firebaseServiceProvider;
    this.localServiceProvider = localServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  public static MembersInjector<FirebaseConverter> create(
      Provider<APIService> firebaseServiceProvider, Provider<LocalService> localServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    // The factory is the same as the constructor, and the three providers are passed through in
    // order.
    return new FirebaseConverter_MembersInjector(firebaseServiceProvider, localServiceProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(FirebaseConverter instance) {
    // These writes run in field order. A provider that throws leaves the later fields unset.
    injectFirebaseService(instance, firebaseServiceProvider.get());
    injectLocalService(instance, localServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  /**
   * The annotation names the exact field this static setter writes.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.firebase.FirebaseConverter.firebaseService")
  public static void injectFirebaseService(FirebaseConverter instance, APIService firebaseService) {
    instance.firebaseService = firebaseService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.firebase.FirebaseConverter.localService")
  public static void injectLocalService(FirebaseConverter instance, LocalService localService) {
    instance.localService = localService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.firebase.FirebaseConverter.prefsUtil")
  public static void injectPrefsUtil(FirebaseConverter instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
