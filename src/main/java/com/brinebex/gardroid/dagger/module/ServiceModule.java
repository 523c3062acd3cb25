/*
 * Tells Dagger which concrete class backs each of five service interfaces. Every provider calls a
 * no-argument constructor and takes no parameters, so the module depends on nothing else in the
 * graph. Under @Singleton, a component keeps the first object a provider returns and reuses it for
 * every later request of that type.
 */
package com.brinebex.gardroid.dagger.module;

import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.FirebaseService;
import com.brinebex.gardroid.model.service.LocalDatastoreService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.bed.BedServiceImpl;
import com.brinebex.gardroid.model.service.garden.GardenService;
import com.brinebex.gardroid.model.service.garden.GardenServiceImpl;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.model.service.tile.TileServiceImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ServiceModule {

    /**
     * Replacing FirebaseService here changes what every injected APIService is, because callers
     * depend only on the interface.
     */
    @Singleton
    @Provides
    public APIService provideAPIService() {
        return new FirebaseService();
    }

    @Singleton
    @Provides
    public LocalService provideLocalService() {
        return new LocalDatastoreService();
    }

    @Singleton
    @Provides
    public GardenService provideGardenService() {
        return new GardenServiceImpl();
    }

    @Singleton
    @Provides
    public BedService provideBedService() {
        return new BedServiceImpl();
    }

    @Singleton
    @Provides
    public TileService provideTileService() {
        return new TileServiceImpl();
    }

}
