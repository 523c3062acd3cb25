package com.brinebex.gardroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

/**
 * Firebase Sessions (pulled in by Crashlytics) binds its SessionLifecycleService. The manifest does not declare it,
 * so Android refuses the bind; Robolectric instead connects with a null binder, on which Sessions' background
 * sender throws and Crashlytics' crash handler ends the JVM. Declare it unbindable, as on the device.
 */
public final class SessionService {
    private SessionService() {}

    public static void undeclared(Application app) {
        shadowOf(app).declareComponentUnbindable(
                new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"));
    }
}
