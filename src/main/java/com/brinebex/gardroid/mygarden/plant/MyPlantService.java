/*
 * Contract for stored-plant operations that the repository relies on. Methods returning plain
 * lists or plants are wrapped by the repository in fromCallable, and methods returning Observables
 * are passed straight through.
 */
package com.brinebex.gardroid.mygarden.plant;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MyPlantService {

    MyPlant deleteMyPlant(MyPlant myPlant);

    /**
     * The repository passes the catalogue plant's getKey() value here.
     */
    List<MyPlant> getMyPlantsWithPlantKey(String plantId);

    List<MyPlant> getMyPlantsWithoutBed();

    Observable<List<MyPlant>> loadArchivedPlants();

    MyPlant loadMyPlant(long l);

    Observable<List<MyPlant>> loadMyPlants();

    Observable<List<MyPlant>> loadMyPlantsForBed(Bed bed, int sortType, boolean loadAll);

    Observable<List<MyPlant>> loadMyPlantsForGarden(long gardenId);

    List<MyPlant> searchMyPlantsForBedBed(String query, Bed bed);

    List<MyPlant> searchMyPlantsWithoutBed(String query);

    Observable<List<MyPlant>> sortMyPlantsOnHarvestDate(List<MyPlant> myPlants, boolean ascending);

    /**
     * The repository's updateMyPlants calls this for each matching plant but does not subscribe to
     * the result.
     */
    Observable<MyPlant> updateMyPlant(MyPlant myPlant);

    Observable<List<MyPlant>> waterMyPlants(List<MyPlant> myPlants);
}
