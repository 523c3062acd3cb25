package com.brinebex.gardroid.mygarden;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.brinebex.gardroid.Device;

import org.robolectric.RuntimeEnvironment;

/**
 * Device.prepare, with Firebase Sessions' service left unbindable: Robolectric would connect the library's
 * SessionLifecycleService with a null binder, its client then throws on a Firebase thread, and Crashlytics' handler
 * ends the whole test JVM (System.exit(1)) whenever a test runs long enough for a session event to be sent.
 */
public final class Phone {
    private Phone() {}

    public static void prepare() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(
                new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"));
        Device.prepare(app);
    }
}
