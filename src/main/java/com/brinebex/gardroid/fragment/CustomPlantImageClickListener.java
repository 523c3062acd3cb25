/*
 * Routes clicks on the custom plant image screen to static handlers on
 * CreateCustomPlantImageFragment, handing over the fragment and the clicked view. The id given at
 * construction never changes and decides the handler, so one instance is made per view or action.
 */
package com.brinebex.gardroid.fragment;

import android.view.View;

// Dispatches view clicks to the handler selected by id
public final class CustomPlantImageClickListener implements View.OnClickListener {
    public final int id;
    public final CreateCustomPlantImageFragment fragment;

    public CustomPlantImageClickListener(CreateCustomPlantImageFragment createCustomPlantImageFragment, int id) {
        this.id = id;
        this.fragment = createCustomPlantImageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 7 select image, image edit, add companion, add foe, gallery, camera, image
        // remove and companions. Every other id, including negatives and anything from 8 upward,
        // lands on the foes handler.
        switch (this.id) {
            case 0:
                CreateCustomPlantImageFragment.onImageClick(this.fragment, view);
                return;
            case 1:
                CreateCustomPlantImageFragment.onImageEditClick(this.fragment, view);
                return;
            case 2:
                CreateCustomPlantImageFragment.onCompanionsAddClick(this.fragment, view);
                return;
            case 3:
                CreateCustomPlantImageFragment.onFoesAddClick(this.fragment, view);
                return;
            case 4:
                CreateCustomPlantImageFragment.onGalleryClick(this.fragment, view);
                return;
            case 5:
                CreateCustomPlantImageFragment.onCameraClick(this.fragment, view);
                return;
            case 6:
                CreateCustomPlantImageFragment.onImageRemoveClick(this.fragment, view);
                return;
            case 7:
                CreateCustomPlantImageFragment.onCompanionsClick(this.fragment, view);
                return;
            default:
                CreateCustomPlantImageFragment.onFoesClick(this.fragment, view);
                return;
        }
    }
}
