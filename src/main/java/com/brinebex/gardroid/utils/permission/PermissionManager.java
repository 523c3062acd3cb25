/*
 * Static helpers that check image-read or storage-write permission and, if it is missing, either
 * show a rationale dialog or ask the ImageRetrievable host to request it at once. The two ask
 * methods read the current grant through ContextCompat. If the permission is already granted, they
 * call the callback's permissionGranted immediately. When a request is made, it goes through the
 * host with one of the two request codes, and the callback is not invoked on that path. Cancelling
 * the rationale dialog is the only path here that calls permissionDenied.
 */
package com.brinebex.gardroid.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.utils.image.ImageRetrievable;

public class PermissionManager {

    /**
     * Request codes let the host tell read and write results apart, so the two values must stay
     * distinct.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    /**
     * Forwards to the private notifier; the dialog and button index are ignored, so any values
     * work.
     */
    public static void notifyWritePermissionDenied(PermissionCallback callback, DialogInterface d, int i) {
        notifyWritePermissionDeniedNow(callback, d, i);
    }

    /**
     * Has three outcomes: already granted calls permissionGranted; a rationale shows a dialog
     * whose OK requests and Cancel reports denial; otherwise it requests at once. Each request
     * also asks for WRITE_EXTERNAL_STORAGE, under the read request code.
     */
    public static void askForReadPermission(@NonNull Activity activity, ImageRetrievable fragment, String rationale, PermissionCallback callback) {
        // Check if we have read permission
        final String permission = readPermission();
        // The checked permission depends on the API level, so the same string is reused below for
        // the rationale check and the request.
        final int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // If we should give explanation of request permission
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                // Show an alert message and if pass, request Permissions for read
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                // OK passes the same version-dependent permission on, so the dialog path requests
                // exactly what was checked.
                alert.setMessage(rationale)
                        .setPositiveButton(activity.getString(R.string.ok), (dialog, which) ->
                                requestReadPermissions(fragment, permission, dialog, which)
                        )
                        .setNegativeButton(R.string.cancel, (d,which) ->
                            notifyReadPermissionDenied(callback, d, which)
                        )
                        .create()
                        .show();
            } else {
                // Request read permission right away
                fragment.requestPermissions(
                        new String[]{permission, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                );
            }
        } else {
            // Runs synchronously before this method returns, so callers must be ready for it
            // during the call.
            callback.permissionGranted();
        }
    }

    /**
     * Unlike the read path, the checked permission is WRITE_EXTERNAL_STORAGE on every API level,
     * and the request adds READ_EXTERNAL_STORAGE instead of the version-dependent read permission.
     */
    public static void askForWritePermission(@NonNull Activity activity, ImageRetrievable fragment, String rationale, PermissionCallback callback) {
        // Check if we have write permission
        final int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // If we should give explanation of request permission
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an alert message and if pass, request Permissions for write
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                // Cancel reports denial; OK hands off to the host's request with the write request
                // code.
                alert.setMessage(rationale)
                        .setPositiveButton(activity.getString(R.string.ok), (dialog, which) ->
                                requestWritePermissions(fragment, dialog, which)
                        )
                        .setNegativeButton(activity.getString(R.string.cancel), (d,which) ->
                            notifyWritePermissionDenied(callback, d, which)
                        )
                        .create()
                        .show();
            } else {
                // Request write permission right away
                fragment.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                );
            }
        } else {
            // Called immediately, as in the read path; no dialog or request happens.
            callback.permissionGranted();
        }
    }

    /**
     * Public forwarder used by the OK button handler; the dialog and index are not used.
     */
    public static void requestReadPermissions(ImageRetrievable fragment, String readPermission, DialogInterface d, int i) {
        requestReadPermissionsNow(fragment, readPermission, d, i);
    }

    /**
     * Public forwarder used by the write dialog's OK handler.
     */
    public static void requestWritePermissions(ImageRetrievable fragment, DialogInterface d, int i) {
        requestWritePermissionsNow(fragment, d, i);
    }

    /**
     * Public forwarder used by the read dialog's Cancel handler.
     */
    public static void notifyReadPermissionDenied(PermissionCallback callback, DialogInterface d, int i) {
        notifyReadPermissionDeniedNow(callback, d, i);
    }

    /**
     * Builds the same array and code as the direct path in askForReadPermission; the two must
     * change together.
     */
    private static void requestReadPermissionsNow(ImageRetrievable fragment, String readPermission, DialogInterface dialog, int which) {
        fragment.requestPermissions(
                new String[]{readPermission, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
    }

    /**
     * The dialog and button index are unused; only the callback is notified.
     */
    private static void notifyReadPermissionDeniedNow(PermissionCallback callback,DialogInterface dialog, int which) {
        // Notify that the permission was denied
        callback.permissionDenied();
    }

    /**
     * Mirrors the direct request in askForWritePermission, so both must change together.
     */
    private static void requestWritePermissionsNow(ImageRetrievable fragment, DialogInterface dialog, int which) {
        fragment.requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Has the same effect as the read notifier; both only call permissionDenied.
     */
    private static void notifyWritePermissionDeniedNow(PermissionCallback callback, DialogInterface dialog, int which) {
        // Notify that the permission was denied
        callback.permissionDenied();
    }

    /**
     * Permission needed to read images on the running Android version.
     */
    private static String readPermission() {
        // For example, API 33 (TIRAMISU) gives READ_MEDIA_IMAGES, while API 32 gives
        // READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
