/*
 * Routes clicks from a NoteFragment's views to one of three static NoteFragment handlers, picked
 * by the action code fixed at construction, so one listener class serves several views.
 */
package com.brinebex.gardroid.note.detail;

import android.view.View;

public final class NoteFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final NoteFragment fragment;

    public NoteFragmentClickListener(NoteFragment noteFragment, int action) {
        this.action = action;
        this.fragment = noteFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NoteFragment.onClearImageClick(this.fragment, view);
                return;
            case 1:
                NoteFragment.onImageClick(this.fragment, view);
                return;
            // Any action other than 0 or 1, including negative values, falls through to the date
            // handler.
            default:
                NoteFragment.onDateClick(this.fragment, view);
                return;
        }
    }
}
