/*
 * Single no-argument step notification, without total, completion or error.
 */
package com.brinebex.gardroid.model.service;

public interface ProgressCallback {
    void onProgress();
}
