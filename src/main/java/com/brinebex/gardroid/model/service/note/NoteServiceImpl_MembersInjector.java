/*
 * Fills the single noteDataSource field of a NoteServiceImpl: injectMembers takes a value from the
 * stored provider and hands it to the static setter, which assigns the field directly.
 */
package com.brinebex.gardroid.model.service.note;

import com.brinebex.gardroid.model.database.NoteDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NoteServiceImpl_MembersInjector implements MembersInjector<NoteServiceImpl> {
  private final Provider<NoteDataSource> noteDataSourceProvider;

  public NoteServiceImpl_MembersInjector(Provider<NoteDataSource> noteDataSourceProvider) {
    this.noteDataSourceProvider = noteDataSourceProvider;
  }

  public static MembersInjector<NoteServiceImpl> create(
      Provider<NoteDataSource> noteDataSourceProvider) {
    return new NoteServiceImpl_MembersInjector(noteDataSourceProvider);
  }

  /**
   * get() runs again on every call, so injecting the same instance twice can swap in a different
   * NoteDataSource unless the binding is scoped.
   */
  @Override
  public void injectMembers(NoteServiceImpl instance) {
    injectNoteDataSource(instance, noteDataSourceProvider.get());
  }

  @InjectedFieldSignature("com.brinebex.gardroid.model.service.note.NoteServiceImpl.noteDataSource")
  public static void injectNoteDataSource(
      NoteServiceImpl instance, NoteDataSource noteDataSource) {
    instance.noteDataSource = noteDataSource;
  }
}
