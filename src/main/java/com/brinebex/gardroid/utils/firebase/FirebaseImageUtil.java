package com.brinebex.gardroid.utils.firebase;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.Constants;

/**
 * Firebase Storage references to the pictures of a plant; Glide loads them through
 * {@link com.brinebex.gardroid.glide.GardroidGlideModule}.
 */
public class FirebaseImageUtil {

    public static StorageReference getImageReference(Plant plant) {
        return FirebaseStorage.getInstance().getReference()
                .child("images/" + plant.getClass().getSimpleName().toLowerCase() + "s/" + plant.getName() + ".jpg");
    }

    /**
     * A thumbnail already stored as a Storage download URL (e.g. a custom plant copied from the catalogue)
     * is loaded from that file; otherwise from the plant type's thumbnail folder.
     */
    public static StorageReference getThumbReference(Plant plant) {
        String thumbnail = plant.getThumbnail();
        if (thumbnail != null && thumbnail.startsWith(Constants.FIREBASE_URL)) {
            return FirebaseStorage.getInstance().getReferenceFromUrl(thumbnail);
        }
        return FirebaseStorage.getInstance().getReference()
                .child("thumbnails/" + plant.getClass().getSimpleName().toLowerCase() + "s/" + plant.getName() + ".png");
    }
}
