/*
 * Turns the companion and foe links of one plant into lists of the linked plants themselves.
 * CompanionService supplies the links as lists. Each link is flattened out on its own, and
 * getPlantForCompanion turns it into a load from PlantService for built-in types or from
 * CustomPlantService for custom plants. The loaded plants are then gathered back into one sorted
 * list. getCompanions and getFoes pass the raw links straight through for callers that need them
 * unresolved.
 */
package com.brinebex.gardroid.plant.companion;

import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.plant.PlantService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

public class CompanionRepository {

    private final PlantService plantService;
    private final CompanionService companionService;
    private final CustomPlantService customPlantService;

    @Inject
    public CompanionRepository(CompanionService companionService,
                               PlantService plantService,
                               CustomPlantService customPlantService) {
        this.companionService = companionService;
        this.plantService = plantService;
        this.customPlantService = customPlantService;
    }

    // Loads the plant the companion points to; null when the companion has no target
    private Observable<Plant> getPlantForCompanion(Companion companion) {
        // The checks run in order and the first non-null target wins, so a link naming several
        // targets resolves by priority: vegetable, then herb, fruit, flower, custom plant. The
        // custom plant load is wrapped in fromCallable, so it runs at subscription time rather
        // than when this method is called.
        Observable<Plant> observable = null;
        if (companion.getToVegetable() != null)
            observable = plantService.loadVegetable(companion.getToVegetable()).map(CompanionRepository::vegetableAsPlant);
        else if (companion.getToHerb() != null)
            observable = plantService.loadHerb(companion.getToHerb()).map(CompanionRepository::herbAsPlant);
        else if (companion.getToFruit() != null)
            observable = plantService.loadFruit(companion.getToFruit()).map(CompanionRepository::fruitAsPlant);
        else if (companion.getToFlower() != null)
            observable = plantService.loadFlower(companion.getToFlower()).map(CompanionRepository::flowerAsPlant);
        else if (companion.getToCustomPlant() != null)
            observable = Observable.fromCallable(() -> customPlantService.loadCustomPlant(companion.getToCustomPlant())).map(CompanionRepository::customPlantAsPlant);

        return observable;
    }

    /**
     * flatMap gives each link its own inner Observable, so the loads may finish in any order.
     * toSortedList waits for every load to complete and then sorts by natural ordering, which
     * needs Plant elements to be Comparable. An empty link list still yields one empty list.
     */
    public Observable<List<Plant>> getCompanionPlants(final String plantKey, final int plantType) {
        return companionService.getCompanions(plantKey, plantType)
                .flatMap(Observable::fromIterable)
                .flatMap(this::getPlantForCompanion)
                .toSortedList()
                .toObservable();
    }

    public Observable<List<Companion>> getCompanions(String plantKey, int plantType) {
        return companionService.getCompanions(plantKey, plantType);
    }

    /**
     * Same pipeline as getCompanionPlants, fed from the foe links instead of the companion links.
     */
    public Observable<List<Plant>> getFoePlants(final String plantKey, final int plantType) {
        return companionService.getFoes(plantKey, plantType)
                .flatMap(Observable::fromIterable)
                .flatMap(this::getPlantForCompanion)
                .toSortedList()
                .toObservable();
    }

    public Observable<List<Companion>> getFoes(String plantKey, int plantType) {
        return companionService.getFoes(plantKey, plantType);
    }

    /**
     * Identity upcasts: map on an Observable<Vegetable> would yield Observable<Vegetable>, so
     * these widen each load to Observable<Plant> and let every branch above share one variable
     * type.
     */
    private static Plant vegetableAsPlant(Vegetable vegetable) {
        return vegetable;
    }

    private static Plant herbAsPlant(Herb herb) {
        return herb;
    }

    private static Plant fruitAsPlant(Fruit fruit) {
        return fruit;
    }

    private static Plant flowerAsPlant(Flower flower) {
        return flower;
    }

    private static Plant customPlantAsPlant(CustomPlant customPlant) {
        return customPlant;
    }
}
