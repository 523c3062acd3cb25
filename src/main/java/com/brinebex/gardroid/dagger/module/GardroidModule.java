/*
 * Supplies the app-wide singletons that need the Android Application or Context, and pulls in
 * ViewModelModule's bindings through includes. The two constructor arguments are stored once and
 * reused by every provider that needs them. AlertManager, BackupUtils, DatabaseHelper and
 * PrefsUtil all receive the same stored context, while Gardener, Recovery and SettingsObserver
 * take none. The module has no no-arg constructor, so the component must be given an instance.
 */
package com.brinebex.gardroid.dagger.module;

import android.app.Application;
import android.content.Context;

import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.model.database.DatabaseHelper;
import com.brinebex.gardroid.utils.BackupUtils;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;
import com.brinebex.gardroid.utils.alert.AlertManager;
import com.brinebex.gardroid.viewmodel.ViewModelModule;

import dagger.Provides;

import javax.inject.Singleton;

/*
main module of the dagger for app
 */
@dagger.Module(includes = {ViewModelModule.class})
public class GardroidModule {

    // Read only by provideApplication, which hands it back unchanged.
    private final Application application;
    private final Context context;

    public GardroidModule(Application application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Provides
    @Singleton
    public AlertManager provideAlertManager() {
        return new AlertManager(context);
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    // Returns the stored Context itself, so whatever was passed at construction is what every
    // injection site of Context receives.
    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return context;
    }

    @Provides
    @Singleton
    public BackupUtils provideBackupUtils() {
        return new BackupUtils(context);
    }

    @Provides
    @Singleton
    public DatabaseHelper provideDatabaseHelper() {
        return new DatabaseHelper(context);
    }

    @Provides
    @Singleton
    public Gardener provideGardener() {
        return new Gardener();
    }

    @Provides
    @Singleton
    public PrefsUtil providePrefsUtil() {
        return new PrefsUtil(context);
    }

    @Provides
    @Singleton
    public Recovery provideRecovery() {
        return new Recovery();
    }

    @Provides
    @Singleton
    public SettingsObserver provideSettingsObserver() {
        return new SettingsObserver();
    }

}
