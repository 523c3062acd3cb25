/*
 * Signals completion without a value, or hands over the failure's exception.
 */
package com.brinebex.gardroid.model.service;

public interface APIImportCallback {
    void onComplete();

    void onError(Exception e);
}
