/*
 * Declares the permission-request, rationale-check and activity-start calls that PermissionManager
 * drives on whatever host implements them.
 */
package com.brinebex.gardroid.utils.image;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface ImageRetrievable {
    void requestPermissions(@NonNull String[] permissions, int requestCode);

    boolean shouldShowRequestPermissionRationale(@NonNull String permission);

    void startActivityForResult(Intent intent, int selectFileImage);
}
