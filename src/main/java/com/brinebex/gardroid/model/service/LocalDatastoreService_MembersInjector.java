/*
 * Fills the twelve dependency fields of a LocalDatastoreService for Dagger: each provider given at
 * construction is held, and injectMembers asks every provider for a value and writes it straight
 * into the matching field through a static inject method. The static methods can also be called
 * one at a time, as FirebaseService_Factory does for its own service's field. Until injection
 * runs, the service's fields stay unset, so code such as ImageUriSuccessListener that reads
 * myPlantDatasource relies on it having happened first.
 */
package com.brinebex.gardroid.model.service;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LocalDatastoreService_MembersInjector implements MembersInjector<LocalDatastoreService> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until injectMembers or a
   * caller invokes get().
   */
  private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

  private final Provider<NoteDataSource> noteDataSourceProvider;

  private final Provider<CustomPlantDataSource> customPlantDataSourceProvider;

  private final Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider;

  private final Provider<CompanionDataSource> companionDataSourceProvider;

  private final Provider<FoeDataSource> foeDataSourceProvider;

  private final Provider<AlertDataSource> alertDataSourceProvider;

  private final Provider<TileDataSource> tileDataSourceProvider;

  /**
   * Typed by the APIService interface, so whichever implementation the provider returns ends up in
   * the service.
   */
  private final Provider<APIService> apiServiceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  /**
   * Every provider has a distinct type, so passing them in the wrong order fails at compile time
   * rather than injecting the wrong object.
   */
  public LocalDatastoreService_MembersInjector(
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<CustomPlantDataSource> customPlantDataSourceProvider,
      Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider,
      Provider<APIService> apiServiceProvider, Provider<AlertManager> alertManagerProvider,
      Provider<AlertService> alertServiceProvider, Provider<PrefsUtil> prefsUtilProvider) {
    this.myPlantDatasourceProvider = myPlantDatasourceProvider;
    this.noteDataSourceProvider = noteDataSourceProvider;
    this.customPlantDataSourceProvider = customPlantDataSourceProvider;
    this.customPlantLocalDataSourceProvider = customPlantLocalDataSourceProvider;
    this.companionDataSourceProvider = companionDataSourceProvider;
    this.foeDataSourceProvider = foeDataSourceProvider;
    this.alertDataSourceProvider = alertDataSourceProvider;
    this.tileDataSourceProvider = tileDataSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers see only
   * injectMembers.
   */
  public static MembersInjector<LocalDatastoreService> create(
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<CustomPlantDataSource> customPlantDataSourceProvider,
      Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider,
      Provider<APIService> apiServiceProvider, Provider<AlertManager> alertManagerProvider,
      Provider<AlertService> alertServiceProvider, Provider<PrefsUtil> prefsUtilProvider) {
    return new LocalDatastoreService_MembersInjector(myPlantDatasourceProvider, noteDataSourceProvider, customPlantDataSourceProvider, customPlantLocalDataSourceProvider, companionDataSourceProvider, foeDataSourceProvider, alertDataSourceProvider, tileDataSourceProvider, apiServiceProvider, alertManagerProvider, alertServiceProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(LocalDatastoreService instance) {
    // Each call pulls a value from its provider; whether that is a new object or a shared one
    // depends on the provider's scope. Providers are queried in field order, so any side effect of
    // one get() happens before the next, and a null instance throws NullPointerException at this
    // first assignment.
    injectMyPlantDatasource(instance, myPlantDatasourceProvider.get());
    injectNoteDataSource(instance, noteDataSourceProvider.get());
    injectCustomPlantDataSource(instance, customPlantDataSourceProvider.get());
    injectCustomPlantLocalDataSource(instance, customPlantLocalDataSourceProvider.get());
    injectCompanionDataSource(instance, companionDataSourceProvider.get());
    injectFoeDataSource(instance, foeDataSourceProvider.get());
    injectAlertDataSource(instance, alertDataSourceProvider.get());
    injectTileDataSource(instance, tileDataSourceProvider.get());
    // If any earlier get() throws, injection stops there and later fields such as apiService stay
    // unset.
    injectApiService(instance, apiServiceProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  /**
   * The annotation names the target field by its full path, tying this method to
   * LocalDatastoreService.myPlantDatasource; each inject method below follows the same pattern for
   * its own field.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.myPlantDatasource")
  public static void injectMyPlantDatasource(LocalDatastoreService instance,
      MyPlantDatasource myPlantDatasource) {
    // Direct assignment means the field cannot be private in LocalDatastoreService; it must stay
    // visible to this package or this class stops compiling.
    instance.myPlantDatasource = myPlantDatasource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.noteDataSource")
  public static void injectNoteDataSource(LocalDatastoreService instance,
      NoteDataSource noteDataSource) {
    // A value passed here overwrites any earlier one, so calling injectMembers twice replaces all
    // twelve fields with new provider results.
    instance.noteDataSource = noteDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.customPlantDataSource")
  public static void injectCustomPlantDataSource(LocalDatastoreService instance,
      CustomPlantDataSource customPlantDataSource) {
    // CustomPlantDataSource and CustomPlantLocalDataSource are distinct types with distinct
    // fields, each filled from its own provider.
    instance.customPlantDataSource = customPlantDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.customPlantLocalDataSource")
  public static void injectCustomPlantLocalDataSource(LocalDatastoreService instance,
      CustomPlantLocalDataSource customPlantLocalDataSource) {
    instance.customPlantLocalDataSource = customPlantLocalDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.companionDataSource")
  public static void injectCompanionDataSource(LocalDatastoreService instance,
      CompanionDataSource companionDataSource) {
    instance.companionDataSource = companionDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.foeDataSource")
  public static void injectFoeDataSource(LocalDatastoreService instance,
      FoeDataSource foeDataSource) {
    instance.foeDataSource = foeDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.alertDataSource")
  public static void injectAlertDataSource(LocalDatastoreService instance,
      AlertDataSource alertDataSource) {
    instance.alertDataSource = alertDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.tileDataSource")
  public static void injectTileDataSource(LocalDatastoreService instance,
      TileDataSource tileDataSource) {
    instance.tileDataSource = tileDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.apiService")
  public static void injectApiService(LocalDatastoreService instance, APIService apiService) {
    // The value is stored as given; a null from the provider reaches the field without any check
    // here.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.alertManager")
  public static void injectAlertManager(LocalDatastoreService instance,
      AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.alertService")
  public static void injectAlertService(LocalDatastoreService instance,
      AlertService alertService) {
    // alertService and alertManager are separate fields filled by separate providers, one typed
    // from the service package and one from utils.
    instance.alertService = alertService;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.LocalDatastoreService.prefsUtil")
  public static void injectPrefsUtil(LocalDatastoreService instance, PrefsUtil prefsUtil) {
    // FirebaseService gets a PrefsUtil through its own injector; the two services hold the same
    // object only if the provider returns one.
    instance.prefsUtil = prefsUtil;
  }
}
