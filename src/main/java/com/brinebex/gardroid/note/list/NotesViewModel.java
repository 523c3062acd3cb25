/*
 * Loads and changes the notes of one bed, or the general notes, and publishes each outcome as a
 * Resource in a LiveData. refreshNotes picks the repository query from the bedId and runs it on
 * the io scheduler, delivering on the main thread: loading at subscription, then success or error.
 * Deletes and saves call the repository and then refresh. All subscriptions are kept in a
 * CompositeDisposable that onCleared clears.
 */
package com.brinebex.gardroid.note.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.note.NoteRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * ViewModel for notes list
 */

public class NotesViewModel extends AndroidViewModel {
    private final NoteRepository repository;
    private final MutableLiveData<Resource<List<Note>>> notes;
    private final CompositeDisposable disposable;

    @Inject
    public NotesViewModel(@NonNull Application application, NoteRepository repository) {
        super(application);
        this.repository = repository;

        notes = new MutableLiveData<>();

        disposable = new CompositeDisposable();
    }

    void onRefreshStarted(Disposable disposable) {
        // Emits LOADING with no data when a query is subscribed; setValue must be called on the
        // main thread.
        notes.setValue(Resource.loading(null));
    }
    void onNotesLoaded(List<Note> list) {
        notes.setValue(Resource.success(list));
    }
    void handleRefreshError(Throwable throwable) {
        // Only the throwable's message is kept, and it may be null.
        notes.setValue(Resource.error(throwable.getMessage(), null));
    }

    public void deleteNote(final Note note, long bedId) {
        repository.deleteNote(note);
        refreshNotes(bedId);
    }

    public LiveData<Resource<List<Note>>> getNotes() {
        return notes;
    }

    public void loadNotes(long bedId) {
        // Only the first call queries, and later calls keep the cached Resource.
        if (notes.getValue() == null) refreshNotes(bedId);
    }

    @Override
    public void onCleared() {
        disposable.clear();
        super.onCleared();
    }

    public void refreshNotes(long bedId) {
        // A bedId of 0 or below selects the general notes; for example, bedId 5 queries the notes
        // of new Bed(5).
        disposable.add((bedId > 0 ? repository.getNotes(new Bed(bedId)) : repository.getGeneralNotes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRefreshStarted)
                .subscribe(this::onNotesLoaded, this::handleRefreshError));
    }

    public void saveNote(final Note note) {
        repository.createNote(note);
        // Always refreshes with 0, so the general notes are shown whatever bed the note has.
        refreshNotes(0);
    }

    public void saveNote(final Note note, final long bedId) {
        // For a positive bedId, the note is attached to a Bed carrying only that id before it is
        // stored.
        if (bedId > 0) {
            Bed bed = new Bed();
            bed.setId(bedId);
            note.setBed(bed);
        }

        repository.createNote(note);
        refreshNotes(bedId);
    }
}
