/*
 * Fills the fragment's view-model factory field from a provider. Each injectMembers call asks the
 * provider for its current value and passes it to the static injectFactory, which assigns the
 * field directly. For that assignment to compile, the field must be reachable from this package.
 */
package com.brinebex.gardroid.mygarden.plant.edit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EditMyPlantFragment_MembersInjector implements MembersInjector<EditMyPlantFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditMyPlantFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditMyPlantFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditMyPlantFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditMyPlantFragment instance) {
    // The provider is queried on every injection, so whether fragments share one factory depends
    // on how that provider is bound.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The static form lets code that already holds a factory assign it without going through a
   * provider.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantFragment.factory")
  public static void injectFactory(EditMyPlantFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
