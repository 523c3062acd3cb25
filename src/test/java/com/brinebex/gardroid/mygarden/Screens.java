package com.brinebex.gardroid.mygarden;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens and closes them after the test: a screen left open keeps its receivers in LocalBroadcastManager's
 * process-wide instance, and it would then react to the next tests' broadcasts (a garden manager showing its
 * progress dialog in the middle of another screen's test).
 */
public final class Screens {
    private static final List<ActivityController<?>> open = new ArrayList<>();

    private Screens() {}

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** Turns the device on {@code screen}: it is rebuilt from its saved state, as after a rotation. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T screen) {
        for (ActivityController<?> controller : open) {
            if (controller.get() == screen) return (T) controller.recreate().get();
        }
        throw new IllegalArgumentException("not opened through Screens");
    }

    public static void closeAll() {
        for (int i = open.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = open.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        open.clear();
    }
}
