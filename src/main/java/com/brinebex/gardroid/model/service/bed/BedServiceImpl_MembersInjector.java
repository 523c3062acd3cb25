/*
 * Sets the seven dependency fields of a BedServiceImpl from Provider objects. The constructor or
 * the static create method stores one Provider per field. injectMembers then calls get on each
 * provider in turn and passes the result to a matching static setter, which assigns the value
 * directly to the instance field. The direct assignment compiles only because those fields are
 * visible within this package.
 */
package com.brinebex.gardroid.model.service.bed;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.service.tile.TileService;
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
public final class BedServiceImpl_MembersInjector implements MembersInjector<BedServiceImpl> {
  // Providers are stored rather than values, so no dependency is obtained until injectMembers
  // runs.
  private final Provider<BedDataSource> bedDataSourceProvider;

  private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

  private final Provider<NoteDataSource> noteDataSourceProvider;

  private final Provider<AlertDataSource> alertDataSourceProvider;

  private final Provider<TileDataSource> tileDataSourceProvider;

  private final Provider<TileService> tileServiceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  // Providers are stored without null checks. A null provider fails with a NullPointerException
  // only when injectMembers calls its get.
  public BedServiceImpl_MembersInjector(Provider<BedDataSource> bedDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider, Provider<TileService> tileServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    this.bedDataSourceProvider = bedDataSourceProvider;
    this.myPlantDatasourceProvider = myPlantDatasourceProvider;
    this.noteDataSourceProvider = noteDataSourceProvider;
    this.alertDataSourceProvider = alertDataSourceProvider;
    this.tileDataSourceProvider = tileDataSourceProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  // Builds the same object as the constructor but returns it as the MembersInjector interface. The
  // arguments must stay in the same order as the constructor's parameters.
  public static MembersInjector<BedServiceImpl> create(
      Provider<BedDataSource> bedDataSourceProvider,
      Provider<MyPlantDatasource> myPlantDatasourceProvider,
      Provider<NoteDataSource> noteDataSourceProvider,
      Provider<AlertDataSource> alertDataSourceProvider,
      Provider<TileDataSource> tileDataSourceProvider, Provider<TileService> tileServiceProvider,
      Provider<PrefsUtil> prefsUtilProvider) {
    return new BedServiceImpl_MembersInjector(bedDataSourceProvider, myPlantDatasourceProvider, noteDataSourceProvider, alertDataSourceProvider, tileDataSourceProvider, tileServiceProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(BedServiceImpl instance) {
    // Fields are filled in declaration order. If a provider's get throws, for example on the
    // fourth call, the first three fields are already set and the rest keep their prior values.
    injectBedDataSource(instance, bedDataSourceProvider.get());
    injectMyPlantDatasource(instance, myPlantDatasourceProvider.get());
    injectNoteDataSource(instance, noteDataSourceProvider.get());
    injectAlertDataSource(instance, alertDataSourceProvider.get());
    injectTileDataSource(instance, tileDataSourceProvider.get());
    injectTileService(instance, tileServiceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  // Each setter assigns with no null check and replaces any earlier value. The annotation records
  // the fully qualified name of the field it writes.
  @InjectedFieldSignature("com.brinebex.gardroid.model.service.bed.BedServiceImpl.bedDataSource")
  public static void injectBedDataSource(BedServiceImpl instance, BedDataSource bedDataSource) {
    instance.bedDataSource = bedDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.bed.BedServiceImpl.myPlantDatasource")
  public static void injectMyPlantDatasource(BedServiceImpl instance,
      MyPlantDatasource myPlantDatasource) {
    instance.myPlantDatasource = myPlantDatasource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.bed.BedServiceImpl.noteDataSource")
  public static void injectNoteDataSource(BedServiceImpl instance,
      NoteDataSource noteDataSource) {
    instance.noteDataSource = noteDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.bed.BedServiceImpl.alertDataSource")
  public static void injectAlertDataSource(BedServiceImpl instance,
      AlertDataSource alertDataSource) {
    instance.alertDataSource = alertDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.bed.BedServiceImpl.tileDataSource")
  public static void injectTileDataSource(BedServiceImpl instance,
      TileDataSource tileDataSource) {
    instance.tileDataSource = tileDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.bed.BedServiceImpl.tileService")
  public static void injectTileService(BedServiceImpl instance, TileService tileService) {
    instance.tileService = tileService;
  }

  // A new injected field needs all of the following kept in step: a provider field, a constructor
  // parameter, a create parameter, a call in injectMembers, and a setter like this one.
  @InjectedFieldSignature("com.brinebex.gardroid.model.service.bed.BedServiceImpl.prefsUtil")
  public static void injectPrefsUtil(BedServiceImpl instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
