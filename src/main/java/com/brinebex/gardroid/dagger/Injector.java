package com.brinebex.gardroid.dagger;

import android.app.Application;
import android.content.Context;

import com.brinebex.gardroid.dagger.module.GardroidModule;

public class Injector {

    private static GardroidComponent component;

    /**
     * Builds the component with a default {@link GardroidModule}.
     *
     * @param applicationContext {@link Application} to attach
     * @param context            context handed to the module
     */
    public static void initializeDefaultModules(Application applicationContext, Context context) {
        component = DaggerGardroidComponent.builder()
                .gardroidModule(new GardroidModule(applicationContext, context))
                .build();
    }

    /**
     * Returns the component built by {@link #initializeDefaultModules(Application, Context)}.
     */
    public static GardroidComponent component() {
        return component;
    }
}
