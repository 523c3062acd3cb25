/*
 * Fills the injectable fields of a MyPlantDatasource from three providers. Each injectMembers call
 * pulls one value from every provider and passes it to a static setter. The database helper goes
 * through BasicDataSource_MembersInjector's setter rather than one in this class.
 */
package com.brinebex.gardroid.model.database;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyPlantDatasource_MembersInjector implements MembersInjector<MyPlantDatasource> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks them again; whether
   * that yields a fresh object depends on how each provider is bound.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<BedDataSource> bedDataSourceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  public MyPlantDatasource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BedDataSource> bedDataSourceProvider, Provider<PrefsUtil> prefsUtilProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.bedDataSourceProvider = bedDataSourceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  /**
   * Does the same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MyPlantDatasource> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BedDataSource> bedDataSourceProvider, Provider<PrefsUtil> prefsUtilProvider) {
    return new MyPlantDatasource_MembersInjector(databaseHelperProvider, bedDataSourceProvider, prefsUtilProvider);
  }

  @Override
  public void injectMembers(MyPlantDatasource instance) {
    // Fields are set in a fixed order: helper, then bed data source, then prefs util.
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectBedDataSource(instance, bedDataSourceProvider.get());
    injectPrefsUtil(instance, prefsUtilProvider.get());
  }

  /**
   * The direct assignment compiles only while the named field is visible from this package.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.model.database.MyPlantDatasource.bedDataSource")
  public static void injectBedDataSource(MyPlantDatasource instance, BedDataSource bedDataSource) {
    instance.bedDataSource = bedDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.database.MyPlantDatasource.prefsUtil")
  public static void injectPrefsUtil(MyPlantDatasource instance, PrefsUtil prefsUtil) {
    instance.prefsUtil = prefsUtil;
  }
}
