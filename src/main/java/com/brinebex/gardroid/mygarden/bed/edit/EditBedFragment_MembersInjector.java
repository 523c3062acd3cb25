/*
 * Injects the view-model factory into the fragment's package-private field, taking a fresh
 * instance from the provider on each call to injectMembers.
 */
package com.brinebex.gardroid.mygarden.bed.edit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditBedFragment_MembersInjector implements MembersInjector<EditBedFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditBedFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditBedFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditBedFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditBedFragment instance) {
    // One provider lookup per injection. Whether that returns a shared or a new factory depends on
    // the provider's binding.
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.bed.edit.EditBedFragment.factory")
  public static void injectFactory(EditBedFragment instance, ViewModelProvider.Factory factory) {
    // Direct field assignment, which works because the field is package-private and in the same
    // package.
    instance.factory = factory;
  }
}
