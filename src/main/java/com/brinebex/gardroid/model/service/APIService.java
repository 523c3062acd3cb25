/*
 * Declares the remote plant catalogue operations as asynchronous calls: every method returns void
 * and hands its outcome to a callback, whose onSuccess carries a list, a single object or a count
 * and whose onError carries the failure. Calls fall into counts, bulk loads by category, lookups
 * by id or image key, companion and foe lists for a plant, and flower, fruit, vegetable and herb
 * queries filtered by month, hardiness zone, sun, soil type, pH, water or a day range.
 */
package com.brinebex.gardroid.model.service;

import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.ImageHolder;
import com.brinebex.gardroid.model.pojo.Meta;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Saying;
import com.brinebex.gardroid.model.pojo.Vegetable;

public interface APIService {

    void fetchMeta(APIObjectCallback<Meta> listener);

    void fetchCompanions(APIListCallback<Companion> listener);

    /**
     * Foes share the Companion type with companions, so callers tell the two lists apart only by
     * which method produced them.
     */
    void fetchFoes(APIListCallback<Companion> listener);

    /**
     * Count methods report a bare int through APICountCallback and carry no items.
     */
    void countHerbs(APICountCallback listener);

    void countFlowers(APICountCallback listener);

    void countFruits(APICountCallback listener);

    void countVegetables(APICountCallback listener);

    void countCompanions(APICountCallback listener);

    void countFoes(APICountCallback listener);

    void countSayings(APICountCallback listener);

    void fetchHerbs(APIListCallback<Herb> listener);

    void fetchFlowers(APIListCallback<Flower> listener);

    void fetchFruits(APIListCallback<Fruit> listener);

    void fetchVegetables(APIListCallback<Vegetable> listener);

    void fetchSayings(APIListCallback<Saying> listener);

    /**
     * Plant-scoped variants of the companion and foe lists, taking the plant whose related entries
     * are wanted.
     */
    void retrieveCompanions(Plant plant, APIListCallback<Companion> listener);

    void retrieveFoes(Plant plant, APIListCallback<Companion> listener);

    /**
     * The three image-holder lookups take different string keys, an image, a thumb or a parseId,
     * and each answers with one ImageHolder through the object callback.
     */
    void retrieveImageHolderForImage(String image, APIObjectCallback<ImageHolder> listener);

    void retrieveImageHolderForThumb(String thumb, APIObjectCallback<ImageHolder> listener);

    void retrieveImageHolderForParseId(String parseId, APIObjectCallback<ImageHolder> listener);

    void retrieveHerbs(APIListCallback<Herb> listener);

    void retrieveHerb(String id, APIObjectCallback<Herb> listener);

    void retrieveFlowers(APIListCallback<Flower> listener);

    void retrieveFlower(String id, APIObjectCallback<Flower> listener);

    void retrieveFruits(APIListCallback<Fruit> listener);

    void retrieveFruit(String id, APIObjectCallback<Fruit> listener);

    void retrieveVegetables(APIListCallback<Vegetable> listener);

    void retrieveVegetable(String id, APIObjectCallback<Vegetable> listener);

    void retrievePlants(APIListCallback<Plant> listener);

    /**
     * These lookups answer with the general Plant type, not Fruit, Herb or Vegetable, so a caller
     * needing the specific type has to cast.
     */
    void findFruitWithParseId(String id, APIObjectCallback<Plant> listener);

    void findHerbWithParseId(String id, APIObjectCallback<Plant> listener);

    void findVegetableWithParseId(String id, APIObjectCallback<Plant> listener);

    /**
     * Takes a name string and delivers the matches as Plant entries.
     */
    void queryPlants(String name, APIListCallback<Plant> listener);

    void retrieveSayings(APIListCallback<Saying> listener);

    void retrieveFlowersForMonth(int month, APIListCallback<Flower> listener);

    void retrieveFlowersForHardinessZone(int zone, APIListCallback<Flower> listener);

    /**
     * Sun filters take a boolean, full sun or not, while the other filters take int codes whose
     * meaning lives with the implementation.
     */
    void retrieveFlowersForSun(boolean isFullSun, APIListCallback<Flower> listener);

    void retrieveFlowersForSoilType(int type, APIListCallback<Flower> listener);

    void retrieveFlowersForPH(int ph, APIListCallback<Flower> listener);

    void retrieveFlowersForWater(int water, APIListCallback<Flower> listener);

    /**
     * Day-range filters take a start and an end day; whether the ends are inclusive is left to the
     * implementation.
     */
    void retrieveFlowersBetweenDays(int start, int end, APIListCallback<Flower> listener);

    void retrieveHerbsForHardinessZone(int zone, APIListCallback<Herb> listener);

    void retrieveFruitsForMonth(int month, APIListCallback<Fruit> listener);

    void retrieveFruitsForHardinessZone(int zone, APIListCallback<Fruit> listener);

    void retrieveFruitsForSun(boolean isFullSun, APIListCallback<Fruit> listener);

    void retrieveFruitsForSoilType(int type, APIListCallback<Fruit> listener);

    void retrieveFruitsForPH(int ph, APIListCallback<Fruit> listener);

    void retrieveFruitsForWater(int water, APIListCallback<Fruit> listener);

    void retrieveFruitsBetweenDays(int start, int end, APIListCallback<Fruit> listener);

    void retrieveVegetablesForMonth(int month, APIListCallback<Vegetable> listener);

    void retrieveVegetablesForHardinessZone(int zone, APIListCallback<Vegetable> listener);

    void retrieveVegetablesForSun(boolean isFullSun, APIListCallback<Vegetable> listener);

    void retrieveVegetablesForSoilType(int type, APIListCallback<Vegetable> listener);

    void retrieveVegetablesForPH(int ph, APIListCallback<Vegetable> listener);

    void retrieveVegetablesForWater(int water, APIListCallback<Vegetable> listener);

    void retrieveVegetablesBetweenDays(int start, int end, APIListCallback<Vegetable> listener);

    void retrieveHerbsForSun(boolean isFullSun, APIListCallback<Herb> listener);

    void retrieveHerbsForSoilType(int type, APIListCallback<Herb> listener);

    void retrieveHerbsForPH(int ph, APIListCallback<Herb> listener);

    void retrieveHerbsForWater(int water, APIListCallback<Herb> listener);

    void retrieveHerbsBetweenDays(int start, int end, APIListCallback<Herb> listener);
}
