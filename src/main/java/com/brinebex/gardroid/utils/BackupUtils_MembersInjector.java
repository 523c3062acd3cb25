/*
 * Fills the dependency fields of a BackupUtils object through Dagger's MembersInjector contract.
 * Fourteen providers are handed in once, through the constructor or the static create factory, and
 * kept in final fields. Each injectMembers call then asks every provider for a value and writes it
 * into the matching field of the given instance, using one static setter per field. The static
 * setters take an explicit value and touch no provider, so a single field can also be set on its
 * own. Nothing is cached between calls, so the instance receives whatever each provider returns at
 * injection time.
 */
package com.brinebex.gardroid.utils;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;
import com.brinebex.gardroid.model.database.DatabaseHelper;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.alert.AlertManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier metadata means none of the injected fields carries a qualifier annotation,
 * so each dependency is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class BackupUtils_MembersInjector implements MembersInjector<BackupUtils> {
  /**
   * There is one provider per injected field of BackupUtils, kept for the life of the injector. A
   * provider is read through get() only inside injectMembers and never at construction, so
   * building the injector creates none of the dependencies.
   */
  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<LocalService> localServiceProvider;

  private final Provider<GardenDataSource> gardenDataSourceProvider;

  private final Provider<BedDataSource> bedDataSourceProvider;

  private final Provider<TileDataSource> tileDataSourceProvider;

  private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

  private final Provider<NoteDataSource> noteDataSourceProvider;

  private final Provider<AlertDataSource> alertDataSourceProvider;

  private final Provider<CustomPlantDataSource> customPlantDataSourceProvider;

  private final Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider;

  private final Provider<CompanionDataSource> companionDataSourceProvider;

  private final Provider<FoeDataSource> foeDataSourceProvider;

  private final Provider<FavouriteDataSource> favouriteDataSourceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Stores the fourteen providers without calling them or checking them for null; a null provider
   * fails only later, when injectMembers calls get() on it. Each parameter has a distinct Provider
   * type, so a swapped argument is rejected at compile time rather than wiring the wrong
   * dependency.
   */
  public BackupUtils_MembersInjector(Provider<AlertManager> alertManagerProvider,
      Provider<LocalService> localServiceProvider,
      Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<CustomPlantDataSource> customPlantDataSourceProvider,
      Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider,
      Provider<FavouriteDataSource> favouriteDataSourceProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.alertManagerProvider = alertManagerProvider;
    this.localServiceProvider = localServiceProvider;
    this.gardenDataSourceProvider = gardenDataSourceProvider;
    this.bedDataSourceProvider = bedDataSourceProvider;
    this.tileDataSourceProvider = tileDataSourceProvider;
    this.myPlantDatasourceProvider = myPlantDatasourceProvider;
    this.noteDataSourceProvider = noteDataSourceProvider;
    this.alertDataSourceProvider = alertDataSourceProvider;
    this.customPlantDataSourceProvider = customPlantDataSourceProvider;
    this.customPlantLocalDataSourceProvider = customPlantLocalDataSourceProvider;
    this.companionDataSourceProvider = companionDataSourceProvider;
    this.foeDataSourceProvider = foeDataSourceProvider;
    this.favouriteDataSourceProvider = favouriteDataSourceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns the result typed as the
   * MembersInjector interface, so callers depend only on injectMembers. Each call builds a new
   * injector, and none is shared.
   */
  public static MembersInjector<BackupUtils> create(
      Provider<AlertManager> alertManagerProvider,
      Provider<LocalService> localServiceProvider,
      Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<CustomPlantDataSource> customPlantDataSourceProvider,
      Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider,
      Provider<FavouriteDataSource> favouriteDataSourceProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new BackupUtils_MembersInjector(alertManagerProvider, localServiceProvider, gardenDataSourceProvider, bedDataSourceProvider, tileDataSourceProvider, myPlantDatasourceProvider, noteDataSourceProvider, alertDataSourceProvider, customPlantDataSourceProvider, customPlantLocalDataSourceProvider, companionDataSourceProvider, foeDataSourceProvider, favouriteDataSourceProvider, databaseHelperProvider);
  }

  /**
   * Calls get() once on each provider per call and assigns the results in the order the fields are
   * declared. Whether two injections share a dependency object depends on the providers
   * themselves: a scoped binding can hand back one cached object, while an unscoped one can build
   * a fresh object each time. If a get() throws, the fields earlier in the order are already set
   * and the later ones keep their old values.
   */
  @Override
  public void injectMembers(BackupUtils instance) {
    // alertManager goes first and databaseHelper last. The order matters only if a provider's
    // get() has side effects or throws, because the setters do nothing but assign.
    injectAlertManager(instance, alertManagerProvider.get());
    injectLocalService(instance, localServiceProvider.get());
    injectGardenDataSource(instance, gardenDataSourceProvider.get());
    injectBedDataSource(instance, bedDataSourceProvider.get());
    injectTileDataSource(instance, tileDataSourceProvider.get());
    injectMyPlantDatasource(instance, myPlantDatasourceProvider.get());
    injectNoteDataSource(instance, noteDataSourceProvider.get());
    injectAlertDataSource(instance, alertDataSourceProvider.get());
    injectCustomPlantDataSource(instance, customPlantDataSourceProvider.get());
    injectCustomPlantLocalDataSource(instance, customPlantLocalDataSourceProvider.get());
    injectCompanionDataSource(instance, companionDataSourceProvider.get());
    injectFoeDataSource(instance, foeDataSourceProvider.get());
    injectFavouriteDataSource(instance, favouriteDataSourceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Writes the field directly, so BackupUtils.alertManager must be reachable from this package and
   * must not be final. The annotation records the fully qualified field this setter targets. Like
   * every setter below, it does no null check and overwrites any earlier value.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.alertManager")
  public static void injectAlertManager(BackupUtils instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  /**
   * injectMembers passes the value fetched from localServiceProvider, but a direct caller may pass
   * any LocalService, including null.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.localService")
  public static void injectLocalService(BackupUtils instance, LocalService localService) {
    instance.localService = localService;
  }

  /**
   * Only the reference is stored, not a copy, so later changes to the passed garden data source
   * are seen through the field.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.gardenDataSource")
  public static void injectGardenDataSource(BackupUtils instance,
      GardenDataSource gardenDataSource) {
    instance.gardenDataSource = gardenDataSource;
  }

  /**
   * The bed, tile, my-plant and note setters follow the same pattern: one assignment, no
   * validation, and the caller's reference is stored as is.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.bedDataSource")
  public static void injectBedDataSource(BackupUtils instance, BedDataSource bedDataSource) {
    instance.bedDataSource = bedDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.tileDataSource")
  public static void injectTileDataSource(BackupUtils instance, TileDataSource tileDataSource) {
    instance.tileDataSource = tileDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.myPlantDatasource")
  public static void injectMyPlantDatasource(BackupUtils instance,
      MyPlantDatasource myPlantDatasource) {
    instance.myPlantDatasource = myPlantDatasource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.noteDataSource")
  public static void injectNoteDataSource(BackupUtils instance, NoteDataSource noteDataSource) {
    instance.noteDataSource = noteDataSource;
  }

  /**
   * alertDataSource is a separate field from alertManager and is filled from a different provider,
   * so either can be replaced without touching the other.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.alertDataSource")
  public static void injectAlertDataSource(BackupUtils instance,
      AlertDataSource alertDataSource) {
    instance.alertDataSource = alertDataSource;
  }

  /**
   * customPlantDataSource and customPlantLocalDataSource are distinct types in distinct fields;
   * setting one leaves the other unchanged.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.customPlantDataSource")
  public static void injectCustomPlantDataSource(BackupUtils instance,
      CustomPlantDataSource customPlantDataSource) {
    instance.customPlantDataSource = customPlantDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.customPlantLocalDataSource")
  public static void injectCustomPlantLocalDataSource(BackupUtils instance,
      CustomPlantLocalDataSource customPlantLocalDataSource) {
    instance.customPlantLocalDataSource = customPlantLocalDataSource;
  }

  /**
   * The companion, foe and favourite setters each write exactly one field and return nothing, so a
   * direct caller has no signal that a previous value was replaced.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.companionDataSource")
  public static void injectCompanionDataSource(BackupUtils instance,
      CompanionDataSource companionDataSource) {
    instance.companionDataSource = companionDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.foeDataSource")
  public static void injectFoeDataSource(BackupUtils instance, FoeDataSource foeDataSource) {
    instance.foeDataSource = foeDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.favouriteDataSource")
  public static void injectFavouriteDataSource(BackupUtils instance,
      FavouriteDataSource favouriteDataSource) {
    instance.favouriteDataSource = favouriteDataSource;
  }

  /**
   * databaseHelper is the last field written by injectMembers. Calling this setter afterwards
   * replaces only this field and leaves every other injected field as it was.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.utils.BackupUtils.databaseHelper")
  public static void injectDatabaseHelper(BackupUtils instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
