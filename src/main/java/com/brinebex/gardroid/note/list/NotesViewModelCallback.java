/*
 * Routes one RxJava callback to a NotesViewModel method picked by the kind code, so one class can
 * serve as the subscribe, success and error consumer of a notes refresh.
 */
package com.brinebex.gardroid.note.list;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class NotesViewModelCallback implements Consumer {
    public final int kind;
    public final NotesViewModel viewModel;

    public NotesViewModelCallback(NotesViewModel notesViewModel, int kind) {
        this.kind = kind;
        this.viewModel = notesViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a Disposable, 1 a List, and every other value a Throwable; an argument of
        // the wrong type fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                this.viewModel.onRefreshStarted((Disposable) obj);
                return;
            case 1:
                this.viewModel.onNotesLoaded((List) obj);
                return;
            default:
                this.viewModel.handleRefreshError((Throwable) obj);
                return;
        }
    }
}
