/*
 * Builds GardenPresenter objects for Dagger from nine providers, one for each constructor
 * argument. Each get() takes a value from every provider and constructs a new presenter, so
 * nothing is shared between calls unless a provider shares it. Because the presenter's constructor
 * calls loadGarden(), each get() also starts a garden load. Two static methods give the same
 * construction through a ready-made factory or directly from dependencies already in hand.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.content.Context;

import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.garden.GardenService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GardenPresenter_Factory implements Factory<GardenPresenter> {
    /**
     * The providers themselves are stored, not their values, so dependencies are resolved only
     * when get() runs.
     */
    private final Provider<GardenContract.View> gardenViewProvider;

    private final Provider<MyPlantService> myPlantServiceProvider;

    private final Provider<GardenService> gardenServiceProvider;

    private final Provider<LocalService> localServiceProvider;

    private final Provider<TileService> tileServiceProvider;

    private final Provider<BedService> bedServiceProvider;

    private final Provider<PrefsUtil> prefsUtilProvider;

    private final Provider<Gardener> gardenerProvider;

    private final Provider<Context> contextProvider;

    public GardenPresenter_Factory(
            Provider<GardenContract.View> gardenViewProvider,
            Provider<MyPlantService> myPlantServiceProvider,
            Provider<GardenService> gardenServiceProvider,
            Provider<LocalService> localServiceProvider,
            Provider<TileService> tileServiceProvider,
            Provider<BedService> bedServiceProvider,
            Provider<PrefsUtil> prefsUtilProvider,
            Provider<Gardener> gardenerProvider,
            Provider<Context> contextProvider) {
        this.gardenViewProvider = gardenViewProvider;
        this.myPlantServiceProvider = myPlantServiceProvider;
        this.gardenServiceProvider = gardenServiceProvider;
        this.localServiceProvider = localServiceProvider;
        this.tileServiceProvider = tileServiceProvider;
        this.bedServiceProvider = bedServiceProvider;
        this.prefsUtilProvider = prefsUtilProvider;
        this.gardenerProvider = gardenerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GardenPresenter get() {
        // Creates a new presenter on every call; a caller that needs one shared instance must keep
        // it or wrap this factory in a scoped provider.
        return new GardenPresenter(
                gardenViewProvider.get(),
                myPlantServiceProvider.get(),
                gardenServiceProvider.get(),
                localServiceProvider.get(),
                tileServiceProvider.get(),
                bedServiceProvider.get(),
                prefsUtilProvider.get(),
                gardenerProvider.get(),
                contextProvider.get());
    }

    /**
     * Static creation path that takes the providers in the same order as the constructor.
     */
    public static GardenPresenter_Factory create(
            Provider<GardenContract.View> gardenViewProvider,
            Provider<MyPlantService> myPlantServiceProvider,
            Provider<GardenService> gardenServiceProvider,
            Provider<LocalService> localServiceProvider,
            Provider<TileService> tileServiceProvider,
            Provider<BedService> bedServiceProvider,
            Provider<PrefsUtil> prefsUtilProvider,
            Provider<Gardener> gardenerProvider,
            Provider<Context> contextProvider) {
        return new GardenPresenter_Factory(
                gardenViewProvider,
                myPlantServiceProvider,
                gardenServiceProvider,
                localServiceProvider,
                tileServiceProvider,
                bedServiceProvider,
                prefsUtilProvider,
                gardenerProvider,
                contextProvider);
    }

    /**
     * Builds a presenter from dependencies already in hand, skipping the providers. Being public,
     * it lets code in other packages reach the presenter's package-private constructor.
     */
    public static GardenPresenter newGardenPresenter(
            GardenContract.View gardenView,
            MyPlantService myPlantService,
            GardenService gardenService,
            LocalService localService,
            TileService tileService,
            BedService bedService,
            PrefsUtil prefsUtil,
            Gardener gardener,
            Context context) {
        return new GardenPresenter(
                gardenView,
                myPlantService,
                gardenService,
                localService,
                tileService,
                bedService,
                prefsUtil,
                gardener,
                context);
    }
}
