/*
 * Forwards a dialog button click to one of two unrelated owners. The id decides both the handler
 * and how the stored target is cast.
 */
package com.brinebex.gardroid.fragment;

import android.content.DialogInterface;

// Dispatches dialog clicks to the handler selected by id
public final class EditBackupDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object target;

    public EditBackupDialogClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With id 0 the target must be an AbstractEditFragment$1, and with any other id a
        // BackupFragment. A mismatch throws ClassCastException when the button is clicked.
        switch (this.id) {
            case 0:
                AbstractEditFragment$1.onConfirmBackClick((AbstractEditFragment$1) this.target, dialogInterface, i);
                return;
            default:
                BackupFragment.onLaunchClick((BackupFragment) this.target, dialogInterface, i);
                return;
        }
    }
}
