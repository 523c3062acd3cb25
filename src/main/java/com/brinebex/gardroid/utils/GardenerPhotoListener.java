/*
 * Handles a successful Play services task that yields a Uri for a plant photo. It passes the held
 * Gardener, the plant and that Uri to one of two static Gardener handlers, chosen by the type
 * given at construction.
 */
package com.brinebex.gardroid.utils;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.brinebex.gardroid.model.pojo.MyPlant;

public final /* synthetic */ class GardenerPhotoListener implements OnSuccessListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ Gardener gardener;
    public final /* synthetic */ MyPlant myPlant;

    public GardenerPhotoListener(Gardener gardener, MyPlant myPlant, int type) {
        this.type = type;
        this.gardener = gardener;
        this.myPlant = myPlant;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Type 0 routes the Uri to applyThumbnail, and any other value goes to applyImage. The
        // task result is cast to Uri, so a task with a different result type fails here with
        // ClassCastException.
        switch (this.type) {
            case 0:
                Gardener.applyThumbnail(this.gardener, this.myPlant, (Uri) obj);
                return;
            default:
                Gardener.applyImage(this.gardener, this.myPlant, (Uri) obj);
                return;
        }
    }
}
