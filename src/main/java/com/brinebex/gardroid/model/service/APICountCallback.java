/*
 * Receives an integer count on success, or the failure's exception.
 */
package com.brinebex.gardroid.model.service;

public interface APICountCallback {
    void onSuccess(int count);

    void onError(Exception e);
}
