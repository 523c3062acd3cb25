/*
 * Success handler for an image-uri task: it stores the uri string on the held MyPlant, as image or
 * thumbnail depending on action, then persists the plant through the service's myPlantDatasource.
 */
package com.brinebex.gardroid.model.service;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.brinebex.gardroid.model.pojo.MyPlant;

/**
 * Forwards a resolved image uri to the matching handler, chosen by action.
 */
public final class ImageUriSuccessListener implements OnSuccessListener {
    /**
     * Only 1 writes the image; 0 and every other value write the thumbnail.
     */
    public final int action;
    public final MyPlant plant;
    public final LocalDatastoreService service;

    public ImageUriSuccessListener(MyPlant plant, LocalDatastoreService service, int action) {
        this.action = action;
        this.plant = plant;
        this.service = service;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.action) {
            case 0:
                // The cast throws ClassCastException if the task yields anything but a Uri, and
                // myPlantDatasource must already be injected or update throws
                // NullPointerException.
                this.plant.setThumbnail(((Uri) obj).toString());
                this.service.myPlantDatasource.update(this.plant);
                return;
            case 1:
                this.plant.setImage(((Uri) obj).toString());
                this.service.myPlantDatasource.update(this.plant);
                return;
            default:
                this.plant.setThumbnail(((Uri) obj).toString());
                this.service.myPlantDatasource.update(this.plant);
                return;
        }
    }
}
