/*
 * startProgress sets the total, onProgress steps, and inherited onComplete finishes.
 */
package com.brinebex.gardroid.model.service;

public interface APIProgressCallback extends APIDoneCallback {
    void onError(Exception e);

    void startProgress(int maxProgress);

    void onProgress();

}
