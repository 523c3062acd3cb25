/*
 * Sets the DatabaseHelper on a BedDataSource that already exists, fetching the helper from its
 * provider on each injectMembers call and handing the assignment to
 * BasicDataSource_MembersInjector.
 */
package com.brinebex.gardroid.model.database;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BedDataSource_MembersInjector implements MembersInjector<BedDataSource> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public BedDataSource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<BedDataSource> create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new BedDataSource_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(BedDataSource instance) {
    // Only the inherited helper is injected here; the garden source and preferences come through
    // the constructor.
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
  }
}
