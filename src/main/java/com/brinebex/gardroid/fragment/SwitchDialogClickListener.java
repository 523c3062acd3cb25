/*
 * Closes the dialog whose button was pressed, and holds no reference to any fragment.
 */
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
        // Every branch, including default, calls dismiss, so the id does not change the outcome
        // and the button index is ignored.
        switch (this.id) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
