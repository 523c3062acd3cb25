/*
 * Routes an RxJava error to one of two static handlers chosen by an integer: 0 sends it to
 * NotificationIntentService, and any other value goes to the application-wide handler.
 */
package com.brinebex.gardroid.service;

import com.brinebex.gardroid.application.GardroidApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    // selects which error handler receives the throwable
    public final int type;

    public ErrorConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        // Every value passed in must be a Throwable, or this cast throws ClassCastException.
        Throwable th = (Throwable) obj;
        switch (this.type) {
            case 0:
                NotificationIntentService.handleError(th);
                return;
            default:
                GardroidApplication.handleError(th);
                return;
        }
    }
}
