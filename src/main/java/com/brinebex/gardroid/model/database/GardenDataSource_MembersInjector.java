/*
 * Dagger members injector for GardenDataSource that fills its database helper. On each
 * injectMembers call it takes a value from the held provider and passes it to
 * BasicDataSource_MembersInjector.injectDatabaseHelper.
 */
package com.brinebex.gardroid.model.database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GardenDataSource_MembersInjector implements MembersInjector<GardenDataSource> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public GardenDataSource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<GardenDataSource> create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new GardenDataSource_MembersInjector(databaseHelperProvider);
  }

  @Override
  public final void injectMembers(GardenDataSource instance) {
    // This is the same base-class injection step that the custom plant data source uses, with only
    // the target type changed.
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, this.databaseHelperProvider.get());
  }
}
