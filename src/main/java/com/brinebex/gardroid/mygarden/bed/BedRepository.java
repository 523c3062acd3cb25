/*
 * Wraps BedService and TileService for the bed screens and returns results in three styles.
 * createBed, updateBed and sortBedsOnAmountOfPlants call the service directly. getBed, getBeds and
 * deleteBedFromGarden return RxJava Observables that run the service call only when subscribed.
 * loadBed, getBedData and deleteBed return LiveData fed by service callbacks, which first hold a
 * loading resource and then success or error. bedData is a single shared LiveData, so each loadBed
 * call overwrites it and every observer of getBedData sees the bed requested last, whatever id it
 * passed.
 */
package com.brinebex.gardroid.mygarden.bed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.tile.TileService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

public class BedRepository {
    private final BedService bedService;
    private final TileService tileService;

    // Livedata
    private final MutableLiveData<Resource<Bed>> bedData;

    @Inject
    public BedRepository(BedService bedService, TileService tileService) {
        this.bedService = bedService;
        this.tileService = tileService;
        bedData = new MutableLiveData<>();
    }

    /**
     * Adds a garden tile to a bed, or takes it off again when it already belongs to the bed.
     * The bed's position follows its top left tile.
     */
    public void addTileToBed(Tile tile, Bed bed) {
        // A tile whose bed has the same id as the given bed is already in it, so the call toggles
        // it off by deleting the tile row, not only detaching it.
        if (tile.getBed() != null && tile.getBed().getId() == bed.getId()) {
            tileService.deleteTile(tile);
            // When the bed has no tiles left, its position is reset through the service.
            if (tileService.countTilesForBed(bed) == 0) {
                bedService.resetBedPosition(bed);
            }
        } else {
            tile.setBed(bed);
            // A tile moved into a bed loses any plant it held.
            tile.setMyPlant(null);
            if (tile.getId() > 0) {
                tileService.updateTile(tile);
            } else {
                tileService.createTile(tile);
            }

            // A negative x means the bed has no position yet; otherwise x only moves left.
            // Example: a bed at x 3 and a tile in column 1 give x 1, while a tile in column 5
            // leaves x at 3.
            if (bed.getX() < 0 || tile.getColumn() < bed.getX()) {
                bed.setX(tile.getColumn());
                bedService.updateBed(bed);
            }
            // Same rule for rows: a negative y is set outright, otherwise y only moves up, so the
            // bed stays at its top left tile.
            if (bed.getY() < 0 || tile.getRow() < bed.getY()) {
                bed.setY(tile.getRow());
                bedService.updateBed(bed);
            }
        }
    }

    public long createBed(Bed bed) {
        return bedService.createBed(bed);
    }

    public void updateBed(Bed bed) {
        bedService.updateBed(bed);
    }

    /**
     * Deletes a bed together with its plants.
     *
     * @return LiveData holding the deleted {@link Bed}
     */
    public LiveData<Resource<Bed>> deleteBed(Bed bed) {
        MutableLiveData<Resource<Bed>> deletedBedData = new MutableLiveData<>();
        // Each call returns its own LiveData, so a delete never changes bedData; it holds loading
        // until the callback replaces it.
        deletedBedData.setValue(Resource.loading(null));
        bedService.deleteBed(bed, new APIObjectCallback<Bed>() {
            @Override
            public void onSuccess(Bed deletedBed) {
                deletedBedData.setValue(Resource.success(deletedBed));
            }

            @Override
            public void onError(Exception e) {
                // On failure only the exception message is kept, and the data is null.
                deletedBedData.setValue(Resource.error(e.getMessage(), null));
            }
        });
        return deletedBedData;
    }

    public Observable<Bed> deleteBedFromGarden(Bed bed) {
        // fromCallable defers the deletion until subscription and then emits the same bed object
        // that was passed in.
        return Observable.fromCallable(() -> {
            bedService.deleteBedFromGarden(bed);
            return bed;
        });
    }

    public Observable<Bed> getBed(long bedId) {
        return Observable.fromCallable(() -> bedService.getBed(bedId));
    }

    /**
     * @return The LiveData that stores the bed loaded by {@link #loadBed(long)}
     */
    public LiveData<Resource<Bed>> getBedData(long bedId) {
        // Starts a new load on every call, so bedData already holds the loading value when it is
        // returned.
        loadBed(bedId);
        return bedData;
    }

    public void loadBed(long bedId) {
        bedData.setValue(Resource.loading(null));
        bedService.retrieveBed(bedId, new APIObjectCallback<Bed>() {
            @Override
            public void onSuccess(Bed bed) {
                bedData.setValue(Resource.success(bed));
            }

            @Override
            public void onError(Exception e) {
                bedData.setValue(Resource.error(e.getMessage(), null));
            }
        });
    }

    public Observable<List<Bed>> getBeds() {
        // Wrapped in fromCallable, so nothing is loaded until a subscriber arrives, and each
        // subscription loads again.
        return Observable.fromCallable(bedService::loadBeds);
    }

    public Observable<List<Bed>> getBeds(long gardenId) {
        return Observable.fromCallable(() -> bedService.loadBeds(gardenId, true));
    }

    public List<Bed> sortBedsOnAmountOfPlants(List<Bed> beds, boolean ascending) {
        return bedService.sortBedsOnAmountOfPlants(beds, ascending);
    }
}
