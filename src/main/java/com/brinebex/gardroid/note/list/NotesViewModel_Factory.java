/*
 * Supplies NotesViewModel instances to Dagger from an Application provider and a NoteRepository
 * provider. Each get() reads both providers and builds a new view model through newInstance, so
 * nothing is cached here. The static create and newInstance let wiring code obtain the factory or
 * a single instance directly.
 */
package com.brinebex.gardroid.note.list;

import android.app.Application;

import com.brinebex.gardroid.note.NoteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotesViewModel_Factory implements Factory<NotesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NoteRepository> repositoryProvider;

  public NotesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NoteRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotesViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static NotesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NoteRepository> repositoryProvider) {
    return new NotesViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static NotesViewModel newInstance(Application application, NoteRepository repository) {
    // The application goes first and the repository second, matching the constructor's argument
    // order.
    return new NotesViewModel(application, repository);
  }
}
