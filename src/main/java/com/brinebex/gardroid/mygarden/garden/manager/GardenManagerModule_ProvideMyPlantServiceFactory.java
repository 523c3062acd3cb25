/*
 * Supplies a MyPlantService to Dagger by taking a MyPlantDatasource and an AlertService from their
 * providers and passing them to GardenManagerModule.provideMyPlantService. A null result fails
 * Preconditions.checkNotNull with a NullPointerException that carries the message below.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GardenManagerModule_ProvideMyPlantServiceFactory
        implements Factory<MyPlantService> {
    /**
     * The module whose provideMyPlantService method actually builds the service; this class only
     * gathers its two arguments.
     */
    private final GardenManagerModule module;

    private final Provider<MyPlantDatasource> myPlantDatasourceProvider;

    private final Provider<AlertService> alertServiceProvider;

    public GardenManagerModule_ProvideMyPlantServiceFactory(
            GardenManagerModule module,
            Provider<MyPlantDatasource> myPlantDatasourceProvider,
            Provider<AlertService> alertServiceProvider) {
        this.module = module;
        this.myPlantDatasourceProvider = myPlantDatasourceProvider;
        this.alertServiceProvider = alertServiceProvider;
    }

    @Override
    public MyPlantService get() {
        // Each call takes fresh values from both providers and asks the module again, and nothing
        // is cached here, so any single-instance behaviour has to come from the providers or from
        // whatever wraps this factory.
        return Preconditions.checkNotNull(
                module.provideMyPlantService(
                        myPlantDatasourceProvider.get(), alertServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point with the same argument order as the constructor.
     */
    public static GardenManagerModule_ProvideMyPlantServiceFactory create(
            GardenManagerModule module,
            Provider<MyPlantDatasource> myPlantDatasourceProvider,
            Provider<AlertService> alertServiceProvider) {
        return new GardenManagerModule_ProvideMyPlantServiceFactory(
                module, myPlantDatasourceProvider, alertServiceProvider);
    }

    /**
     * For callers that already hold both dependencies: it skips the providers but keeps the same
     * null check.
     */
    public static MyPlantService proxyProvideMyPlantService(
            GardenManagerModule instance,
            MyPlantDatasource myPlantDatasource,
            AlertService alertService) {
        return Preconditions.checkNotNull(
                instance.provideMyPlantService(myPlantDatasource, alertService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
