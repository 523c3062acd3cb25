/*
 * Looks up and stores a plant's companion and foe links in two stores. Custom plants use local
 * data sources, and every other plant type queries a Firebase Realtime Database node named
 * companions or foes. For remote data, the Observable methods and the callback methods both end in
 * the private retrieveCompanions. It reads once the records whose from-field for the plant type
 * equals the plant key, then hands them to CompanionValueEventListener, which turns them into a
 * list. saveCompanions and saveFoes replace all local links of one custom plant by deleting before
 * inserting one row per listed plant.
 */
package com.brinebex.gardroid.plant.companion;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomCompanion;
import com.brinebex.gardroid.model.pojo.CustomFoe;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.plant.detail.PlantRequest;
import com.brinebex.gardroid.utils.Constants;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanionServiceImpl implements CompanionService {

    /**
     * Names of the remote child nodes, passed as the type argument of retrieveCompanions so one
     * query path serves both relations.
     */
    private static final String COMPANIONS = "companions";
    private static final String FOES = "foes";

    private final CompanionDataSource companionDataSource;
    private final FoeDataSource foeDataSource;

    private final DatabaseReference databaseReference;

    public CompanionServiceImpl(CompanionDataSource companionDataSource,
                                FoeDataSource foeDataSource) {
        this.companionDataSource = companionDataSource;
        this.foeDataSource = foeDataSource;
        // The root reference is taken once, at construction; FirebaseDatabase.getInstance needs
        // the default Firebase app initialised before this object is built.
        databaseReference = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public Observable<List<Companion>> getCompanions(final String key, final int plantType) {
        Observable<List<Companion>> observable;

        // Type 3 plants are custom plants stored locally
        if (plantType == Constants.CUSTOM_PLANT_TYPE) {
            // fromCallable defers the local read until subscription and routes any exception it
            // throws to onError.
            observable = Observable.fromCallable(() -> companionDataSource.getCompanions(key));
        } else
            observable = Observable.create(emitter -> emitCompanions(key, plantType, emitter));

        return observable;
    }

    private void emitCompanions(String key, int plantType, ObservableEmitter<List<Companion>> emitter) {
        retrieveCompanions(key, plantType, COMPANIONS, new APIListCallback<Companion>() {
            @Override
            public void onSuccess(List<Companion> result) {
                // The single-value listener fires once, so the stream emits exactly one list and
                // then completes.
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onError(Exception e) {
                emitter.onError(e);
            }
        });
    }

    // Field in the remote database that holds the source plant key for the given plant type
    private String getWherePlant(int plantType) {
        // Any type other than herb, fruit or flower falls to fromVegetable. Custom plants never
        // reach here, because both kinds of caller branch off for them earlier.
        switch (plantType) {
            case Constants.HERB_TYPE:
                return "fromHerb";

            case Constants.FRUIT_TYPE:
                return "fromFruit";

            case Constants.FLOWER_TYPE:
                return "fromFlower";

            default:
                return "fromVegetable";
        }
    }

    @Override
    public Observable<List<Companion>> getFoes(final String key, final int plantType) {
        Observable<List<Companion>> observable;
        if (plantType == Constants.CUSTOM_PLANT_TYPE) {
            // Same split as getCompanions, reading the local foe store or querying the remote foes
            // node.
            observable = Observable.fromCallable(() -> foeDataSource.getFoes(key));
        } else
            observable = Observable.create(emitter -> emitFoes(key, plantType, emitter));

        return observable;
    }

    private void emitFoes(String key, int plantType, ObservableEmitter<List<Companion>> emitter) {
        retrieveCompanions(key, plantType, FOES, new APIListCallback<Companion>() {
            @Override
            public void onSuccess(List<Companion> result) {
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onError(Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public void retrieveCompanions(PlantRequest plantRequest, APIListCallback<Companion> listCallback) {
        // Custom plants are answered synchronously on the caller's thread before this returns.
        // Remote types are answered later, from the database listener, so callers must handle both
        // timings.
        if (plantRequest.getPlantType() == Constants.CUSTOM_PLANT_TYPE) {
            List<Companion> result = companionDataSource.getCompanions(plantRequest.getPlantId());
            listCallback.onSuccess(result);
        } else
            retrieveCompanions(plantRequest.getPlantId(), plantRequest.getPlantType(), COMPANIONS, listCallback);
    }

    @Override
    public void retrieveFoes(PlantRequest plantRequest, APIListCallback<Companion> listCallback) {
        if (plantRequest.getPlantType() == Constants.CUSTOM_PLANT_TYPE) {
            List<Companion> result = foeDataSource.getFoes(plantRequest.getPlantId());
            listCallback.onSuccess(result);
        } else
            retrieveCompanions(plantRequest.getPlantId(), plantRequest.getPlantType(), FOES, listCallback);
    }

    @Override
    public void saveCompanions(CustomPlant customPlant) {
        // Deleting first gives replace semantics: the stored links end up matching the current
        // list. A null list still clears the old links and inserts nothing.
        companionDataSource.deleteCompanions(customPlant);
        if (customPlant.getCompanions() != null) {
            for (Plant plant : customPlant.getCompanions()) {
                CustomCompanion customCompanion = new CustomCompanion();
                // The owner is stored as its numeric id turned into text, the same form used for
                // custom-plant targets below.
                customCompanion.setFromCustomPlant(String.valueOf(customPlant.getId()));
                // Only one target field is set per row, picked by the first matching type.
                // Built-in plants are referenced by key, and custom plants by id.
                if (plant instanceof Vegetable)
                    customCompanion.setToVegetable(plant.getKey());
                else if (plant instanceof Herb)
                    customCompanion.setToHerb(plant.getKey());
                else if (plant instanceof Fruit)
                    customCompanion.setToFruit(plant.getKey());
                else if (plant instanceof Flower)
                    customCompanion.setToFlower(plant.getKey());
                else if (plant instanceof CustomPlant)
                    customCompanion.setToCustomPlant(String.valueOf(((CustomPlant) plant).getId()));
                companionDataSource.insert(customCompanion);
            }
        }
    }

    @Override
    public void saveFoes(CustomPlant customPlant) {
        // Same delete-then-insert replacement as saveCompanions, applied to the foe store.
        foeDataSource.deleteFoes(customPlant);
        if (customPlant.getFoes() != null) {
            for (Plant plant : customPlant.getFoes()) {
                CustomFoe customFoe = new CustomFoe();
                customFoe.setFromCustomPlant(String.valueOf(customPlant.getId()));
                if (plant instanceof Vegetable)
                    customFoe.setToVegetable(plant.getKey());
                else if (plant instanceof Herb)
                    customFoe.setToHerb(plant.getKey());
                else if (plant instanceof Fruit)
                    customFoe.setToFruit(plant.getKey());
                else if (plant instanceof Flower)
                    customFoe.setToFlower(plant.getKey());
                else if (plant instanceof CustomPlant)
                    customFoe.setToCustomPlant(String.valueOf(((CustomPlant) plant).getId()));
                foeDataSource.insert(customFoe);
            }
        }
    }

    private void retrieveCompanions(String plantId, int plantType, String type, APIListCallback<Companion> listCallback) {
        String wherePlant = getWherePlant(plantType);
        // For example, type foes with a herb plant type filters the foes node for children whose
        // fromHerb equals plantId. addListenerForSingleValueEvent reads that result once and then
        // detaches.
        databaseReference
                .child(type)
                .orderByChild(wherePlant)
                .equalTo(plantId)
                .addListenerForSingleValueEvent(new CompanionValueEventListener(listCallback));
    }

    public class CompanionValueEventListener implements ValueEventListener {
        private final APIListCallback<Companion> callback;

        public CompanionValueEventListener(APIListCallback<Companion> callback) {
            this.callback = callback;
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            // A cancelled read reaches callers as an exception through onError, so they get no
            // success callback.
            callback.onError(databaseError.toException());
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // The matched children arrive as a map from child key to record, so only the values
            // are kept. HashMap order is unspecified, so the resulting list has no defined order.
            Map<String, Companion> companionMap = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Companion>>() {
            });
            List<Companion> companions;
            // getValue yields null when no child matched; that case becomes an empty list rather
            // than an error.
            if (companionMap != null)
                companions = new ArrayList<>(companionMap.values());
            else
                companions = Collections.emptyList();

            callback.onSuccess(companions);
        }
    }
}
