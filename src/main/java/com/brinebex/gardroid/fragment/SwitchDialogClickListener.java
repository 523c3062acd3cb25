package com.brinebex.gardroid.fragment;

import android.content.DialogInterface;

// Dispatches dialog clicks to the handler selected by id
public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;

    public SwitchDialogClickListener(int id) {
        this.id = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
                AbstractEditFragment$1.onDismissClick(dialogInterface, i);
                return;
            case 1:
                BackupFragment.onDismissClick(dialogInterface, i);
                return;
            case 2:
                BedDialogFragment.onDismissClick(dialogInterface, i);
                return;
            default:
                RestoreFragment.onDismissClick(dialogInterface, i);
                return;
        }
    }
}
