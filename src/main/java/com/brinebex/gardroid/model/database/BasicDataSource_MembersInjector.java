/*
 * Fills the databaseHelper field of an existing BasicDataSource from a Provider. Subclass
 * injectors such as AlertDataSource_MembersInjector call the static injectDatabaseHelper too, so
 * this field is assigned in one place for the whole hierarchy.
 */
package com.brinebex.gardroid.model.database;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BasicDataSource_MembersInjector implements MembersInjector<BasicDataSource> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public BasicDataSource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<BasicDataSource> create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new BasicDataSource_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(BasicDataSource instance) {
    // A helper is requested from the provider on each call; whether instances are shared depends
    // on that provider's scope.
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.database.BasicDataSource.databaseHelper")
  public static void injectDatabaseHelper(BasicDataSource instance,
      DatabaseHelper databaseHelper) {
    // Plain field assignment, which needs databaseHelper to be visible within this package.
    instance.databaseHelper = databaseHelper;
  }
}
