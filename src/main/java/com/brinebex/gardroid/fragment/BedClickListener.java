/*
 * Routes a click from one of the bed dialog's views to the matching static handler on
 * BedDialogFragment, passing along the owning fragment and the clicked view. One class serves
 * every button. The int fixed at construction picks which handler runs, so each view gets its own
 * instance.
 */
package com.brinebex.gardroid.fragment;

import android.view.View;

// Dispatches view clicks to the handler selected by id
public final class BedClickListener implements View.OnClickListener {
    public final int id;
    public final BedDialogFragment fragment;

    public BedClickListener(BedDialogFragment bedDialogFragment, int id) {
        this.id = id;
        this.fragment = bedDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 6 map to save, cancel, color, pixel grid, tile quadrants, fill and clear. Any
        // other id, negative or above 6, goes to the keyboard-hiding handler.
        switch (this.id) {
            case 0:
                BedDialogFragment.onSaveClick(this.fragment, view);
                return;
            case 1:
                BedDialogFragment.onCancelClick(this.fragment, view);
                return;
            case 2:
                BedDialogFragment.onColorClick(this.fragment, view);
                return;
            case 3:
                BedDialogFragment.onPixelGridClick(this.fragment, view);
                return;
            case 4:
                BedDialogFragment.onTileQuadrantsClick(this.fragment, view);
                return;
            case 5:
                BedDialogFragment.onFillClick(this.fragment, view);
                return;
            case 6:
                BedDialogFragment.onClearClick(this.fragment, view);
                return;
            default:
                BedDialogFragment.onHideKeyboardClick(this.fragment, view);
                return;
        }
    }
}
