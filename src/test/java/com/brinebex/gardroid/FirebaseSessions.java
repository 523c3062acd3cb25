package com.brinebex.gardroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.google.firebase.sessions.SessionLifecycleService;

/**
 * The device's answer to the Firebase sessions library binding its own service, which this app's manifest does not
 * declare: Android refuses the binding, while Robolectric grants it with no binder, so that the library's background
 * thread fails on the first activity event and Crashlytics answers that uncaught error with System.exit (there is no
 * default handler as on Android). Call with Device.prepare, before any activity starts.
 */
public final class FirebaseSessions {
    private FirebaseSessions() {}

    public static void refuseBinding(Context context) {
        Application app = (Application) context.getApplicationContext();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, SessionLifecycleService.class));
    }
}
