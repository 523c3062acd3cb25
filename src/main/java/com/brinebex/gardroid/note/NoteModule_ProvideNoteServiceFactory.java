/*
 * Supplies the NoteService binding for Dagger: both get() and the static provideNoteService call
 * NoteModule.provideNoteService on the held module. The result passes a null check before it is
 * returned, and the scope metadata marks the binding as a singleton.
 */
package com.brinebex.gardroid.note;

import com.brinebex.gardroid.model.service.note.NoteService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NoteModule_ProvideNoteServiceFactory implements Factory<NoteService> {
  private final NoteModule module;

  public NoteModule_ProvideNoteServiceFactory(NoteModule module) {
    this.module = module;
  }

  @Override
  public NoteService get() {
    return provideNoteService(module);
  }

  public static NoteModule_ProvideNoteServiceFactory create(NoteModule module) {
    return new NoteModule_ProvideNoteServiceFactory(module);
  }

  public static NoteService provideNoteService(NoteModule instance) {
    // checkNotNullFromProvides throws when the module method returns null, so a null service fails
    // here instead of later inside NoteRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideNoteService());
  }
}
