/*
 * Dagger factory that builds BedsViewModel from four providers. get() asks each provider for an
 * instance on every call and passes them to newInstance, so each call creates a new view model.
 * create wraps the providers into a factory, and newInstance calls the constructor directly with
 * the given values.
 */
package com.brinebex.gardroid.mygarden.bed.list;

import android.app.Application;

import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BedsViewModel_Factory implements Factory<BedsViewModel> {
  // Supplies the Application passed to the AndroidViewModel superclass.
  private final Provider<Application> applicationProvider;

  private final Provider<BedRepository> bedRepositoryProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<Recovery> recoveryProvider;

  public BedsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BedRepository> bedRepositoryProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<Recovery> recoveryProvider) {
    this.applicationProvider = applicationProvider;
    this.bedRepositoryProvider = bedRepositoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.recoveryProvider = recoveryProvider;
  }

  @Override
  public BedsViewModel get() {
    // Providers are read in constructor order: application, repository, preferences, recovery.
    return newInstance(applicationProvider.get(), bedRepositoryProvider.get(), prefsUtilProvider.get(), recoveryProvider.get());
  }

  public static BedsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BedRepository> bedRepositoryProvider, Provider<PrefsUtil> prefsUtilProvider,
      Provider<Recovery> recoveryProvider) {
    // Static entry point used to build the factory from its providers.
    return new BedsViewModel_Factory(applicationProvider, bedRepositoryProvider, prefsUtilProvider, recoveryProvider);
  }

  public static BedsViewModel newInstance(Application application, BedRepository bedRepository,
      PrefsUtil prefsUtil, Recovery recovery) {
    // Bypasses the providers and takes already resolved dependencies.
    return new BedsViewModel(application, bedRepository, prefsUtil, recovery);
  }
}
