/*
 * Dagger module that provides a single BedRepository per component, built from the bed and tile
 * services.
 */
package com.brinebex.gardroid.mygarden.bed;

import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.tile.TileService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class BedModule {
    @Provides
    @Singleton
    public BedRepository provideBedRepository(BedService bedService, TileService tileService) {
        return new BedRepository(bedService, tileService);
    }
}
