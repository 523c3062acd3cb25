/*
 * Routes a dialog button click to one of several handlers, chosen by the index fixed at
 * construction, and passes the dialog and the clicked button through unchanged.
 */
package com.brinebex.gardroid.adapter;

import android.content.DialogInterface;

import com.brinebex.gardroid.alert.detail.AlertDayIntervalPickerFragment;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedFragment;
import com.brinebex.gardroid.utils.helper.PlantHelper;

/**
 * Dialog click listener that forwards the click to the handler selected by its index.
 */
public final class ClickActionListener implements DialogInterface.OnClickListener {

    /**
     * Set once in the constructor; onClick branches on it for every click.
     */
    public final int index;

    public ClickActionListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 only dismisses the dialog, and 1 and 3 go to fragment handlers. Every other
        // value, including 2 and negative numbers, falls through to PlantHelper.dismissDialog.
        switch (index) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                AlertDayIntervalPickerFragment.cancelDayInterval(dialog, which);
                break;
            case 3:
                EditBedFragment.onDialogDismiss(dialog, which);
                break;
            default:
                PlantHelper.dismissDialog(dialog, which);
                break;
        }
    }
}
