package com.brinebex.gardroid.viewmodel;

/**
 * Wraps data exposed through a LiveData that represents an event, so that it is handled only once.
 *
 * @param <T> the type of the content
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event() {
        this(null);
    }

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content and prevents its use again.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Returns the content, even if it has already been handled.
     */
    public T peekValue() {
        return content;
    }
}
