/*
 * Implements the plant name searches as Firebase Realtime Database prefix queries. Each search
 * first normalizes the case of the name. It then returns an Observable that, on subscription,
 * orders one category node by the localized name field, limits it to names starting with the query
 * and reads it once. The element class and the emitter are passed to a PlantsValueEventListener.
 */
package com.brinebex.gardroid.search;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;
import com.brinebex.gardroid.model.firebase.PlantsValueEventListener;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.utils.Constants;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class PlantSearchServiceImpl implements PlantSearchService {

    private final DatabaseReference databaseReference;
    static final String FLOWERS = "flowers";
    static final String FRUITS = "fruits";
    static final String HERBS = "herbs";
    static final String VEGETABLES = "vegetables";

    /**
     * Appended to the query as the end of the range; this code point sorts above ordinary
     * characters, so the range covers names that begin with the query.
     */
    private static final String CLOSING_QUERY = "\uf8ff";

    /**
     * Built once when the class loads, so the language used is the one current at that time.
     */
    private static final String ORDER = "plantLocals/" + Constants.getCurrentLanguage() + "/name";

    public PlantSearchServiceImpl(DatabaseReference databaseReference) {
        this.databaseReference = databaseReference;
    }

    private String formatQuery(@NonNull String text) {
        // Capitalizes the first character and lowercases the rest, so "toMAto" becomes "Tomato";
        // an empty string makes substring throw StringIndexOutOfBoundsException.
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    @Override
    public Observable<List<Flower>> searchFlowers(@NonNull String name) {
        // The query is formatted when this method is called, so a formatting exception is thrown
        // here rather than delivered through the Observable.
        String query = formatQuery(name);
        return Observable.create(emitter -> databaseReference.child(FLOWERS)
                .orderByChild(ORDER)
                .startAt(query)
                .endAt(query + CLOSING_QUERY)
                .addListenerForSingleValueEvent(new PlantsValueEventListener<>(Flower.class, emitter)));
    }

    @Override
    public Observable<List<Fruit>> searchFruits(@NonNull String name) {
        String query = formatQuery(name);
        return Observable.create(emitter -> databaseReference.child(FRUITS)
                .orderByChild(ORDER)
                .startAt(query)
                .endAt(query + CLOSING_QUERY)
                .addListenerForSingleValueEvent(new PlantsValueEventListener<>(Fruit.class, emitter)));
    }

    @Override
    public Observable<List<Herb>> searchHerbs(@NonNull String name) {
        String query = formatQuery(name);
        return Observable.create(emitter -> databaseReference.child(HERBS)
                .orderByChild(ORDER)
                .startAt(query)
                .endAt(query + CLOSING_QUERY)
                .addListenerForSingleValueEvent(new PlantsValueEventListener<>(Herb.class, emitter)));
    }

    @Override
    public Observable<List<Vegetable>> searchVegetables(@NonNull String name) {
        String query = formatQuery(name);
        return Observable.create(emitter -> databaseReference.child(VEGETABLES)
                .orderByChild(ORDER)
                .startAt(query)
                .endAt(query + CLOSING_QUERY)
                .addListenerForSingleValueEvent(new PlantsValueEventListener<>(Vegetable.class, emitter)));
    }
}
