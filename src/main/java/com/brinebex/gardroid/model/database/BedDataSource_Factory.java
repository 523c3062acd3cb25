/*
 * Builds BedDataSource objects for Dagger: get() takes a GardenDataSource and a PrefsUtil from
 * their providers for the constructor, then sets the DatabaseHelper on the new object through
 * BasicDataSource_MembersInjector.
 */
package com.brinebex.gardroid.model.database;

import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BedDataSource_Factory implements Factory<BedDataSource> {
  private final Provider<GardenDataSource> gardenDataSourceProvider;

  private final Provider<PrefsUtil> prefsUtilProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Holds only providers; nothing is fetched until get() is called.
   */
  public BedDataSource_Factory(Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    this.gardenDataSourceProvider = gardenDataSourceProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public BedDataSource get() {
    // Each call builds a new object, and the helper is set only after the constructor has
    // returned.
    BedDataSource instance = newInstance(gardenDataSourceProvider.get(), prefsUtilProvider.get());
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  public static BedDataSource_Factory create(Provider<GardenDataSource> gardenDataSourceProvider,
      Provider<PrefsUtil> prefsUtilProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    return new BedDataSource_Factory(gardenDataSourceProvider, prefsUtilProvider, databaseHelperProvider);
  }

  /**
   * Calls the constructor alone, leaving the DatabaseHelper injection to the caller.
   */
  public static BedDataSource newInstance(GardenDataSource aGardenDataSource, PrefsUtil aPrefs) {
    return new BedDataSource(aGardenDataSource, aPrefs);
  }
}
