/*
 * Declares category lookups for fruits, vegetables, herbs, flowers and custom plants in two
 * styles. The void retrieve methods hand their lists to the typed APIListCallback passed in, with
 * one method per plant kind and criterion. The criteria are day range, month, hardiness zone, soil
 * type, pH option, water level, sun and location. The get methods instead return an Observable of
 * List<Plant>, merging every kind into the common Plant type. They cover last-frost weeks inside
 * and outside, plus hardiness.
 */
package com.brinebex.gardroid.category;

import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CategoryService {
    /**
     * Each criterion comes as five methods, one per kind, with identical parameters.
     * Implementations must supply all five for every criterion.
     */
    void retrieveFruitsBetweenDays(int startMonthOfStart, int startMonthOfEnd, APIListCallback<Fruit> listCallback);

    void retrieveVegetablesBetweenDays(int startMonthOfStart, int startMonthOfEnd, APIListCallback<Vegetable> listCallback);

    void retrieveHerbsBetweenDays(int startMonthOfStart, int startMonthOfEnd, APIListCallback<Herb> listCallback);

    void retrieveFlowersBetweenDays(int startMonthOfStart, int startMonthOfEnd, APIListCallback<Flower> listCallback);

    void retrieveCustomPlantsBetweenDays(int startMonthOfStart, int startMonthOfEnd, APIListCallback<CustomPlant> listCallback);

    void retrieveFruitsForMonth(int month, APIListCallback<Fruit> listCallback);

    void retrieveVegetablesForMonth(int month, APIListCallback<Vegetable> listCallback);

    void retrieveCustomPlantsForMonth(int month, APIListCallback<CustomPlant> listCallback);

    void retrieveHerbsForMonth(int month, APIListCallback<Herb> listCallback);

    void retrieveFlowersForMonth(int month, APIListCallback<Flower> listCallback);

    void retrieveFruitsForHardinessZone(int hardinessZone, APIListCallback<Fruit> listCallback);

    void retrieveVegetablesForHardinessZone(int hardinessZone, APIListCallback<Vegetable> listCallback);

    void retrieveHerbsForHardinessZone(int hardinessZone, APIListCallback<Herb> listCallback);

    void retrieveFlowersForHardinessZone(int hardinessZone, APIListCallback<Flower> listCallback);

    void retrieveCustomPlantsForHardinessZone(int hardinessZone, APIListCallback<CustomPlant> listCallback);

    void retrieveFruitsForSoilType(int type, APIListCallback<Fruit> listCallback);

    void retrieveVegetablesForSoilType(int type, APIListCallback<Vegetable> listCallback);

    void retrieveHerbsForSoilType(int type, APIListCallback<Herb> listCallback);

    void retrieveFlowersForSoilType(int type, APIListCallback<Flower> listCallback);

    void retrieveCustomPlantsForSoilType(int type, APIListCallback<CustomPlant> listCallback);

    void retrieveFruitsForPH(int pHOption, APIListCallback<Fruit> listCallback);

    void retrieveVegetablesForPH(int pHOption, APIListCallback<Vegetable> listCallback);

    void retrieveHerbsForPH(int pHOption, APIListCallback<Herb> listCallback);

    void retrieveFlowersForPH(int pHOption, APIListCallback<Flower> listCallback);

    void retrieveCustomPlantsForPH(int pHOption, APIListCallback<CustomPlant> listCallback);

    void retrieveFruitsForWater(int levelOfWater, APIListCallback<Fruit> listCallback);

    void retrieveVegetablesForWater(int levelOfWater, APIListCallback<Vegetable> listCallback);

    void retrieveHerbsForWater(int levelOfWater, APIListCallback<Herb> listCallback);

    void retrieveFlowersForWater(int levelOfWater, APIListCallback<Flower> listCallback);

    void retrieveCustomPlantsForWater(int levelOfWater, APIListCallback<CustomPlant> listCallback);

    /**
     * Sun is the only criterion taking a boolean; all the others take int codes.
     */
    void retrieveFruitsForSun(boolean isSunny, APIListCallback<Fruit> listCallback);

    void retrieveVegetablesForSun(boolean isSunny, APIListCallback<Vegetable> listCallback);

    void retrieveHerbsForSun(boolean isSunny, APIListCallback<Herb> listCallback);

    void retrieveFlowersForSun(boolean isSunny, APIListCallback<Flower> listCallback);

    void retrieveCustomPlantsForSun(boolean isSunny, APIListCallback<CustomPlant> listCallback);

    void retrieveFruitsForLocation(int location, APIListCallback<Fruit> listCallback);

    void retrieveVegetablesForLocation(int location, APIListCallback<Vegetable> listCallback);

    void retrieveHerbsForLocation(int location, APIListCallback<Herb> listCallback);

    void retrieveFlowersForLocation(int location, APIListCallback<Flower> listCallback);

    void retrieveCustomPlantsForLocation(int location, APIListCallback<CustomPlant> listCallback);

    /**
     * From here on, results come back as an Observable the caller subscribes to, not through a
     * callback. Every kind is returned as Plant.
     */
    Observable<List<Plant>> getCustomPlantsForWeekLastFrostInside(int weekEndPlanting);

    Observable<List<Plant>> getVegetablesForWeekLastFrostInside(int weekEndPlanting);

    Observable<List<Plant>> getFlowersForWeekLastFrostInside(int weekEndPlanting);

    Observable<List<Plant>> getFruitsForWeekLastFrostInside(int weekEndPlanting);

    Observable<List<Plant>> getHerbsForWeekLastFrostInside(int weekEndPlanting);

    /**
     * This outside-frost group lists four kinds; its custom-plant counterpart is declared
     * separately at the end.
     */
    Observable<List<Plant>> getVegetablesForWeekLastFrostOutside(int week);

    Observable<List<Plant>> getFlowersForWeekLastFrostOutside(int week);

    Observable<List<Plant>> getFruitsForWeekLastFrostOutside(int week);

    Observable<List<Plant>> getHerbsForWeekLastFrostOutside(int week);

    /**
     * In this package, PlantTypeFilter and CategoryListMapper dispatch to CategoryServiceImpl
     * hardiness predicates and sources for these same four kinds. CategoryMapFunction case 1
     * reaches the custom-plant source.
     */
    Observable<List<Plant>> getVegetablesForHardiness(int hardinessZone);

    Observable<List<Plant>> getFlowersForHardiness(int hardinessZone);

    Observable<List<Plant>> getHerbsForHardiness(int hardinessZone);

    Observable<List<Plant>> getFruitsForHardiness(int hardinessZone);

    Observable<List<Plant>> getCustomPlantsForHardiness(int hardinessZone);

    /**
     * Custom-plant counterpart of the outside last-frost getters above. Its parameter is named
     * week, like theirs, not weekEndPlanting.
     */
    Observable<List<Plant>> getCustomPlantsForWeekLastFrostOutside(int week);
}
