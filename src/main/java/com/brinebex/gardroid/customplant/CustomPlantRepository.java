/*
 * Wraps blocking CustomPlantService calls in RxJava Observables so that loading and saving custom
 * plants run only when subscribed, and keeps each plant's companion and foe records in step with
 * the plant itself. Saving writes the plant first, then its companions and foes through
 * CompanionService. Deleting removes the plant, then its companion and foe rows through the two
 * data sources. Reads and saves are deferred, but deletion runs at once on the caller's thread.
 */
package com.brinebex.gardroid.customplant;

import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.plant.companion.CompanionService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

public class CustomPlantRepository {

    private final CustomPlantService customPlantService;
    private final CompanionService companionService;
    private final CompanionDataSource companionDataSource;
    private final FoeDataSource foeDataSource;

    @Inject
    public CustomPlantRepository(CustomPlantService customPlantService,
                                 CompanionService companionService,
                                 CompanionDataSource companionDataSource,
                                 FoeDataSource foeDataSource) {
        this.customPlantService = customPlantService;
        this.companionService = companionService;
        this.companionDataSource = companionDataSource;
        this.foeDataSource = foeDataSource;
    }

    /**
     * The service keys plants by string, so the numeric id is converted with Long.toString; for
     * example, 42 is looked up as "42".
     */
    private CustomPlant queryCustomPlant(long id) throws Exception {
        return customPlantService.loadCustomPlant(Long.toString(id));
    }

    /**
     * The plant is saved before its companions and foes; if any call throws, the later calls are
     * skipped and the Observable reports the exception as an error.
     */
    private CustomPlant persistCustomPlant(CustomPlant customPlant) throws Exception {
        customPlantService.saveCustomPlant(customPlant);
        companionService.saveCompanions(customPlant);
        companionService.saveFoes(customPlant);
        return customPlant;
    }

    /**
     * Runs synchronously, unlike the other public methods; an exception from one call stops the
     * later deletions and propagates straight to the caller.
     */
    public void deleteCustomPlant(CustomPlant customPlant) {
        customPlantService.deleteCustomPlant(customPlant);
        companionDataSource.deleteCompanions(customPlant);
        foeDataSource.deleteFoes(customPlant);
    }

    /**
     * fromCallable defers the lookup until subscription and repeats it for each subscriber; a null
     * result is delivered to subscribers as a NullPointerException error.
     */
    public Observable<CustomPlant> getCustomPlant(long id) {
        return Observable.fromCallable(() -> queryCustomPlant(id));
    }


    public Observable<List<CustomPlant>> getCustomPlants() {
        return Observable.fromCallable(customPlantService::loadCustomPlants);
    }

    /**
     * On success, emits the same instance it was given once all three saves have completed.
     */
    public Observable<CustomPlant> saveCustomPlant(CustomPlant customPlant) {
        return Observable.fromCallable(() -> persistCustomPlant(customPlant));
    }
}
