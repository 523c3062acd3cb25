/*
 * Sets the injected fields of a CustomPlantDataSource. It holds one provider each for
 * DatabaseHelper, CompanionDataSource and CustomPlantLocalDataSource. injectMembers calls get on
 * every provider per call and assigns the results, with the database helper assigned first through
 * BasicDataSource_MembersInjector, before the two fields declared on CustomPlantDataSource. The
 * static inject methods each assign one field, and their InjectedFieldSignature annotation names
 * the field they write.
 */
package com.brinebex.gardroid.model.database;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomPlantDataSource_MembersInjector implements MembersInjector<CustomPlantDataSource> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<CompanionDataSource> companionDataSourceProvider;

  private final Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider;

  public CustomPlantDataSource_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.companionDataSourceProvider = companionDataSourceProvider;
    this.customPlantLocalDataSourceProvider = customPlantLocalDataSourceProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the same three providers in the same order.
   */
  public static MembersInjector<CustomPlantDataSource> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<CustomPlantLocalDataSource> customPlantLocalDataSourceProvider) {
    return new CustomPlantDataSource_MembersInjector(databaseHelperProvider, companionDataSourceProvider, customPlantLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(CustomPlantDataSource instance) {
    // The base-class field is set first, ahead of the subclass fields below.
    BasicDataSource_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectCompanionDataSource(instance, companionDataSourceProvider.get());
    injectCustomPlantLocalDataSource(instance, customPlantLocalDataSourceProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.database.CustomPlantDataSource.companionDataSource")
  public static void injectCompanionDataSource(CustomPlantDataSource instance,
      CompanionDataSource companionDataSource) {
    instance.companionDataSource = companionDataSource;
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.database.CustomPlantDataSource.customPlantLocalDataSource")
  public static void injectCustomPlantLocalDataSource(CustomPlantDataSource instance,
      CustomPlantLocalDataSource customPlantLocalDataSource) {
    instance.customPlantLocalDataSource = customPlantLocalDataSource;
  }
}
