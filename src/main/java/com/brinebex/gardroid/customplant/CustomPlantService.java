/*
 * Defines custom plant storage in three styles. Synchronous methods return a plant or a list
 * directly; CustomPlantRepository wraps these in Observable.fromCallable. Observable-returning
 * queries filter by hardiness zone or week. Retrieve methods hand their results to
 * APIObjectCallback or APIListCallback instead of returning them.
 */
package com.brinebex.gardroid.customplant;

import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CustomPlantService {

    /**
     * Takes the id as a string; CustomPlantRepository converts its long id before calling this.
     */
    CustomPlant loadCustomPlant(String id);

    void deleteCustomPlant(CustomPlant customPlant);

    Observable<List<CustomPlant>> loadCustomPlantsForHardiness(int hardinessZone);

    Observable<List<CustomPlant>> loadCustomPlantsForWeek(int week);

    /**
     * Blocks until the list is loaded, which is why the repository defers it inside fromCallable.
     */
    List<CustomPlant> loadCustomPlants();

    /**
     * Unlike loadCustomPlant, this takes the id as a long and delivers the plant through a
     * callback.
     */
    void retrieveCustomPlant(long id, APIObjectCallback<CustomPlant> callback);

    void retrieveCustomPlants(APIListCallback<CustomPlant> callback);

    void retrieveCustomPlantsBetweenDays(int month, int day, APIListCallback<CustomPlant> callback);

    void retrieveCustomPlantsForHardinessZone(int zone, APIListCallback<CustomPlant> callback);

    void retrieveCustomPlantsForLocation(int location, APIListCallback<CustomPlant> callback);

    void retrieveCustomPlantsForMonth(int month, APIListCallback<CustomPlant> callback);

    void retrieveCustomPlantsForPH(int ph, APIListCallback<CustomPlant> callback);

    void retrieveCustomPlantsForSoilType(int soilType, APIListCallback<CustomPlant> callback);

    void retrieveCustomPlantsForSun(boolean sun, APIListCallback<CustomPlant> callback);

    void retrieveCustomPlantsForWater(int importance, APIListCallback<CustomPlant> callback);

    /**
     * The repository calls this before saving companions and foes for the same plant.
     */
    void saveCustomPlant(CustomPlant customPlant);

    List<CustomPlant> searchCustomPlants(String query);
}
