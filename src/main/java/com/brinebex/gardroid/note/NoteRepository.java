/*
 * Wraps NoteService for the note screens. Create, update and delete pass straight through to the
 * service. List reads are deferred into RxJava Observables, which call the service only when
 * subscribed, on whatever scheduler the subscriber chooses. getNote starts its request at once and
 * reports loading, then success or error, through a new LiveData on each call.
 */
package com.brinebex.gardroid.note;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.note.NoteService;
import com.brinebex.gardroid.note.detail.NoteRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

public class NoteRepository {
    private final NoteService noteService;

    @Inject
    public NoteRepository(NoteService noteService) {
        this.noteService = noteService;
    }

    public void createNote(Note note) {
        noteService.createNote(note);
    }

    public void deleteNote(Note note) {
        noteService.deleteNote(note);
    }

    public void updateNote(Note note) {
        noteService.updateNote(note);
    }

    /**
     * fromCallable waits until subscription to call the service and emits the list as its single
     * item; in RxJava 3 a null return from the callable arrives as an error instead.
     */
    public Observable<List<Note>> getGeneralNotes() {
        return Observable.fromCallable(noteService::getGeneralNotes);
    }

    public Observable<List<Note>> getNotes(Bed bed) {
        return Observable.fromCallable(() -> noteService.getNotes(bed));
    }

    public Observable<List<Note>> getNotes(MyPlant myPlant) {
        return Observable.fromCallable(() -> noteService.getNotes(myPlant));
    }

    /**
     * Loads the requested note asynchronously.
     *
     * @return LiveData holding the {@link Note}
     */
    public LiveData<Resource<Note>> getNote(NoteRequest request) {
        MutableLiveData<Resource<Note>> noteData = new MutableLiveData<>();
        // Loading is set before the request, so an observer sees a state even while the callback
        // is pending. setValue must run on the main thread, so the service has to call back on it.
        noteData.setValue(Resource.loading(null));
        noteService.getNote(request.getNoteId(), new APIObjectCallback<Note>() {
            @Override
            public void onSuccess(Note note) {
                noteData.setValue(Resource.success(note));
            }

            @Override
            public void onError(Exception e) {
                // An error keeps only the exception message and carries no note data.
                noteData.setValue(Resource.error(e.getMessage(), null));
            }
        });
        return noteData;
    }
}
