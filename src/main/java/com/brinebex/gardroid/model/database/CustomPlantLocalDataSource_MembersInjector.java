/*
 * Dagger members injector for CustomPlantLocalDataSource that fills its database helper. It takes
 * the value from the held provider on each injectMembers call and passes it to
 * BasicDataSource_MembersInjector.injectDatabaseHelper, so the injected field comes from the base
 * data source's injector.
 */
package com.brinebex.gardroid.model.database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPlantLocalDataSource_MembersInjector implements MembersInjector<CustomPlantLocalDataSource> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CustomPlantLocalDataSource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<CustomPlantLocalDataSource> create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CustomPlantLocalDataSource_MembersInjector(databaseHelperProvider);
  }

  @Override
  public final void injectMembers(CustomPlantLocalDataSource instance) {
    // Provider.get() is called once per injection, so the instance's scope decides whether
    // injected objects share one helper.
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, this.databaseHelperProvider.get());
  }
}
