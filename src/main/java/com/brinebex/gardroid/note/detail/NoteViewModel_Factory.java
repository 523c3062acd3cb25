/*
 * Supplies NoteViewModel instances to Dagger from two providers, one for the Application and one
 * for the NoteRepository. Each get() asks both providers for a current value and passes them to
 * newInstance, so the factory keeps no view model of its own. The static create and newInstance
 * let wiring code obtain either the factory or a single instance directly.
 */
package com.brinebex.gardroid.note.detail;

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
public final class NoteViewModel_Factory implements Factory<NoteViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NoteRepository> repositoryProvider;

  public NoteViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NoteRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NoteViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static NoteViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NoteRepository> repositoryProvider) {
    return new NoteViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Arguments are passed in constructor order, with the application first and the repository
   * second.
   */
  public static NoteViewModel newInstance(Application application, NoteRepository repository) {
    return new NoteViewModel(application, repository);
  }
}
