/*
 * Builds a CustomPlantRepository on demand. The factory keeps the module and one provider per
 * constructor dependency, and each get call resolves all four providers and passes the results to
 * the module's provideCustomPlantRepository. The Singleton scope metadata marks the binding as
 * single-instance, but this class itself caches nothing, so every get builds a new repository.
 */
package com.brinebex.gardroid.customplant;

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
public final class CustomPlantModule_ProvideCustomPlantRepositoryFactory implements Factory<CustomPlantRepository> {
  /**
   * The module instance whose provideCustomPlantRepository does the actual construction.
   */
  private final CustomPlantModule module;

  private final Provider<CustomPlantService> customPlantServiceProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<CompanionDataSource> companionDataSourceProvider;

  private final Provider<FoeDataSource> foeDataSourceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public CustomPlantModule_ProvideCustomPlantRepositoryFactory(CustomPlantModule module,
      Provider<CustomPlantService> customPlantServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider) {
    this.module = module;
    this.customPlantServiceProvider = customPlantServiceProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.companionDataSourceProvider = companionDataSourceProvider;
    this.foeDataSourceProvider = foeDataSourceProvider;
  }

  @Override
  public CustomPlantRepository get() {
    // Providers are resolved in argument order: service, companion service, companion data source,
    // then foe data source.
    return provideCustomPlantRepository(module, customPlantServiceProvider.get(), companionServiceProvider.get(), companionDataSourceProvider.get(), foeDataSourceProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor.
   */
  public static CustomPlantModule_ProvideCustomPlantRepositoryFactory create(CustomPlantModule module,
      Provider<CustomPlantService> customPlantServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<CompanionDataSource> companionDataSourceProvider,
      Provider<FoeDataSource> foeDataSourceProvider) {
    return new CustomPlantModule_ProvideCustomPlantRepositoryFactory(module, customPlantServiceProvider, companionServiceProvider, companionDataSourceProvider, foeDataSourceProvider);
  }

  /**
   * Calls the module method and rejects a null result through checkNotNullFromProvides, so a null
   * return fails here instead of reaching callers.
   */
  public static CustomPlantRepository provideCustomPlantRepository(CustomPlantModule instance,
      CustomPlantService customPlantService, CompanionService companionService,
      CompanionDataSource companionDataSource, FoeDataSource foeDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomPlantRepository(customPlantService, companionService, companionDataSource, foeDataSource));
  }
}
