/*
 * Builds FavouriteViewModel objects for Dagger. The constructor or create stores three providers,
 * and each get call reads one value from every provider and hands them, in application,
 * repository, prefs order, to newInstance, which calls the view model constructor.
 */
package com.brinebex.gardroid.favourite.list;

import android.app.Application;

import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavouriteViewModel_Factory implements Factory<FavouriteViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FavouriteRepository> favouriteRepositoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public FavouriteViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public FavouriteViewModel get() {
    // The providers are read on every call rather than at construction, so each get returns a new
    // view model built from whatever the providers supply at that moment.
    return newInstance(applicationProvider.get(), favouriteRepositoryProvider.get(), prefsUtilProvider.get());
  }

  public static FavouriteViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new FavouriteViewModel_Factory(applicationProvider, favouriteRepositoryProvider, prefsUtilProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a view model without
   * any providers.
   */
  public static FavouriteViewModel newInstance(Application application,
      FavouriteRepository favouriteRepository, PrefsUtil prefsUtil) {
    return new FavouriteViewModel(application, favouriteRepository, prefsUtil);
  }
}
