/*
 * Receives what PermissionManager reports: permission already held, or its rationale dialog
 * cancelled.
 */
package com.brinebex.gardroid.utils.permission;

public interface PermissionCallback {
    void permissionGranted();

    void permissionDenied();
}
