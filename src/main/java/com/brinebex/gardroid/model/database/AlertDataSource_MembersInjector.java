/*
 * Sets the injectable fields of an AlertDataSource that already exists. It first fills the
 * databaseHelper field inherited from BasicDataSource, using that class's static setter, and then
 * fills AlertDataSource's own dataSource field. Both values are fetched from their providers again
 * on each injectMembers call.
 */
package com.brinebex.gardroid.model.database;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AlertDataSource_MembersInjector implements MembersInjector<AlertDataSource> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<MyPlantDatasource> dataSourceProvider;

  public AlertDataSource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<MyPlantDatasource> dataSourceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<AlertDataSource> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<MyPlantDatasource> dataSourceProvider) {
    return new AlertDataSource_MembersInjector(databaseHelperProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(AlertDataSource instance) {
    // The inherited field is set before the subclass field, following Dagger's rule of injecting
    // supertype members first.
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.database.AlertDataSource.dataSource")
  public static void injectDataSource(AlertDataSource instance, MyPlantDatasource dataSource) {
    // Direct assignment requires the field to be visible within this package.
    instance.dataSource = dataSource;
  }
}
