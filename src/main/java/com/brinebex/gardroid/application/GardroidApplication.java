package com.brinebex.gardroid.application;

import android.app.Application;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.SettingsFragment;

/*
application of the app: builds the dagger component every class injects from
 */
public class GardroidApplication extends Application {

    // built before any component of the app is created (receivers inject themselves in their constructors)
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Injector.initializeDefaultModules(this, this);
    }

    // the stored theme, before any screen is created
    @Override
    public void onCreate() {
        super.onCreate();
        SettingsFragment.applyNightMode(Injector.component().prefsUtil());
    }

    /**
     * Records an error that a background stream could not handle itself
     */
    public static void handleError(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }
}
