/*
 * Service layer for a user's garden plants that turns plant datasource and alert store calls into
 * plain results or RxJava Observables. List loads wrap the query in Observable.fromCallable, so
 * nothing is read until subscription. Most of them then fill each plant's harvest date from its
 * first alert with type code 4. sortMyPlantsOnHarvestDate orders an existing list in memory.
 * waterMyPlants stamps a watering time on each plant, saves it, and then advances or retires its
 * alerts with type code 5 through AlertManager and the alert store. Search, lookup and delete
 * calls pass straight to the plant datasource and run synchronously.
 */
package com.brinebex.gardroid.mygarden.plant;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.utils.alert.AlertManager;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MyPlantServiceImpl implements MyPlantService {

    private MyPlantDatasource myPlantDatasource;
    private AlertDataSource alertDataSource;
    private AlertManager alertManager;

    /**
     * Dependency injection supplies the plant datasource, alert datasource and alert manager; the
     * service keeps no other state.
     */
    @Inject
    public MyPlantServiceImpl(MyPlantDatasource myPlantDatasource,
                              AlertDataSource alertDataSource, AlertManager alertManager) {
        this.myPlantDatasource = myPlantDatasource;
        this.alertDataSource = alertDataSource;
        this.alertManager = alertManager;
    }

    private List<MyPlant> getArchivedPlants() {
        return myPlantDatasource.getArchivedMyPlants();
    }

    private void loadHarvestDateForPlant(MyPlant myPlant) {
        // Only the first alert with type code 4 for the plant is read, and its trigger becomes the
        // harvest date; with no such alert the plant keeps whatever harvest date it already had.
        Alert alert = alertDataSource.getFirstAlertForType(myPlant, Integer.toString(4));
        if (alert != null) {
            myPlant.setHarvestDate(alert.getTrigger());
        }
    }

    /**
     * Mutates each plant in place and returns the same list object it was given; an empty list
     * passes through unchanged.
     */
    private List<MyPlant> loadHarvestDateForPlants(List<MyPlant> myPlants) {
        int size = myPlants.size();
        for (int counter = 0; counter < size; counter++) {
            MyPlant myPlant = myPlants.get(counter);
            loadHarvestDateForPlant(myPlant);
        }
        return myPlants;
    }

    @Override
    public MyPlant deleteMyPlant(MyPlant myPlant) {
        myPlantDatasource.delete(myPlant);
        return myPlant;
    }

    @Override
    public List<MyPlant> getMyPlantsWithPlantKey(final String plantKey) {
        return myPlantDatasource.getAllMyPlantsWithPlantId(plantKey);
    }

    @Override
    public List<MyPlant> getMyPlantsWithoutBed() {
        return myPlantDatasource.getMyPlantsWithoutBed();
    }

    @Override
    public Observable<List<MyPlant>> loadArchivedPlants() {
        // Unlike the other list loads, archived plants get no harvest date filled in.
        return Observable.fromCallable(this::getArchivedPlants);
    }

    @Override
    public MyPlant loadMyPlant(long myPlantId) {
        // The datasource looks plants up by a string id, so the numeric id is converted first; the
        // call runs at once on the calling thread.
        return myPlantDatasource.getMyPlant(Long.toString(myPlantId));
    }

    @Override
    public Observable<List<MyPlant>> loadMyPlants() {
        // fromCallable defers the query and the harvest-date lookups until subscription, so they
        // run on whichever scheduler the subscriber chooses.
        return Observable.fromCallable(() -> loadHarvestDateForPlants(myPlantDatasource.getAllMyPlants()));
    }

    @Override
    public Observable<List<MyPlant>> loadMyPlantsForBed(Bed myBed, final int sortType, final boolean loadAll) {
        // sortType and loadAll are passed unchanged to the datasource query, and harvest dates are
        // filled in after it returns.
        return Observable.fromCallable(() -> loadHarvestDateForPlants(myPlantDatasource.getMyPlantsForBed(myBed, sortType, loadAll)));
    }

    @Override
    public Observable<List<MyPlant>> loadMyPlantsForGarden(long gardenId) {
        return Observable.fromCallable(() -> loadHarvestDateForPlants(myPlantDatasource.getAllMyPlantsForGarden(Long.toString(gardenId))));
    }

    @Override
    public List<MyPlant> searchMyPlantsForBedBed(String query, Bed myBed) {
        return myPlantDatasource.searchMyPlantsForBed(query, myBed);
    }

    @Override
    public List<MyPlant> searchMyPlantsWithoutBed(String query) {
        return myPlantDatasource.searchMyPlantsWithoutBed(query);
    }

    @Override
    public Observable<List<MyPlant>> sortMyPlantsOnHarvestDate(List<MyPlant> myPlants, final boolean ascending) {

        // Captured once so every comparison in this sort judges overdue plants against the same
        // instant.
        final long currentTimeInMillis = System.currentTimeMillis();

        return Observable.fromIterable(myPlants)
                .toSortedList((firstPlant, secondPlant) -> {

                    // Harvested plants sort after all others and tie among themselves.
                    if (firstPlant.isHarvested() && secondPlant.isHarvested()) {
                        return 0;
                    } else if (firstPlant.isHarvested()) {
                        return 1;
                    } else if (secondPlant.isHarvested()) {
                        return -1;
                    } else if (firstPlant.getHarvestDate() < currentTimeInMillis && firstPlant.getDays() > 0 && firstPlant.getHarvestDate() > 0
                            && secondPlant.getHarvestDate() < currentTimeInMillis && secondPlant.getDays() > 0 && secondPlant.getHarvestDate() > 0) {
                        // A plant counts as overdue when its harvest date is positive and already
                        // past and its days count is positive; two overdue plants tie, and an
                        // overdue plant goes before any unharvested plant that is not overdue.
                        return 0;
                    } else if (firstPlant.getHarvestDate() < currentTimeInMillis && firstPlant.getDays() > 0 && firstPlant.getHarvestDate() > 0) {
                        return -1;
                    } else if (secondPlant.getHarvestDate() < currentTimeInMillis && secondPlant.getDays() > 0 && secondPlant.getHarvestDate() > 0) {
                        return 1;
                    } else {
                        // Remaining plants go by raw harvest date, so a plant with date 0 lands
                        // before ones with future dates. Example at now = 1000: A is overdue (date
                        // 500, days 3), B has date 5000 and C is harvested, giving A, B, C when
                        // ascending.
                        return Long.compare(firstPlant.getHarvestDate(), secondPlant.getHarvestDate());
                    }
                })
                .map(listMyPlant -> {
                    if (!ascending) {
                        // Descending reverses the whole ascending result, so harvested plants come
                        // first and overdue ones last, giving C, B, A in the example above.
                        Collections.reverse(listMyPlant);
                    }
                    return listMyPlant;
                })
                .toObservable();
    }

    @Override
    public Observable<MyPlant> updateMyPlant(MyPlant myPlant) {
        // The update runs when this method is called, not on subscription; a failure comes back as
        // an error Observable instead of being thrown.
        try {
            myPlantDatasource.update(myPlant);
            return Observable.just(myPlant);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    @Override
    public Observable<List<MyPlant>> waterMyPlants(List<MyPlant> myPlants) {
        // A null list yields an Observable that completes without emitting any list.
        if (myPlants != null) {

            // Taken once before mapping and used only to decide whether a one-off alert's trigger
            // has passed; lastWatered gets a fresh time for each plant.
            final long currentTimeInMillis = new Date().getTime();
            // Each plant's save and alert work runs inside map, so it happens only on
            // subscription, one plant after another, and toList emits all new plants as a single
            // list.
            return Observable.fromIterable(myPlants)
                    .map(myPlant -> {

                        // The watering time is set and saved on this new MyPlant, and it is what
                        // the result list holds; this code never sets lastWatered on the objects
                        // passed in.
                        MyPlant waterMyPlant = new MyPlant(myPlant);
                        waterMyPlant.setLastWatered(System.currentTimeMillis());
                        myPlantDatasource.update(waterMyPlant);

                        // Alerts are fetched by the plant id as a string and type code 5.
                        List<Alert> alerts = alertDataSource.getAllAlertsForType(Long.toString(myPlant.getId()), Integer.toString(5));

                        int size = alerts.size();
                        for (int counter = 0; counter < size; counter++) {
                            Alert alert = alerts.get(counter);
                            // Inactive alerts are left alone, and an active one-off alert whose
                            // trigger is still ahead also stays as it is.
                            if (alert.isActive()) {
                                if (alert.isRepeat()) {
                                    // update trigger date, plant has been watered
                                    alertManager.setNextAlertAndSchedule(alert);
                                } else if (alert.getTrigger() < currentTimeInMillis) {
                                    // trigger date has already passed, automatically set to false
                                    alert.setActive(false);
                                    // Saves the deactivation so the stored alert matches the
                                    // changed object.
                                    alertDataSource.update(alert);
                                }
                            }
                        }
                        return waterMyPlant;
                    })
                    .toList()
                    .toObservable();
        } else {
            return Observable.empty();
        }
    }
}
