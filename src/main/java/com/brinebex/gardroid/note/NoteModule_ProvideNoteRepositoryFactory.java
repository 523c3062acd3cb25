/*
 * Produces a NoteRepository by taking a NoteService from its provider and passing it to
 * NoteModule.provideNoteRepository. get() asks the module on every call, and the module builds a
 * new repository each time. The static provideNoteRepository works without a factory instance.
 */
package com.brinebex.gardroid.note;

import com.brinebex.gardroid.model.service.note.NoteService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NoteModule_ProvideNoteRepositoryFactory implements Factory<NoteRepository> {
  private final NoteModule module;

  private final Provider<NoteService> noteServiceProvider;

  public NoteModule_ProvideNoteRepositoryFactory(NoteModule module,
      Provider<NoteService> noteServiceProvider) {
    this.module = module;
    this.noteServiceProvider = noteServiceProvider;
  }

  @Override
  public NoteRepository get() {
    return provideNoteRepository(module, noteServiceProvider.get());
  }

  public static NoteModule_ProvideNoteRepositoryFactory create(NoteModule module,
      Provider<NoteService> noteServiceProvider) {
    return new NoteModule_ProvideNoteRepositoryFactory(module, noteServiceProvider);
  }

  public static NoteRepository provideNoteRepository(NoteModule instance,
      NoteService noteService) {
    // Throws NullPointerException instead of returning a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNoteRepository(noteService));
  }
}
