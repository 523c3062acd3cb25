package com.brinebex.gardroid.plant;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.category.CategoryRepository;
import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.plant.detail.PlantRequest;
import com.brinebex.gardroid.search.PlantSearchService;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.PrefsUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Repository that hands plant data to callers, either as RxJava Observables or as LiveData that it
 * keeps and refills. Data comes from PlantService, CustomPlantService, PlantSearchService and
 * favourites.
 */
public class PlantRepository {
    private final PlantService plantService;
    private final CustomPlantService customPlantService;
    private final CategoryRepository categoryRepository;
    private final PlantSearchService plantSearchService;
    private final PrefsUtil prefsUtil;
    private final FavouriteRepository favouriteRepository;
    /**
     * Final, created once in the constructor, and returned by getPlantsForMonth. Observers
     * attached to it also receive the results of later refreshPlantsForMonth calls, because every
     * month load writes into this same object.
     */
    private final MutableLiveData<Resource<List<? extends Plant>>> monthPlantData;
    private MutableLiveData<Resource<Plant>> plantData;
    /**
     * One callback instance is shared by all four retrieve calls in getPlant(PlantRequest), and
     * each writes into plantData. It is declared with a wildcard so it can be cast to each
     * concrete callback type.
     */
    private APIObjectCallback<? extends Plant> plantCallback = new APIObjectCallback<Plant>() {
        @Override
        public void onSuccess(Plant plant) {
            plantData.setValue(Resource.success(plant));
        }

        @Override
        public void onError(Exception e) {
            // The exception is dropped; observers always get this fixed message with no data.
            plantData.setValue(Resource.error("No plant found", null));
        }
    };

    @Inject
    public PlantRepository(PlantService pPlantService, CustomPlantService pCustomPlantService,
                           CategoryRepository pCategoryRepository, PlantSearchService pSearchService,
                           PrefsUtil pPrefsUtil, FavouriteDataSource pFavouriteDataSource) {
        plantService = pPlantService;
        customPlantService = pCustomPlantService;
        categoryRepository = pCategoryRepository;
        plantSearchService = pSearchService;
        prefsUtil = pPrefsUtil;
        // Built here rather than injected, and given this repository, so favourites can come back
        // to it for plant lookups.
        favouriteRepository = new FavouriteRepository(pFavouriteDataSource, this);

        monthPlantData = new MutableLiveData<>();
        plantData = new MutableLiveData<>();
    }

    /**
     * Only vegetables are loaded. The two maps just widen the element type to Plant; the list
     * itself is passed through unchanged.
     */
    public Observable<List<Plant>> getAllPlants(boolean refresh) {
        return plantService.loadVegetables(refresh).map(vegetables -> (List<? extends Plant>) vegetables)
                .map(plants -> (List<Plant>) plants);
    }

    /**
     * Returns at once; the value arrives later from the chosen loader. The favourites preference
     * is read on every call, so toggling it takes effect on the next load.
     */
    public LiveData<Resource<List<? extends Plant>>> getPlantsForMonth(int pMonth) {
        if (prefsUtil.showFavouritesOnHomeScreen()) {
            loadFavouritesForMonth(pMonth);
        } else {
            loadPlantsForMonth(pMonth);
        }
        return monthPlantData;
    }

    public void loadPlantsForMonth(int pMonth) {
        // The month is handed to the task through execute, and the task reports back through this
        // callback.
        new CategoryRepository.LoadPlantsForMonthTask(new APIListCallback<Plant>() {
            @Override
            public void onSuccess(List<Plant> plants) {
                monthPlantData.setValue(Resource.success(plants));
            }

            @Override
            public void onError(Exception pE) {
                // getMessage may be null, so the error resource can carry a null message.
                monthPlantData.setValue(Resource.error(pE.getMessage(), null));
            }
        }).execute(pMonth);
    }

    private void loadFavouritesForMonth(int pMonth) {
        // Keeps a favourite if the month appears in either its sow months or its plant months, and
        // a null list counts as no match. For example, with pMonth 4, sowMonths [3, 4] and
        // plantMonths null, the plant is kept. toSortedList uses Plant's natural ordering. The
        // work runs on the io scheduler and the LiveData is set on the main thread, where setValue
        // must be called.
        favouriteRepository.getFavouritePlants().flatMapIterable(plants -> plants)
                .filter(plant -> (plant.getSowMonths() != null && plant.getSowMonths().contains(pMonth)) ||
                        (plant.getPlantMonths() != null && plant.getPlantMonths().contains(pMonth)))
                .toSortedList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(plants ->
                        monthPlantData.setValue(Resource.success(plants)),
                throwable -> monthPlantData.setValue(Resource.error(throwable.getMessage(), null)));
    }

    /**
     * Same choice of source as getPlantsForMonth, but callers keep observing the LiveData they
     * already hold.
     */
    public void refreshPlantsForMonth(int pMonth) {
        if (prefsUtil.showFavouritesOnHomeScreen()) {
            loadFavouritesForMonth(pMonth);
        } else {
            loadPlantsForMonth(pMonth);
        }
    }

    public Observable<Plant> getPlant(Favourite pFavourite) {
        return getPlant(pFavourite.getId(), pFavourite.getPlantType());
    }

    /**
     * Turns a type code and id into a single-plant Observable. A type code not matched by any case
     * leaves observable null, and that null is what gets returned.
     */
    public Observable<Plant> getPlant(String pId, int pPlantType) {
        Observable<? extends Plant> observable = null;
        // 0 vegetable, 1 herb, 2 fruit, 3 custom plant, 4 flower
        switch (pPlantType) {
            case Constants.VEGETABLE_TYPE:
                observable = plantService.loadVegetable(pId).map(plant -> (Plant) plant);
                break;
            case Constants.HERB_TYPE:
                observable = plantService.loadHerb(pId).map(plant -> (Plant) plant);
                break;
            case Constants.FRUIT_TYPE:
                observable = plantService.loadFruit(pId).map(plant -> (Plant) plant);
                break;
            case Constants.FLOWER_TYPE:
                observable = plantService.loadFlower(pId).map(plant -> (Plant) plant);
                break;
            case Constants.CUSTOM_PLANT_TYPE:
                // Maybe.fromCallable completes empty when loadCustomPlant returns null, so the
                // resulting Observable then completes without emitting.
                observable = Maybe.fromCallable(() -> customPlantService.loadCustomPlant(pId)).toObservable().map(plant -> (Plant) plant);
                break;
        }

        return (Observable<Plant>) observable;
    }

    public LiveData<Resource<Plant>> getPlant(PlantRequest pRequest) {
        // Observers first see a loading state, which the shared callback replaces on success or
        // error. Types without a case here, including custom plants, leave the loading state in
        // place.
        plantData.setValue(Resource.loading(null));
        switch (pRequest.getPlantType()) {
            case Constants.VEGETABLE_TYPE:
                plantService.retrieveVegetable(pRequest.getPlantId(),
                        (APIObjectCallback<Vegetable>) plantCallback);
                break;
            case Constants.HERB_TYPE:
                plantService.retrieveHerb(pRequest.getPlantId(),
                        (APIObjectCallback<Herb>) plantCallback);
                break;
            case Constants.FRUIT_TYPE:
                plantService.retrieveFruit(pRequest.getPlantId(),
                        (APIObjectCallback<Fruit>) plantCallback);
                break;
            case Constants.FLOWER_TYPE:
                plantService.retrieveFlower(pRequest.getPlantId(),
                        (APIObjectCallback<Flower>) plantCallback);
                break;

        }
        return plantData;
    }


    /**
     * Filters plants by a query.
     *
     * @param pPlants plants to filter
     * @param pQuery  search query
     */
    public Observable<? extends List<Plant>> searchByMatchingQuery(List<Plant> pPlants, String pQuery) {
        // The query is lower-cased once and the plant names are lower-cased in filterPlant, so
        // matching ignores case: "Tom" matches "Cherry Tomato". The final copy is needed for the
        // lambda.
        pQuery = pQuery.toLowerCase();
        final String query = pQuery;
        return Observable.just(pPlants).flatMapIterable(plants -> plants)
                .filter(plant -> filterPlant(plant, query))
                .toList().toObservable();
    }

    /**
     * The preference is read for each plant. When it is on, a match in either the local name or
     * the botanical name keeps the plant.
     */
    private boolean filterPlant(Plant pVegetable, String pQuery) {
        if (prefsUtil.includeBotanicalSearch()) {
            return pVegetable.getPlantLocal().getName().toLowerCase().contains(pQuery) ||
                    pVegetable.getBotanic().toLowerCase().contains(pQuery);
        } else {
            return pVegetable.getPlantLocal().getName().toLowerCase().contains(pQuery);
        }
    }

    /**
     * Only vegetables are searched, and the result is widened to List<Plant> the same way
     * getAllPlants does.
     */
    public Observable<List<Plant>> searchPlants(String pQuery) {
        return plantSearchService.searchVegetables(pQuery).map(plants -> (List<? extends Plant>) plants)
                .map(plants -> (List<Plant>) plants);
    }

    /**
     * Merges lists of plants into a single list and sorts it
     *
     * @param pPlantLists the list(s) of plants to bundle
     */
    @SafeVarargs
    private final List<Plant> bundlePlants(List<? extends Plant>... pPlantLists) {
        // Duplicates are kept. Because the merged list is sorted at the end, the order of the
        // argument lists has no effect on the result. Sorting relies on Plant's natural ordering.
        List<Plant> allPlants = new ArrayList<>();
        for (List<? extends Plant> plantList : pPlantLists) {
            allPlants.addAll(plantList);
        }
        Collections.sort(allPlants);
        return allPlants;
    }

    /**
     * Every service list is loaded with refresh set to true. Custom plants are read through
     * fromCallable, so that read happens only when a subscriber arrives.
     */
    public Observable<List<Plant>> getPlants(int pPlantType) {
        Observable<List<? extends Plant>> observable = null;
        switch (pPlantType) {
            case Constants.VEGETABLE_TYPE:
                observable = plantService.loadVegetables(true).map(plants -> (List<? extends Plant>) plants);
                break;
            case Constants.HERB_TYPE:
                observable = plantService.loadHerbs(true).map(plants -> (List<? extends Plant>) plants);
                break;
            case Constants.FRUIT_TYPE:
                observable = plantService.loadFruits(true).map(plants -> (List<? extends Plant>) plants);
                break;
            case Constants.FLOWER_TYPE:
                observable = plantService.loadFlowers(true).map(plants -> (List<? extends Plant>) plants);
                break;
            case Constants.CUSTOM_PLANT_TYPE:
                observable = Observable.fromCallable(() -> customPlantService.loadCustomPlants()).map(plants -> (List<? extends Plant>) plants);
                break;
        }

        // An unknown type gives an Observable that completes with no items, unlike
        // getPlant(String, int), which returns null for an unknown type.
        if (observable == null) {
            return Observable.empty();
        }

        return observable.map(plants -> (List<Plant>) plants);
    }
}
