/*
 * Delivers one typed result object, or the failure's exception.
 */
package com.brinebex.gardroid.model.service;

public interface APIObjectCallback<T> {
    void onSuccess(T object);

    void onError(Exception e);
}
