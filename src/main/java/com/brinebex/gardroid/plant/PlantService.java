/*
 * Declares the data-access contract for four plant kinds: vegetables, herbs, fruits and flowers.
 * Each kind is offered in two styles: retrieve methods return nothing and deliver results through
 * a callback object, while load methods return an RxJava Observable that the caller subscribes to.
 * Each kind has a whole-list variant and a single-item variant looked up by string id.
 */
package com.brinebex.gardroid.plant;

import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PlantService {
    void retrieveVegetables(APIListCallback<Vegetable> pCallback);

    /**
     * The list-style load methods take a boolean flag whose effect is left to implementations;
     * their retrieve counterparts take no such flag.
     */
    Observable<List<Vegetable>> loadVegetables(boolean pTest);

    void retrieveHerbs(APIListCallback<Herb> pCallback);

    Observable<List<Herb>> loadHerbs(boolean pTest);

    void retrieveFruits(APIListCallback<Fruit> pCallback);

    Observable<List<Fruit>> loadFruits(boolean pTest);

    void retrieveFlowers(APIListCallback<Flower> pCallback);

    Observable<List<Flower>> loadFlowers(boolean pTest);

    /**
     * Single-item lookups mirror the list methods: loadX returns an Observable of one item, and
     * retrieveX reports it through an object callback.
     */
    Observable<Vegetable> loadVegetable(String pId);

    void retrieveVegetable(String pVegetableId, APIObjectCallback<Vegetable> pCallback);

    Observable<Herb> loadHerb(String pId);

    void retrieveHerb(String pHerbId, APIObjectCallback<Herb> pCallback);

    Observable<Fruit> loadFruit(String pId);

    void retrieveFruit(String pFruitId, APIObjectCallback<Fruit> pCallback);

    Observable<Flower> loadFlower(String pId);

    void retrieveFlower(String pFlowerId, APIObjectCallback<Flower> pCallback);
}
