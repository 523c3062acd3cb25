/*
 * Dagger factory for the CompanionService binding: get() fetches a CompanionDataSource and a
 * FoeDataSource and hands them to PlantModule.provideCompanionService. ScopeMetadata records the
 * Singleton scope, but this class builds a new service on every get(). Sharing one instance
 * therefore depends on the component wrapping this factory in a caching provider.
 */
package com.brinebex.gardroid.plant;

import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.plant.companion.CompanionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlantModule_ProvideCompanionServiceFactory implements Factory<CompanionService> {
  private final PlantModule module;

  private final Provider<CompanionDataSource> companionDataSourceProvider;

  private final Provider<FoeDataSource> foeDataSourceProvider;

  public PlantModule_ProvideCompanionServiceFactory(PlantModule module,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider) {
    this.module = module;
    this.companionDataSourceProvider = companionDataSourceProvider;
    this.foeDataSourceProvider = foeDataSourceProvider;
  }

  @Override
  public CompanionService get() {
    // Both data sources are resolved again on every call rather than being held in fields.
    return provideCompanionService(module, companionDataSourceProvider.get(), foeDataSourceProvider.get());
  }

  public static PlantModule_ProvideCompanionServiceFactory create(PlantModule module,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider) {
    return new PlantModule_ProvideCompanionServiceFactory(module, companionDataSourceProvider, foeDataSourceProvider);
  }

  public static CompanionService provideCompanionService(PlantModule instance,
      CompanionDataSource companionDataSource, FoeDataSource foeDataSource) {
    // A null result from the module stops with NullPointerException instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionService(companionDataSource, foeDataSource));
  }
}
