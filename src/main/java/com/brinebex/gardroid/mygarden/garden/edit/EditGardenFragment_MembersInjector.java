/*
 * Dagger-generated injector that fills EditGardenFragment's factory field. create wraps a
 * provider; injectMembers takes a ViewModelProvider.Factory from it on each call and passes it to
 * injectFactory, which assigns the package-private field directly.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditGardenFragment_MembersInjector implements MembersInjector<EditGardenFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditGardenFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditGardenFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditGardenFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditGardenFragment instance) {
    // get() is called once per injection; whether the same factory comes back depends on the
    // provider's binding.
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.mygarden.garden.edit.EditGardenFragment.factory")
  public static void injectFactory(EditGardenFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
