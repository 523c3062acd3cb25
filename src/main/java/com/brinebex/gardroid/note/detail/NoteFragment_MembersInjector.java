/*
 * Fills NoteFragment's injected field for Dagger. injectMembers takes a value from the provider on
 * every call and assigns it through injectFactory.
 */
package com.brinebex.gardroid.note.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NoteFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NoteFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NoteFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The direct field write only compiles because NoteFragment.factory is not private and this
   * class is in the same package.
   */
  @InjectedFieldSignature("com.brinebex.gardroid.note.detail.NoteFragment.factory")
  public static void injectFactory(NoteFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
