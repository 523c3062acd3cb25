/*
 * Click listener that forwards each click, together with its view, to one of three static handlers
 * on CreatePlantActivity chosen by the integer fixed at construction, so one class serves the
 * previous, next and save buttons.
 */
package com.brinebex.gardroid.customplant.create;

import android.view.View;

// Dispatches view clicks to the handler selected by id
public final class CreatePlantClickListener implements View.OnClickListener {
    // 0: previous, 1: next, otherwise: save
    public final int id;
    /**
     * The activity is held strongly for as long as the listener stays attached to a view.
     */
    public final CreatePlantActivity activity;

    public CreatePlantClickListener(CreatePlantActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CreatePlantActivity.dispatchPrevClick(this.activity, view);
                return;
            case 1:
                CreatePlantActivity.dispatchNextClick(this.activity, view);
                return;
            // Any id other than 0 or 1, negatives included, falls through to the save handler.
            default:
                CreatePlantActivity.dispatchSaveClick(this.activity, view);
                return;
        }
    }
}
