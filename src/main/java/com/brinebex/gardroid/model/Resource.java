/*
 * Immutable holder that pairs data with a status of success, error or loading and an optional
 * message. The private constructor leaves the static factories as the only way to build one. Only
 * the error factories set a message, and every factory can carry data, so an error or loading
 * result can still hold earlier data.
 */
package com.brinebex.gardroid.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A value with its loading status, handed from the repositories to the views.
 *
 * @param <T> the type of the data
 */
public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    private Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> error(Throwable throwable, @Nullable T data) {
        // The message is the throwable's getMessage, which may itself be null; passing a null
        // throwable throws NullPointerException.
        return new Resource<>(Status.ERROR, data, throwable.getMessage());
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
