/*
 * Builds CompanionPickerViewModel instances for Dagger from a companion repository provider and a
 * plant repository provider. The constructor, or the static create method, keeps the providers.
 * Each get() call fetches one repository from each provider and passes both to newInstance, which
 * calls the view model constructor.
 */
package com.brinebex.gardroid.customplant.create.picker;

import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.plant.companion.CompanionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompanionPickerViewModel_Factory implements Factory<CompanionPickerViewModel> {
  /**
   * Providers are kept unresolved so that each get() call can fetch repositories anew.
   */
  private final Provider<CompanionRepository> companionRepositoryProvider;

  private final Provider<PlantRepository> plantRepositoryProvider;

  public CompanionPickerViewModel_Factory(
      Provider<CompanionRepository> companionRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider) {
    this.companionRepositoryProvider = companionRepositoryProvider;
    this.plantRepositoryProvider = plantRepositoryProvider;
  }

  @Override
  public CompanionPickerViewModel get() {
    // The companion repository is fetched before the plant repository, and neither is cached, so
    // reuse across view models depends only on each provider's scoping.
    return newInstance(companionRepositoryProvider.get(), plantRepositoryProvider.get());
  }

  public static CompanionPickerViewModel_Factory create(
      Provider<CompanionRepository> companionRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider) {
    return new CompanionPickerViewModel_Factory(companionRepositoryProvider, plantRepositoryProvider);
  }

  /**
   * Builds directly from repositories already in hand; argument order is companion repository
   * first, then plant repository, matching the constructor.
   */
  public static CompanionPickerViewModel newInstance(CompanionRepository companionRepository,
      PlantRepository plantRepository) {
    return new CompanionPickerViewModel(companionRepository, plantRepository);
  }
}
