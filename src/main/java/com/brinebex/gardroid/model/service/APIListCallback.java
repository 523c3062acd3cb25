/*
 * Delivers a typed list on success, or the failure's exception.
 */
package com.brinebex.gardroid.model.service;

import java.util.List;

public interface APIListCallback<T> {
    void onSuccess(List<T> list);

    void onError(Exception e);
}
