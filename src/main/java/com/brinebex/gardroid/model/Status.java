/*
 * Three states a loaded result can be in: success, error or loading.
 */
package com.brinebex.gardroid.model;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
