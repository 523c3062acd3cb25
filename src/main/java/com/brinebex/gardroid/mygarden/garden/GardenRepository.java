/*
 * Wraps a GardenService for callers that want Rx streams. Reads and deletes are deferred into
 * Observables through fromCallable, so the service call runs only when the Observable is
 * subscribed, again on each subscription, on whatever scheduler the subscriber chooses. Create and
 * update pass straight through and run at once on the calling thread.
 */
package com.brinebex.gardroid.mygarden.garden;

import com.brinebex.gardroid.model.pojo.Garden;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

public class GardenRepository {

    private final GardenService gardenService;

    @Inject
    public GardenRepository(GardenService gardenService) {
        this.gardenService = gardenService;
    }

    public void createGarden(Garden garden) {
        gardenService.createGarden(garden);
    }

    public void updateGarden(Garden garden) {
        gardenService.updateGarden(garden);
    }

    public Observable<List<Garden>> getGardens() {
        return Observable.fromCallable(gardenService::getGardens);
    }

    public Observable<Garden> getGardenWithTiles(long gardenId) {
        // An exception thrown by the service, such as the one for a missing garden, reaches
        // subscribers as onError rather than being thrown here.
        return Observable.fromCallable(() -> getGardenWithTilesFromService(gardenId));
    }

    public Observable<Garden> deleteGarden(Garden garden) {
        return Observable.fromCallable(() -> deleteGardenFromService(garden));
    }

    private Garden getGardenWithTilesFromService(long gardenId) throws Exception {
        return gardenService.getGardenWithTiles(gardenId);
    }

    private Garden deleteGardenFromService(Garden garden) throws Exception {
        return gardenService.deleteGarden(garden);
    }
}
