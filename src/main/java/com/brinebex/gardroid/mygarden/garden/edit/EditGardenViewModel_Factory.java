/*
 * Dagger-generated factory for EditGardenViewModel. get asks the provider for a GardenRepository
 * on each call and builds a new view model with it through newInstance. newInstance can also be
 * called directly when a repository is at hand; create only wraps the provider.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import com.brinebex.gardroid.mygarden.garden.GardenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditGardenViewModel_Factory implements Factory<EditGardenViewModel> {
  private final Provider<GardenRepository> gardenRepositoryProvider;

  public EditGardenViewModel_Factory(Provider<GardenRepository> gardenRepositoryProvider) {
    this.gardenRepositoryProvider = gardenRepositoryProvider;
  }

  @Override
  public EditGardenViewModel get() {
    // Every call constructs a new view model instance.
    return newInstance(gardenRepositoryProvider.get());
  }

  public static EditGardenViewModel_Factory create(
      Provider<GardenRepository> gardenRepositoryProvider) {
    return new EditGardenViewModel_Factory(gardenRepositoryProvider);
  }

  public static EditGardenViewModel newInstance(GardenRepository gardenRepository) {
    return new EditGardenViewModel(gardenRepository);
  }
}
