/*
 * Reports an outcome: a position and id on success, otherwise the exception.
 */
package com.brinebex.gardroid.adapter;

public interface ProgressCallback {
    void success(int position, long id);

    void error(Exception e);
}
