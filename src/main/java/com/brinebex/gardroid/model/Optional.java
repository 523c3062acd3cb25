package com.brinebex.gardroid.model;

import androidx.annotation.Nullable;

/**
 * Holds a value that may be null, so that it can be passed through an Observable.
 *
 * @param <T> the type of the value
 */
public class Optional<T> {

    @Nullable
    private final T value;

    public Optional(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
