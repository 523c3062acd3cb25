/*
 * Provides the note shown on the detail screen. Callers post a NoteRequest through setNoteRequest,
 * and getNote exposes LiveData that switches to the matching stored note or to a new unsaved one.
 * saveNote chooses between create and update by id, and deletion goes straight to the repository.
 */
package com.brinebex.gardroid.note.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.note.NoteRepository;
import com.brinebex.gardroid.utils.AbsentLiveData;

import javax.inject.Inject;

/**
 * ViewModel for single note details
 */

public class NoteViewModel extends AndroidViewModel {
    private final NoteRepository repository;
    private final MutableLiveData<NoteRequest> noteRequest;
    private LiveData<Resource<Note>> note;

    @Inject
    public NoteViewModel(@NonNull Application application, NoteRepository repository) {
        super(application);
        this.repository = repository;
        noteRequest = new MutableLiveData<>();

        // switchMap re-runs loadNote each time the request changes, so observers of getNote keep
        // one LiveData while its source is swapped underneath.
        note = Transformations.switchMap(noteRequest, request -> loadNote(repository, request));
    }

    private LiveData<Resource<Note>> loadNote(NoteRepository repository, NoteRequest request) {
        // A null request yields an empty LiveData instead of a repository lookup.
        if (request == null) return AbsentLiveData.create();
        // Only positive ids refer to stored notes; zero or negative means the note does not exist
        // yet.
        if (request.getNoteId() > 0) {
            return repository.getNote(request);
        } else {
            // No stored note yet: hand out a fresh one linked to the requested plant or bed
            MutableLiveData<Resource<Note>> mutableLiveData = new MutableLiveData<>();
            final Note note = new Note();
            if (request.getMyPlantId() > 0) note.setMyPlant(new MyPlant(request.getMyPlantId()));
            if (request.getBedId() > 0) note.setBed(new Bed(request.getBedId()));
            mutableLiveData.setValue(Resource.success(note));
            return mutableLiveData;
        }
    }

    public void deleteNote(Note note) {
        repository.deleteNote(note);
    }

    public LiveData<Resource<Note>> getNote() {
        return note;
    }

    public void saveNote(Note note) {
        // A note built by loadNote keeps id 0 and is created; any positive id updates the existing
        // note.
        if (note.getId() > 0) {
            repository.updateNote(note);
        } else {
            repository.createNote(note);
        }
    }

    public void setNoteRequest(final NoteRequest noteRequest) {
        // An equal request is ignored so the same note is not loaded again; equality depends on
        // NoteRequest.equals, and the argument must not be null once a value is set.
        if (this.noteRequest.getValue() != null && noteRequest.equals(this.noteRequest.getValue())) {
            return;
        }
        this.noteRequest.setValue(noteRequest);
    }
}
