/*
 * Dagger factory that builds EditBedViewModel from a BedRepository provider. create wraps a
 * provider in the factory, and get passes the provider's repository to newInstance, which calls
 * the constructor directly.
 */
package com.brinebex.gardroid.mygarden.bed.edit;

import com.brinebex.gardroid.mygarden.bed.BedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditBedViewModel_Factory implements Factory<EditBedViewModel> {
  private final Provider<BedRepository> bedRepositoryProvider;

  public EditBedViewModel_Factory(Provider<BedRepository> bedRepositoryProvider) {
    this.bedRepositoryProvider = bedRepositoryProvider;
  }

  @Override
  public EditBedViewModel get() {
    // The provider is asked for a repository on every call, so whether view models share one
    // depends on the provider's scope.
    return newInstance(bedRepositoryProvider.get());
  }

  public static EditBedViewModel_Factory create(Provider<BedRepository> bedRepositoryProvider) {
    return new EditBedViewModel_Factory(bedRepositoryProvider);
  }

  public static EditBedViewModel newInstance(BedRepository bedRepository) {
    return new EditBedViewModel(bedRepository);
  }
}
