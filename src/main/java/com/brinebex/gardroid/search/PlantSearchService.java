/*
 * Declares name searches over four plant categories, each returning an Observable that delivers a
 * list of matching flowers, fruits, herbs or vegetables; the name must not be null.
 */
package com.brinebex.gardroid.search;

import androidx.annotation.NonNull;

import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Vegetable;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PlantSearchService {

    Observable<List<Flower>> searchFlowers(@NonNull String name);

    Observable<List<Fruit>> searchFruits(@NonNull String name);

    Observable<List<Herb>> searchHerbs(@NonNull String name);

    Observable<List<Vegetable>> searchVegetables(@NonNull String name);
}
