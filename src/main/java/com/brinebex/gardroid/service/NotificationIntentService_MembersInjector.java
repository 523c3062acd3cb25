/*
 * Fills the four injectable fields of a NotificationIntentService from Dagger Provider objects.
 * The constructor or the static create method stores one provider per dependency. injectMembers
 * then calls get() on each provider in a fixed order and passes the result to a static setter that
 * writes the matching field. The static setters can also be called on their own to set one field.
 * The fields are written directly, so they must be visible from this package.
 */
package com.brinebex.gardroid.service;

import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.alert.AlertManager;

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
public final class NotificationIntentService_MembersInjector implements MembersInjector<NotificationIntentService> {
  // The provider itself is kept rather than a resolved value, so every injectMembers call makes a
  // new get() call.
  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<FavouriteRepository> favouriteRepositoryProvider;

  public NotificationIntentService_MembersInjector(Provider<AlertService> alertServiceProvider,
      Provider<AlertManager> alertManagerProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider) {
    this.alertServiceProvider = alertServiceProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
  }

  public static MembersInjector<NotificationIntentService> create(
      Provider<AlertService> alertServiceProvider, Provider<AlertManager> alertManagerProvider,
      Provider<PrefsUtil> prefsUtilProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider) {
    // Does the same as calling the constructor, but returns the instance as a plain
    // MembersInjector.
    return new NotificationIntentService_MembersInjector(alertServiceProvider, alertManagerProvider, prefsUtilProvider, favouriteRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationIntentService instance) {
    // Fields are set in order: alertService, alertManager, prefsUtil, then favouriteRepository. If
    // a get() call throws, the earlier fields stay set and the later ones are left untouched.
    injectAlertService(instance, alertServiceProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
    injectFavouriteRepository(instance, favouriteRepositoryProvider.get());
  }

  // Records the fully qualified name of the field that this setter writes.
  @InjectedFieldSignature("com.brinebex.gardroid.service.NotificationIntentService.alertService")
  public static void injectAlertService(NotificationIntentService instance,
      AlertService alertService) {
    // There is no null check, so whatever value is passed in is stored as given.
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.service.NotificationIntentService.alertManager")
  public static void injectAlertManager(NotificationIntentService instance,
      AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.service.NotificationIntentService.prefsUtil")
  public static void injectPrefsUtil(NotificationIntentService instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.service.NotificationIntentService.favouriteRepository")
  public static void injectFavouriteRepository(NotificationIntentService instance,
      FavouriteRepository favouriteRepository) {
    instance.favouriteRepository = favouriteRepository;
  }
}
