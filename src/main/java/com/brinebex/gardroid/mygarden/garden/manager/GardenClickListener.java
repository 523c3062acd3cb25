/*
 * Dispatches a view click to one of six static GardenFragment handlers, chosen by the integer
 * given at construction, so one listener class serves several buttons; the fragment and the
 * clicked view are passed through unchanged.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.view.View;

public final class GardenClickListener
implements View.OnClickListener {
    // Selects which fragment handler receives the click
    public final int classId;
    public final GardenFragment fragment;

    public GardenClickListener(GardenFragment gardenFragment, int classId) {
        this.classId = classId;
        this.fragment = gardenFragment;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 has no body and falls out of the switch to the onCreateNewFabClick call; 1 to 4
        // have their own handlers, and every other value, including negatives and anything above
        // 4, lands in default and calls onUndoFillClick.
        switch (this.classId) {
            default: {
                GardenFragment.onUndoFillClick(this.fragment, view);
                return;
            }
            case 4: {
                GardenFragment.onSnackbarDoneClick(this.fragment, view);
                return;
            }
            case 3: {
                GardenFragment.onOverviewInfoClick(this.fragment, view);
                return;
            }
            case 2: {
                GardenFragment.onStartExistingFabClick(this.fragment, view);
                return;
            }
            case 1: {
                GardenFragment.onCreateBedClick(this.fragment, view);
                return;
            }
            case 0: 
        }
        GardenFragment.onCreateNewFabClick(this.fragment, view);
    }
}
