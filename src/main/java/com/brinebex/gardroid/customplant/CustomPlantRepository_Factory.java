/*
 * Builds CustomPlantRepository instances from four Providers, one per constructor dependency. Each
 * call to get pulls a value from every provider and hands the values to newInstance, so each call
 * yields a new repository that shares dependencies only if the providers return shared objects.
 * create is the static way to wire up the providers, while newInstance builds a repository
 * directly from dependencies that are already resolved. The empty ScopeMetadata and
 * QualifierMetadata annotations record no scope and no qualifiers for the repository.
 */
package com.brinebex.gardroid.customplant;

import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.plant.companion.CompanionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomPlantRepository_Factory implements Factory<CustomPlantRepository> {
  /**
   * Providers are stored instead of values so that each dependency is resolved only when get is
   * called.
   */
  private final Provider<CustomPlantService> customPlantServiceProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<CompanionDataSource> companionDataSourceProvider;

  private final Provider<FoeDataSource> foeDataSourceProvider;

  public CustomPlantRepository_Factory(Provider<CustomPlantService> customPlantServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider) {
    this.customPlantServiceProvider = customPlantServiceProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.companionDataSourceProvider = companionDataSourceProvider;
    this.foeDataSourceProvider = foeDataSourceProvider;
  }

  @Override
  public CustomPlantRepository get() {
    // The argument order must match the CustomPlantRepository constructor: plant service,
    // companion service, companion data source, foe data source.
    return newInstance(customPlantServiceProvider.get(), companionServiceProvider.get(), companionDataSourceProvider.get(), foeDataSourceProvider.get());
  }

  public static CustomPlantRepository_Factory create(
      Provider<CustomPlantService> customPlantServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider) {
    return new CustomPlantRepository_Factory(customPlantServiceProvider, companionServiceProvider, companionDataSourceProvider, foeDataSourceProvider);
  }

  /**
   * Skips the providers entirely, so callers must supply every dependency themselves.
   */
  public static CustomPlantRepository newInstance(CustomPlantService customPlantService,
      CompanionService companionService, CompanionDataSource companionDataSource,
      FoeDataSource foeDataSource) {
    return new CustomPlantRepository(customPlantService, companionService, companionDataSource, foeDataSource);
  }
}
