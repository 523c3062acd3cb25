/*
 * Single completion signal carrying no result value and no error path.
 */
package com.brinebex.gardroid.model.service;

public interface APIDoneCallback {
    void onComplete();
}
