/*
 * Sets the factory field of a CompanionPickerFragment from a provider of
 * ViewModelProvider.Factory. injectMembers fetches a value and hands it to injectFactory, which
 * writes the field directly. Until injectMembers has run on a fragment, its factory field is not
 * set by this class.
 */
package com.brinebex.gardroid.customplant.create.picker;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CompanionPickerFragment_MembersInjector implements MembersInjector<CompanionPickerFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CompanionPickerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CompanionPickerFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CompanionPickerFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CompanionPickerFragment instance) {
    // A new provider lookup happens on each call, so injecting the same fragment twice overwrites
    // the field with whatever the provider returns then.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field written below, so it has to stay
   * in step with that field.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.customplant.create.picker.CompanionPickerFragment.factory")
  public static void injectFactory(CompanionPickerFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
