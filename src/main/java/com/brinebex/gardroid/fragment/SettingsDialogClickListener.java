/*
 * Forwards a restore dialog's button click to one of SettingsFragment's two restore handlers, with
 * or without overwrite. The dialog and button index pass through unchanged.
 */
package com.brinebex.gardroid.fragment;

import android.content.DialogInterface;

// Dispatches dialog clicks to the handler selected by id
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsDialogClickListener(SettingsFragment settingsFragment, int id) {
        this.id = id;
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only id 0 picks the overwriting restore, and every other id picks the non-overwriting
        // one.
        switch (this.id) {
            case 0:
                SettingsFragment.onRestoreWithOverwriteClick(this.fragment, dialogInterface, i);
                return;
            default:
                SettingsFragment.onRestoreWithoutOverwriteClick(this.fragment, dialogInterface, i);
                return;
        }
    }
}
