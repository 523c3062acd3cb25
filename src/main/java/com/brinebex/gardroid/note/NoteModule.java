/*
 * Binds NoteService to NoteServiceImpl and builds NoteRepository on top of it. Both are
 * singletons, so every injection point in the component shares one service and one repository.
 */
package com.brinebex.gardroid.note;

import com.brinebex.gardroid.model.service.note.NoteService;
import com.brinebex.gardroid.model.service.note.NoteServiceImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NoteModule {
    @Provides
    @Singleton
    public NoteRepository provideNoteRepository(NoteService noteService) {
        return new NoteRepository(noteService);
    }

    @Provides
    @Singleton
    public NoteService provideNoteService() {
        return new NoteServiceImpl();
    }
}
