/*
 * Fills a NoteDataSource's dependencies: injectMembers sets the DatabaseHelper inherited from
 * BasicDataSource first, then the MyPlantDatasource field, taking each from its Provider at the
 * time of the call.
 */
package com.brinebex.gardroid.model.database;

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
public final class NoteDataSource_MembersInjector implements MembersInjector<NoteDataSource> {
  // Supplies the helper passed to BasicDataSource's injector for the inherited field.
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<MyPlantDatasource> datasourceProvider;

  public NoteDataSource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<MyPlantDatasource> datasourceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.datasourceProvider = datasourceProvider;
  }

  public static MembersInjector<NoteDataSource> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<MyPlantDatasource> datasourceProvider) {
    return new NoteDataSource_MembersInjector(databaseHelperProvider, datasourceProvider);
  }

  @Override
  public void injectMembers(NoteDataSource instance) {
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    // Assigns the field directly, which needs it to stay visible within this package.
    injectDatasource(instance, datasourceProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.database.NoteDataSource.datasource")
  public static void injectDatasource(NoteDataSource instance, MyPlantDatasource datasource) {
    instance.datasource = datasource;
  }
}
