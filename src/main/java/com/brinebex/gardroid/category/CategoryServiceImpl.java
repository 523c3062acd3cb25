/*
 * Filters the plant catalogue by growing criteria in two styles. The Observable methods load
 * flowers, fruits, herbs or vegetables from PlantService, keep items whose hardiness equals a zone
 * or whose last-frost week range covers a week, and re-collect them as List<Plant>. The retrieve
 * methods pass PlantService a filtering wrapper built from the inner callback classes. On success,
 * each wrapper resets the state in PlantCallback, keeps the matching plants and hands the filtered
 * list to the caller's APIListCallback; errors pass straight through. Custom plant queries go to
 * CustomPlantService, except the last-frost ones, which emit nothing.
 */
package com.brinebex.gardroid.category;

import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.plant.PlantService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Performs the business logic of sorting plants into categories.
 */
public class CategoryServiceImpl implements CategoryService {

    /**
     * Source for the flower, fruit, herb and vegetable queries, both reactive and callback-based;
     * assigned only in the constructor.
     */
    private PlantService plantService;
    /**
     * Receives every custom plant query unchanged; this class adds no filtering of its own on top
     * of it.
     */
    private CustomPlantService customPlantService;

    /**
     * Both services come in through constructor injection, so an instance is usable as soon as it
     * is built.
     */
    @Inject
    public CategoryServiceImpl(PlantService plantService, CustomPlantService customPlantService) {
        this.plantService = plantService;
        this.customPlantService = customPlantService;
    }

    // True if the week lies between the lowest and highest of the given weeks.
    private boolean isWeekPresent(List<Integer> weeks, int week) {
        // Collections.min and max throw NoSuchElementException on an empty list, and callers only
        // check for null, so an empty week list raises that exception inside the Observable's
        // filter step.
        int current = Collections.min(weeks).intValue();
        int last = Collections.max(weeks).intValue();
        // Stepping from the lowest to the highest week amounts to min <= week <= max, so gaps in
        // the list still count. For weeks [3, 7], week 5 returns true after checking 3, 4, 5. Week
        // 8 returns false once the loop passes 7.
        for (; current <= last; current++) {
            if (current == week) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<List<Plant>> getCustomPlantsForHardiness(final int hardinessZone) {
        // No filter is applied here; the zone is handed to CustomPlantService. Each list it emits
        // is turned into one List<Plant>, and the cast only widens the element type to match the
        // shared return type.
        return customPlantService.loadCustomPlantsForHardiness(hardinessZone)
                .flatMap(customPlants -> Observable.fromIterable(customPlants)
                        .cast(Plant.class)
                        .toList()
                        .toObservable());
    }

    /**
     * Observable.empty completes without emitting, so a subscriber gets no list at all, not even
     * an empty one.
     */
    @Override
    public Observable<List<Plant>> getCustomPlantsForWeekLastFrostInside(int week) {
        // Custom plants are not filtered by last frost week.
        return Observable.empty();
    }

    /**
     * Same as the inside variant: the subscriber sees completion with no list.
     */
    @Override
    public Observable<List<Plant>> getCustomPlantsForWeekLastFrostOutside(int week) {
        // Custom plants are not filtered by last frost week.
        return Observable.empty();
    }

    @Override
    public Observable<List<Plant>> getFlowersForHardiness(int hardinessZone) {
        // The filter sits inside the inner flatMap, so each list loadFlowers emits maps to exactly
        // one filtered list. Zone matching here compares the single getHardiness value for
        // equality, whereas HardinessZoneCallback checks membership in getHardinessZones.
        return plantService.loadFlowers(true).flatMap(flowers -> Observable.fromIterable(flowers)
                .filter(flower -> flower.getHardiness() == hardinessZone)
                .cast(Plant.class)
                .toList()
                .toObservable());
    }

    @Override
    public Observable<List<Plant>> getFlowersForWeekLastFrostInside(final int week) {
        // Unlike the hardiness variant, flatMap flattens every emitted list into one stream before
        // toList. The result is a single list, emitted only when loadFlowers completes, and it
        // holds matches from all emissions. A plant with a null getLastFrostIn is dropped before
        // isWeekPresent runs.
        return plantService.loadFlowers(true)
                .flatMap(Observable::fromIterable)
                .cast(Plant.class)
                .filter(plant -> plant.getLastFrostIn() != null && isWeekPresent(plant.getLastFrostIn(), week))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<Plant>> getFlowersForWeekLastFrostOutside(final int week) {
        // Mirrors the inside variant but reads getLastFrostOut, with the same null guard and one
        // combined list on completion.
        return plantService.loadFlowers(true)
                .flatMap(Observable::fromIterable)
                .cast(Plant.class)
                .filter(plant -> plant.getLastFrostOut() != null && isWeekPresent(plant.getLastFrostOut(), week))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<Plant>> getFruitsForHardiness(int hardinessZone) {
         // Same per-emission filtering as the flower version, applied to the lists from
         // loadFruits.
         return plantService.loadFruits(true).flatMap(fruits -> Observable.fromIterable(fruits)
                 .filter(fruit -> fruit.getHardiness() == hardinessZone)
                 .cast(Plant.class)
                 .toList()
                 .toObservable());
    }

    @Override
    public Observable<List<Plant>> getFruitsForWeekLastFrostInside(final int week) {
        // One combined list of fruits whose inside last-frost week range covers the week, emitted
        // when loadFruits completes.
        return plantService.loadFruits(true)
                .flatMap(Observable::fromIterable)
                .cast(Plant.class)
                .filter(plant -> plant.getLastFrostIn() != null && isWeekPresent(plant.getLastFrostIn(), week))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<Plant>> getFruitsForWeekLastFrostOutside(final int week) {
        // Outside counterpart for fruits, using getLastFrostOut.
        return plantService.loadFruits(true)
                .flatMap(Observable::fromIterable)
                .cast(Plant.class)
                .filter(plant -> plant.getLastFrostOut() != null && isWeekPresent(plant.getLastFrostOut(), week))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<Plant>> getHerbsForHardiness(int hardinessZone) {
        // Per-emission hardiness equality filter over the lists from loadHerbs.
        return plantService.loadHerbs(true).flatMap(herbs -> Observable.fromIterable(herbs)
                .filter(herb -> herb.getHardiness() == hardinessZone)
                .cast(Plant.class)
                .toList()
                .toObservable());
    }

    @Override
    public Observable<List<Plant>> getHerbsForWeekLastFrostInside(final int week) {
        // Herbs whose inside last-frost range spans the week, collected into one list on
        // completion.
        return plantService.loadHerbs(true)
                .flatMap(Observable::fromIterable)
                .cast(Plant.class)
                .filter(plant -> plant.getLastFrostIn() != null && isWeekPresent(plant.getLastFrostIn(), week))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<Plant>> getHerbsForWeekLastFrostOutside(final int week) {
        // Outside counterpart for herbs; a null getLastFrostOut excludes the herb.
        return plantService.loadHerbs(true)
                .flatMap(Observable::fromIterable)
                .cast(Plant.class)
                .filter(plant -> plant.getLastFrostOut() != null && isWeekPresent(plant.getLastFrostOut(), week))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<Plant>> getVegetablesForHardiness(int hardinessZone) {
        // Per-emission hardiness equality filter over the lists from loadVegetables.
        return plantService.loadVegetables(true).flatMap(vegetables -> Observable.fromIterable(vegetables)
                .filter(vegetable -> vegetable.getHardiness() == hardinessZone)
                .cast(Plant.class)
                .toList()
                .toObservable());
    }

    @Override
    public Observable<List<Plant>> getVegetablesForWeekLastFrostInside(final int week) {
        // Vegetables matched on the inside last-frost range, emitted as one list when the source
        // completes.
        return plantService.loadVegetables(true)
                .flatMap(Observable::fromIterable)
                .cast(Plant.class)
                .filter(plant -> plant.getLastFrostIn() != null && isWeekPresent(plant.getLastFrostIn(), week))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<List<Plant>> getVegetablesForWeekLastFrostOutside(final int week) {
        // Outside counterpart for vegetables, using getLastFrostOut.
        return plantService.loadVegetables(true)
                .flatMap(Observable::fromIterable)
                .cast(Plant.class)
                .filter(plant -> plant.getLastFrostOut() != null && isWeekPresent(plant.getLastFrostOut(), week))
                .toList()
                .toObservable();
    }

    @Override
    public void retrieveCustomPlantsBetweenDays(int startDay, int endDay, APIListCallback<CustomPlant> callback) {
        // Pure delegation: the day range is interpreted by CustomPlantService, not by DayCallback,
        // so its bounds rules may differ.
        customPlantService.retrieveCustomPlantsBetweenDays(startDay, endDay, callback);
    }

    @Override
    public void retrieveCustomPlantsForHardinessZone(int zone, APIListCallback<CustomPlant> callback) {
        // Delegated as is; the callback receives CustomPlant items straight from
        // CustomPlantService.
        customPlantService.retrieveCustomPlantsForHardinessZone(zone, callback);
    }

    @Override
    public void retrieveCustomPlantsForLocation(int location, APIListCallback<CustomPlant> callback) {
        customPlantService.retrieveCustomPlantsForLocation(location, callback);
    }

    @Override
    public void retrieveCustomPlantsForMonth(int month, APIListCallback<CustomPlant> callback) {
        customPlantService.retrieveCustomPlantsForMonth(month, callback);
    }

    @Override
    public void retrieveCustomPlantsForPH(int pH, APIListCallback<CustomPlant> callback) {
        customPlantService.retrieveCustomPlantsForPH(pH, callback);
    }

    @Override
    public void retrieveCustomPlantsForSoilType(int soilType, APIListCallback<CustomPlant> callback) {
        customPlantService.retrieveCustomPlantsForSoilType(soilType, callback);
    }

    @Override
    public void retrieveCustomPlantsForSun(boolean sun, APIListCallback<CustomPlant> callback) {
        customPlantService.retrieveCustomPlantsForSun(sun, callback);
    }

    @Override
    public void retrieveCustomPlantsForWater(int water, APIListCallback<CustomPlant> callback) {
        customPlantService.retrieveCustomPlantsForWater(water, callback);
    }

    /**
     * Each retrieve method below follows one shape: wrap the caller's callback in a filter and let
     * PlantService deliver the full list of that category to the wrapper. The wrappers are inner,
     * non-static classes, so each holds a reference to this service.
     */
    @Override
    public void retrieveFlowersBetweenDays(int startDay, int endDay, APIListCallback<Flower> callback) {
        // DayCallback keeps flowers whose day falls in [startDay, endDay) before the caller sees
        // them.
        this.plantService.retrieveFlowers(new CategoryServiceImpl.DayCallback<>(startDay, endDay, callback));
    }

    @Override
    public void retrieveFlowersForHardinessZone(int zone, APIListCallback<Flower> callback) {
        // The zone is checked against each flower's list of hardiness zones, not a single value.
        this.plantService.retrieveFlowers(new CategoryServiceImpl.HardinessZoneCallback<>(zone, callback));
    }

    @Override
    public void retrieveFlowersForLocation(int location, APIListCallback<Flower> callback) {
        // The location code is decoded by LocationCallback; codes other than 1, 2 and 3 give an
        // empty result.
        this.plantService.retrieveFlowers(new CategoryServiceImpl.LocationCallback<>(location, callback));
    }

    @Override
    public void retrieveFlowersForMonth(int month, APIListCallback<Flower> callback) {
        // A flower matches if the month appears in either its sow months or its plant months.
        this.plantService.retrieveFlowers(new CategoryServiceImpl.MonthCallback<>(month, callback));
    }

    @Override
    public void retrieveFlowersForPH(int pH, APIListCallback<Flower> callback) {
        this.plantService.retrieveFlowers(new CategoryServiceImpl.PHCallback<>(pH, callback));
    }

    @Override
    public void retrieveFlowersForSoilType(int soilType, APIListCallback<Flower> callback) {
        this.plantService.retrieveFlowers(new CategoryServiceImpl.SoilTypeCallback<>(soilType, callback));
    }

    @Override
    public void retrieveFlowersForSun(boolean sun, APIListCallback<Flower> callback) {
        // Passing false selects the plants that are not sunny, rather than skipping the filter.
        this.plantService.retrieveFlowers(new CategoryServiceImpl.SunCallback<>(sun, callback));
    }

    @Override
    public void retrieveFlowersForWater(int water, APIListCallback<Flower> callback) {
        this.plantService.retrieveFlowers(new CategoryServiceImpl.WaterCallback<>(water, callback));
    }

    @Override
    public void retrieveFruitsBetweenDays(int startDay, int endDay, APIListCallback<Fruit> callback) {
        // Same wrappers reused for fruits; the generic parameter keeps the caller's callback typed
        // as Fruit.
        this.plantService.retrieveFruits(new CategoryServiceImpl.DayCallback<>(startDay, endDay, callback));
    }

    @Override
    public void retrieveFruitsForHardinessZone(int zone, APIListCallback<Fruit> callback) {
        this.plantService.retrieveFruits(new CategoryServiceImpl.HardinessZoneCallback<>(zone, callback));
    }

    @Override
    public void retrieveFruitsForLocation(int location, APIListCallback<Fruit> callback) {
        this.plantService.retrieveFruits(new CategoryServiceImpl.LocationCallback<>(location, callback));
    }

    @Override
    public void retrieveFruitsForMonth(int month, APIListCallback<Fruit> callback) {
        this.plantService.retrieveFruits(new CategoryServiceImpl.MonthCallback<>(month, callback));
    }

    @Override
    public void retrieveFruitsForPH(int pH, APIListCallback<Fruit> callback) {
        this.plantService.retrieveFruits(new CategoryServiceImpl.PHCallback<>(pH, callback));
    }

    @Override
    public void retrieveFruitsForSoilType(int soilType, APIListCallback<Fruit> callback) {
        this.plantService.retrieveFruits(new CategoryServiceImpl.SoilTypeCallback<>(soilType, callback));
    }

    @Override
    public void retrieveFruitsForSun(boolean sun, APIListCallback<Fruit> callback) {
        this.plantService.retrieveFruits(new CategoryServiceImpl.SunCallback<>(sun, callback));
    }

    @Override
    public void retrieveFruitsForWater(int water, APIListCallback<Fruit> callback) {
        this.plantService.retrieveFruits(new CategoryServiceImpl.WaterCallback<>(water, callback));
    }

    @Override
    public void retrieveHerbsBetweenDays(int startDay, int endDay, APIListCallback<Herb> callback) {
        // Herbs go through the same DayCallback range check as flowers and fruits.
        this.plantService.retrieveHerbs(new CategoryServiceImpl.DayCallback<>(startDay, endDay, callback));
    }

    @Override
    public void retrieveHerbsForHardinessZone(int zone, APIListCallback<Herb> callback) {
        this.plantService.retrieveHerbs(new CategoryServiceImpl.HardinessZoneCallback<>(zone, callback));
    }

    @Override
    public void retrieveHerbsForLocation(int location, APIListCallback<Herb> callback) {
        this.plantService.retrieveHerbs(new CategoryServiceImpl.LocationCallback<>(location, callback));
    }

    @Override
    public void retrieveHerbsForMonth(int month, APIListCallback<Herb> callback) {
        this.plantService.retrieveHerbs(new CategoryServiceImpl.MonthCallback<>(month, callback));
    }

    @Override
    public void retrieveHerbsForPH(int pH, APIListCallback<Herb> callback) {
        this.plantService.retrieveHerbs(new CategoryServiceImpl.PHCallback<>(pH, callback));
    }

    @Override
    public void retrieveHerbsForSoilType(int soilType, APIListCallback<Herb> callback) {
        this.plantService.retrieveHerbs(new CategoryServiceImpl.SoilTypeCallback<>(soilType, callback));
    }

    @Override
    public void retrieveHerbsForSun(boolean sun, APIListCallback<Herb> callback) {
        this.plantService.retrieveHerbs(new CategoryServiceImpl.SunCallback<>(sun, callback));
    }

    @Override
    public void retrieveHerbsForWater(int water, APIListCallback<Herb> callback) {
        this.plantService.retrieveHerbs(new CategoryServiceImpl.WaterCallback<>(water, callback));
    }

    @Override
    public void retrieveVegetablesBetweenDays(int startDay, int endDay, APIListCallback<Vegetable> callback) {
        // Vegetables use the same wrappers; only the PlantService retrieve method differs.
        this.plantService.retrieveVegetables(new CategoryServiceImpl.DayCallback<>(startDay, endDay, callback));
    }

    @Override
    public void retrieveVegetablesForHardinessZone(int zone, APIListCallback<Vegetable> callback) {
        this.plantService.retrieveVegetables(new CategoryServiceImpl.HardinessZoneCallback<>(zone, callback));
    }

    @Override
    public void retrieveVegetablesForLocation(int location, APIListCallback<Vegetable> callback) {
        this.plantService.retrieveVegetables(new CategoryServiceImpl.LocationCallback<>(location, callback));
    }

    @Override
    public void retrieveVegetablesForMonth(int month, APIListCallback<Vegetable> callback) {
        this.plantService.retrieveVegetables(new CategoryServiceImpl.MonthCallback<>(month, callback));
    }

    @Override
    public void retrieveVegetablesForPH(int pH, APIListCallback<Vegetable> callback) {
        this.plantService.retrieveVegetables(new CategoryServiceImpl.PHCallback<>(pH, callback));
    }

    @Override
    public void retrieveVegetablesForSoilType(int soilType, APIListCallback<Vegetable> callback) {
        this.plantService.retrieveVegetables(new CategoryServiceImpl.SoilTypeCallback<>(soilType, callback));
    }

    @Override
    public void retrieveVegetablesForSun(boolean sun, APIListCallback<Vegetable> callback) {
        this.plantService.retrieveVegetables(new CategoryServiceImpl.SunCallback<>(sun, callback));
    }

    @Override
    public void retrieveVegetablesForWater(int water, APIListCallback<Vegetable> callback) {
        this.plantService.retrieveVegetables(new CategoryServiceImpl.WaterCallback<>(water, callback));
    }

    /**
     * Keeps plants whose day lies in the half-open range [startDay, endDay).
     */
    public class DayCallback<T extends Plant> extends PlantCallback<T> {

        private int startDay;
        private int endDay;

        public DayCallback(int startDay, int endDay, APIListCallback<T> callback) {
            super(callback);
            this.startDay = startDay;
            this.endDay = endDay;
        }

        @Override
        public void onSuccess(List<T> result) {
            // Must run first: it sets plantSize and a fresh filteredPlants. Without it, add would
            // hit a null list, and a repeated onSuccess would reuse stale results.
            super.onSuccess(result);
            for (int i = 0; i < plantSize; i++) {
                T plant = result.get(i);
                // Start is inclusive and end exclusive. With startDay 10 and endDay 20, days 10
                // and 19 pass and day 20 does not; if startDay >= endDay nothing passes.
                if (startDay <= plant.getDay() && plant.getDay() < endDay) {
                    filteredPlants.add(plant);
                }
            }
            // The caller always gets a list, possibly empty; an empty match never turns into
            // onError.
            callback.onSuccess(filteredPlants);
        }
    }

    /**
     * Matches against the plant's list of zones rather than one hardiness number.
     */
    public class HardinessZoneCallback<T extends Plant> extends PlantCallback<T> {

        private int hardinessZone;

        public HardinessZoneCallback(int hardinessZone, APIListCallback<T> callback) {
            super(callback);
            this.hardinessZone = hardinessZone;
        }

        @Override
        public void onSuccess(List<T> result) {
            super.onSuccess(result);
            for (int i = 0; i < plantSize; i++) {
                T plant = result.get(i);
                // contains receives the int boxed as an Integer. A plant with a null zone list is
                // skipped rather than causing an exception.
                if (plant.getHardinessZones() != null && plant.getHardinessZones().contains(hardinessZone)) {
                    filteredPlants.add(plant);
                }
            }
            callback.onSuccess(filteredPlants);
        }
    }

    /**
     * Maps numeric location codes to the plant's boolean placement flags.
     */
    public class LocationCallback<T extends Plant> extends PlantCallback<T> {

        private int location;

        public LocationCallback(int location, APIListCallback<T> callback) {
            super(callback);
            this.location = location;
        }

        @Override
        public void onSuccess(List<T> result) {
            super.onSuccess(result);
            for (int i = 0; i < plantSize; i++) {
                T plant = result.get(i);
                // Code 1 checks isIndoors, 2 isOutdoors and 3 isContainer. With location 2, a
                // plant that is both indoors and outdoors is kept, and any other code keeps
                // nothing.
                if ((location == 1 && plant.isIndoors()) ||
                        (location == 2 && plant.isOutdoors()) ||
                        (location == 3 && plant.isContainer())) {
                    filteredPlants.add(plant);
                }
            }
            callback.onSuccess(filteredPlants);
        }
    }

    /**
     * Selects plants that can be sown or planted in the given month.
     */
    public class MonthCallback<T extends Plant> extends PlantCallback<T> {

        private int month;

        public MonthCallback(int month, APIListCallback<T> callback) {
            super(callback);
            this.month = month;
        }

        @Override
        public void onSuccess(List<T> result) {
            super.onSuccess(result);
            for (int i = 0; i < plantSize; i++) {
                T plant = result.get(i);
                // Either list may be null; a null list simply counts as no match for that half of
                // the test.
                if ((plant.getSowMonths() != null && plant.getSowMonths().contains(month)) ||
                        (plant.getPlantMonths() != null && plant.getPlantMonths().contains(month))) {
                    filteredPlants.add(plant);
                }
            }
            callback.onSuccess(filteredPlants);
        }
    }

    /**
     * Keeps plants whose pH value equals the requested one exactly.
     */
    public class PHCallback<T extends Plant> extends PlantCallback<T> {

        private int pH;

        public PHCallback(int pH, APIListCallback<T> callback) {
            super(callback);
            this.pH = pH;
        }

        @Override
        public void onSuccess(List<T> result) {
            super.onSuccess(result);
            for (int i = 0; i < plantSize; i++) {
                T plant = result.get(i);
                // An exact int comparison, so a request for 6 does not match a plant whose pH is
                // 7.
                if (plant.getpH() == pH) {
                    filteredPlants.add(plant);
                }
            }
            callback.onSuccess(filteredPlants);
        }
    }

    /**
     * Base wrapper holding the caller's callback plus the per-delivery state shared with
     * subclasses. Used on its own, its onSuccess only resets that state and notifies nobody.
     */
    public class PlantCallback<T extends Plant> implements APIListCallback<T> {

        protected APIListCallback<T> callback;
        /**
         * Reassigned to a new list on every onSuccess, so results from one delivery never carry
         * into the next.
         */
        List<T> filteredPlants;
        /**
         * Size of the most recent result; subclasses loop from 0 to plantSize - 1 and read each
         * item with result.get(i).
         */
        int plantSize;

        public PlantCallback(APIListCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Exception e) {
            // Errors are forwarded unchanged, so no filtering or partial result happens on
            // failure.
            callback.onError(e);
        }

        @Override
        public void onSuccess(List<T> result) {
            // Set before filteredPlants is created; subclasses depend on both being ready when
            // this returns.
            plantSize = result.size();
            filteredPlants = new ArrayList<>();
        }
    }

    /**
     * Keeps plants whose soil type code equals the requested code.
     */
    public class SoilTypeCallback<T extends Plant> extends PlantCallback<T> {

        private int soilType;

        public SoilTypeCallback(int soilType, APIListCallback<T> callback) {
            super(callback);
            this.soilType = soilType;
        }

        @Override
        public void onSuccess(List<T> result) {
            super.onSuccess(result);
            for (int i = 0; i < plantSize; i++) {
                T plant = result.get(i);
                // An exact match on the int code; no ranges or groupings of soil types.
                if (plant.getSoilType() == soilType) {
                    filteredPlants.add(plant);
                }
            }
            callback.onSuccess(filteredPlants);
        }
    }

    /**
     * Splits plants by the isSunny flag in either direction.
     */
    public class SunCallback<T extends Plant> extends PlantCallback<T> {

        private boolean sun;

        public SunCallback(boolean sun, APIListCallback<T> callback) {
            super(callback);
            this.sun = sun;
        }

        @Override
        public void onSuccess(List<T> result) {
            super.onSuccess(result);
            for (int i = 0; i < plantSize; i++) {
                T plant = result.get(i);
                // Comparing with == lets false select the shade plants instead of acting as "any".
                if (plant.isSunny() == sun) {
                    filteredPlants.add(plant);
                }
            }
            callback.onSuccess(filteredPlants);
        }
    }

    /**
     * Keeps plants whose water level equals the requested level.
     */
    public class WaterCallback<T extends Plant> extends PlantCallback<T> {

        private int water;

        public WaterCallback(int water, APIListCallback<T> callback) {
            super(callback);
            this.water = water;
        }

        @Override
        public void onSuccess(List<T> result) {
            super.onSuccess(result);
            for (int i = 0; i < plantSize; i++) {
                T plant = result.get(i);
                // An exact int equality, so nearby water levels are not included.
                if (plant.getWater() == water) {
                    filteredPlants.add(plant);
                }
            }
            // As in the other wrappers, the filtered list goes to the original callback, possibly
            // empty.
            callback.onSuccess(filteredPlants);
        }
    }

}
