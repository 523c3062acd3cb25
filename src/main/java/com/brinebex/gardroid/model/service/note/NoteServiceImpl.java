package com.brinebex.gardroid.model.service.note;

import android.os.AsyncTask;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.service.APIObjectCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * Implementation of the NoteService
 */
public class NoteServiceImpl implements NoteService {
    @Inject
    NoteDataSource noteDataSource;
    private static WeakReference<NoteServiceImpl> serviceReference;

    /**
     * Constructor creates instance and injects dependency
     */
    public NoteServiceImpl(){
        Injector.component().inject(this);
        serviceReference = new WeakReference<>(this);
    }

    public static WeakReference getServiceReference() {
        return serviceReference;
    }

    /**
     * Retrieves a note with a given ID
     *
     * @param id      note's id
     * @param callback APIObjectCallback to handle the returned note
     */
    @Override
    public void getNote(long id, APIObjectCallback<Note> callback) {
        new LoadNoteTask(callback).execute(Long.toString(id));
    }

    /**
     * Get all notes for a specific bed
     *
     * @param bed desired bed
     * @return list of notes
     */
    @Override
    public List<Note> getNotes(Bed bed) {
        return noteDataSource.getAllNotesForBed(bed);
    }

    /**
     * Get all notes for a specific plant
     *
     * @param myPlant desired plant
     * @return list of notes
     */
    @Override
    public List<Note> getNotes(MyPlant myPlant) {
        return noteDataSource.getAllNotesForMyPlant(myPlant);
    }

    /**
     * Get all notes that aren't associated with a specific bed or plant
     *
     * @return list of notes
     */
    @Override
    public List<Note> getGeneralNotes() {
        return noteDataSource.getGeneralNotes();
    }

    /**
     * Create a note in the database
     *
     * @param note note to create
     */
    @Override
    public void createNote(Note note) {
        noteDataSource.insert(note);
    }

    /**
     * Delete a note from the database
     *
     * @param note note to delete
     */
    @Override
    public void deleteNote(Note note) {
        noteDataSource.delete(note);
    }

    /**
     * Update a note in the database
     *
     * @param note note to update
     */
    @Override
    public void updateNote(Note note) {
        noteDataSource.update(note);
    }

    /**
     * Get all notes for a specific plant
     *
     * @param myPlant desired plant
     * @return list of notes
     */
    @Override
    public List<Note> getNotesForPlant(MyPlant myPlant) {
        return noteDataSource.getAllNotesForMyPlant(myPlant);
    }


    public static class LoadNoteTask extends AsyncTask<String, Void, Note> {
        private final APIObjectCallback<Note> callback;

        /**
         * Constructor takes a callback for a note
         * @param callback callback for a note
         */
        public LoadNoteTask(APIObjectCallback<Note> callback) {
            this.callback = callback;
        }

        /**
         * Retrieves a note from the database
         * @param objects id of note
         * @return the note requested
         */
        @Override
        public Note doInBackground(String... objects) {
            NoteServiceImpl noteService = (NoteServiceImpl) NoteServiceImpl.getServiceReference().get();
            if (noteService != null) {
                return noteService.noteDataSource.getNote(objects[0]);
            }
            return null;
        }

        /**
         * Provides the results to the callback function
         * @param note the requested object
         */
        @Override
        public void onPostExecute(Note note) {
            super.onPostExecute(note);
            if (note != null) {
                this.callback.onSuccess(note);
            } else {
                this.callback.onError(new Exception("Note not found"));
            }
        }
    }

}
