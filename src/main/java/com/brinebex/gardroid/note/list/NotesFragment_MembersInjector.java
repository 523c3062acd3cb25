/*
 * Sets the factory field of a NotesFragment for Dagger. injectMembers takes a
 * ViewModelProvider.Factory from the provider on each call and hands it to the static
 * injectFactory, which writes the field directly. Because of that, the field has to be visible
 * within the package.
 */
package com.brinebex.gardroid.note.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NotesFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NotesFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NotesFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.note.list.NotesFragment.factory")
  public static void injectFactory(NotesFragment instance, ViewModelProvider.Factory factory) {
    // Plain assignment, so a later call overwrites whatever factory was set before.
    instance.factory = factory;
  }
}
