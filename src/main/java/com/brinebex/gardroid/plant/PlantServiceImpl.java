/*
 * Reads plant records of four kinds (flowers, fruits, herbs and vegetables) from the Firebase
 * Realtime Database and returns them either through callback interfaces or as RxJava Observables.
 * Every query is a one-shot read. Lists are ordered by the name in the current language, and
 * single plants are matched by key. Snapshots become typed objects through DataSnapshot.getValue,
 * and list results may be trimmed against garden settings in the shared PrefsUtil, which the inner
 * listener and resolver classes read through the enclosing instance. The callback list path sorts
 * its result and reports an empty result as an error; the Observable list path does neither.
 */
package com.brinebex.gardroid.plant;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.PrefsUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class PlantServiceImpl implements PlantService {

    private static final String FRUITS = "fruits";
    private static final String VEGETABLES = "vegetables";
    private static final String FLOWERS = "flowers";
    private static final String HERBS = "herbs";
    /**
     * Garden settings read by the inner classes when filtering; injected once and shared by every
     * query this service issues.
     */
    private final PrefsUtil prefsUtil;

    private final DatabaseReference databaseReference;

    @Inject
    public PlantServiceImpl(PrefsUtil prefsUtil) {
        this.prefsUtil = prefsUtil;
        // Root reference of the default Firebase app; each query descends from here to one of the
        // four plant-type children.
        this.databaseReference = FirebaseDatabase.getInstance().getReference();
    }

    // Plants are ordered by their localized name, starting at "A"
    private void loadPlants(String plantType, ValueEventListener eventListener) {
        // The ordering path is built from the language at call time, so a language change only
        // affects later queries. Children with no name in that language, or with a name sorting
        // before "A", fall outside startAt and are left out. A single-value listener fires once
        // and is then removed.
        this.databaseReference
                .child(plantType)
                .orderByChild("plantLocals/" + Constants.getCurrentLanguage() + "/name")
                .startAt("A")
                .addListenerForSingleValueEvent(eventListener);
    }

    @Override
    public void retrieveFlowers(APIListCallback<Flower> apiListCallback) {
        loadPlants(FLOWERS, new PlantsValueEventListener<>(Flower.class, apiListCallback));
    }

    @Override
    public void retrieveFruits(APIListCallback<Fruit> apiListCallback) {
        loadPlants(FRUITS, new PlantsValueEventListener<>(Fruit.class, apiListCallback));
    }

    @Override
    public void retrieveHerbs(APIListCallback<Herb> apiListCallback) {
        loadPlants(HERBS, new PlantsValueEventListener<>(Herb.class, apiListCallback));
    }

    @Override
    public void retrieveVegetables(APIListCallback<Vegetable> apiListCallback) {
        loadPlants(VEGETABLES, new PlantsValueEventListener<>(Vegetable.class, apiListCallback));
    }

    @Override
    public void retrieveFlower(String id, APIObjectCallback<Flower> apiObjectCallback) {
        // Keys are unique under a parent, so orderByKey with equalTo yields a snapshot holding
        // zero or one child; the listener treats zero as not found.
        this.databaseReference
                .child(FLOWERS)
                .orderByKey()
                .equalTo(id)
                .addListenerForSingleValueEvent(new PlantValueEventListener<>(id, Flower.class, apiObjectCallback));
    }

    @Override
    public void retrieveFruit(String id, APIObjectCallback<Fruit> apiObjectCallback) {
        this.databaseReference
                .child(FRUITS)
                .orderByKey()
                .equalTo(id)
                .addListenerForSingleValueEvent(new PlantValueEventListener<>(id, Fruit.class, apiObjectCallback));
    }

    @Override
    public void retrieveHerb(String id, APIObjectCallback<Herb> apiObjectCallback) {
        this.databaseReference
                .child(HERBS)
                .orderByKey()
                .equalTo(id)
                .addListenerForSingleValueEvent(new PlantValueEventListener<>(id, Herb.class, apiObjectCallback));
    }

    @Override
    public void retrieveVegetable(String id, APIObjectCallback<Vegetable> apiObjectCallback) {
        this.databaseReference
                .child(VEGETABLES)
                .orderByKey()
                .equalTo(id)
                .addListenerForSingleValueEvent(new PlantValueEventListener<>(id, Vegetable.class, apiObjectCallback));
    }

    private Observable<DataSnapshot> loadPlants(String plantType) {
        // Observable.create defers the query until subscription, and each subscriber triggers its
        // own read. The snapshot is passed on unconverted so that the caller's map step does the
        // typing and filtering.
        return Observable.create(emitter -> {
            this.databaseReference
                    .child(plantType)
                    .orderByChild("plantLocals/" + Constants.getCurrentLanguage() + "/name")
                    .startAt("A")
                    .addListenerForSingleValueEvent(new PlantsDataSnapshotValueEventListener(emitter));
        });
    }

    @Override
    public Observable<Flower> loadFlower(String id) {
        return Observable.create(emitter -> {
            // No scheduler is set here, so the query is registered on the subscribing thread. The
            // listener emits one plant and completes, or errors when the key is absent.
            this.databaseReference
                    .child(FLOWERS)
                    .orderByKey()
                    .equalTo(id)
                    .addListenerForSingleValueEvent(new PlantObservableValueEventListener<>(id, Flower.class, emitter));
        });
    }

    @Override
    public Observable<List<Flower>> loadFlowers(boolean onlyFavorite) {
        // subscribeOn moves query registration to the io scheduler. Firebase delivers its callback
        // on the Android main thread, so observeOn hands the snapshot to the computation scheduler
        // before it is deserialized and filtered there.
        return loadPlants(FLOWERS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(dataSnapshot -> new PlantResolver<>(Flower.class).resolve(dataSnapshot, onlyFavorite));
    }

    @Override
    public Observable<Fruit> loadFruit(String id) {
        return Observable.create(emitter -> {
            this.databaseReference
                    .child(FRUITS)
                    .orderByKey()
                    .equalTo(id)
                    .addListenerForSingleValueEvent(new PlantObservableValueEventListener<>(id, Fruit.class, emitter));
        });
    }

    @Override
    public Observable<List<Fruit>> loadFruits(boolean onlyFavorite) {
        return loadPlants(FRUITS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(dataSnapshot -> new PlantResolver<>(Fruit.class).resolve(dataSnapshot, onlyFavorite));
    }

    @Override
    public Observable<Herb> loadHerb(String id) {
        return Observable.create(emitter -> {
            this.databaseReference
                    .child(HERBS)
                    .orderByKey()
                    .equalTo(id)
                    .addListenerForSingleValueEvent(new PlantObservableValueEventListener<>(id, Herb.class, emitter));
        });
    }

    @Override
    public Observable<List<Herb>> loadHerbs(boolean onlyFavorite) {
        return loadPlants(HERBS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(dataSnapshot -> new PlantResolver<>(Herb.class).resolve(dataSnapshot, onlyFavorite));
    }

    @Override
    public Observable<Vegetable> loadVegetable(String id) {
        return Observable.create(emitter -> {
            this.databaseReference
                    .child(VEGETABLES)
                    .orderByKey()
                    .equalTo(id)
                    .addListenerForSingleValueEvent(new PlantObservableValueEventListener<>(id, Vegetable.class, emitter));
        });
    }

    @Override
    public Observable<List<Vegetable>> loadVegetables(boolean onlyFavorite) {
        return loadPlants(VEGETABLES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(dataSnapshot -> new PlantResolver<>(Vegetable.class).resolve(dataSnapshot, onlyFavorite));
    }

    /**
     * Turns a list snapshot into typed objects for the Observable path. It keeps the query's name
     * order without sorting, and returns an empty list for an empty snapshot instead of failing.
     */
    public class PlantResolver<T> {

        private Class<T> aClass;

        private PlantResolver(Class<T> aClass) {
            this.aClass = aClass;
        }

        public List<T> resolve(DataSnapshot dataSnapshot, boolean onlyFavorite) {
            // The long child count is cast to int only to size the list up front.
            ArrayList<T> plants = new ArrayList<>((int) dataSnapshot.getChildrenCount());
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                T value = child.getValue(aClass);
                plants.add(value);
            }
            // Filtering needs both the garden-suitability setting and the caller's onlyFavorite
            // flag; otherwise every child is returned.
            if (prefsUtil.isSuitableMyGarden() && onlyFavorite) {
                filterPlants(plants, prefsUtil);
            }
            return plants;
        }

        // Removes plants that don't match the garden's soil type, pH, hardiness zone or location
        private void filterPlants(List<T> list, PrefsUtil prefsUtil) {
            // Removal goes through the iterator so the list can shrink while it is walked. The
            // else-if chain calls remove at most once per next, as Iterator requires.
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                T genericPlant = iterator.next();
                // PlantResolver's type parameter has no bound, so this cast is what requires T to
                // be a Plant; every caller in this class passes a Plant subclass.
                Plant plant = (Plant) genericPlant;
                // A plant soil type of 0 matches any garden, and a garden soil type of 0 or less
                // turns the check off. Example: plant 2 with garden 3 is removed, while plant 0
                // with garden 3 is kept.
                if (plant.getSoilType() != 0 && prefsUtil.getSoilType() > 0 && plant.getSoilType() != prefsUtil.getSoilType()) {
                    iterator.remove();
                } else if (prefsUtil.getPH() > -1 && plant.getpH() != prefsUtil.getPH()) {
                    // Reached when the garden pH is above -1 and differs exactly from the plant's,
                    // so a garden pH of -1 disables this check.
                    iterator.remove();
                } else if (plant.getHardinessZones() == null || (prefsUtil.getHardinessZone()) > 0 && !plant.getHardinessZones().contains(prefsUtil.getHardinessZone())) {
                    // A plant with no hardiness zone list is removed whatever the garden zone is.
                    // With a list, a garden zone above 0 must appear in it. Example: zones [5,6]
                    // with garden 7 is removed, while garden 0 is kept.
                    iterator.remove();
                } else if (prefsUtil.getLocationType() > 0 && (prefsUtil.getLocationType() == 1 && !plant.isIndoors()) ||
                        prefsUtil.getLocationType() == 2 && !plant.isOutdoors()) {
                    // Reached for location type 1 when the plant is not indoor, or type 2 when it
                    // is not outdoor; any other location value keeps the plant.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Bridges a single-key query to an ObservableEmitter. The first child of the snapshot is
     * deserialized as the given class and emitted, then the stream completes; an empty result or a
     * cancelled read becomes onError.
     */
    public class PlantObservableValueEventListener<T extends Plant> implements ValueEventListener {

        private String id;
        private Class<T> aClass;
        private ObservableEmitter<T> emitter;

        public PlantObservableValueEventListener(String id, Class<T> aClass, ObservableEmitter<T> emitter) {
            this.id = id;
            this.aClass = aClass;
            this.emitter = emitter;
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            emitter.onError(error.toException());
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.getChildren().iterator().hasNext()) {
                DataSnapshot next = dataSnapshot.getChildren().iterator().next();
                emitter.onNext(next.getValue(aClass));
                emitter.onComplete();
            } else {
                // The id is used only here, to name the key that had no match.
                emitter.onError(new Exception("No plant found with id: " + id));
            }
        }
    }

    /**
     * Callback counterpart of the listener above: it does the same first-child lookup, but reports
     * through APIObjectCallback and has no completion step.
     */
    public class PlantValueEventListener<T extends Plant> implements ValueEventListener {

        private String id;
        private Class<T> aClass;
        private APIObjectCallback<T> callback;

        public PlantValueEventListener(String id, Class<T> aClass, APIObjectCallback<T> callback) {
            this.id = id;
            this.aClass = aClass;
            this.callback = callback;
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            callback.onError(databaseError.toException());
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.getChildren().iterator().hasNext()) {
                DataSnapshot next = dataSnapshot.getChildren().iterator().next();
                callback.onSuccess(next.getValue(aClass));
            } else {
                callback.onError(new Exception("No plant found with id: " + id));
            }
        }
    }

    /**
     * Passes the whole list snapshot through untouched so that PlantResolver can run on a
     * different scheduler.
     */
    public class PlantsDataSnapshotValueEventListener implements ValueEventListener {

        private ObservableEmitter<DataSnapshot> emitter;

        private PlantsDataSnapshotValueEventListener(ObservableEmitter<DataSnapshot> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            // A cancelled read is reported with a generic message; the DatabaseError itself is not
            // forwarded.
            emitter.onError(new Exception("No plants found"));
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // Emits even when the snapshot has no children, which PlantResolver turns into an
            // empty list.
            emitter.onNext(dataSnapshot);
            emitter.onComplete();
        }
    }

    /**
     * Callback list path: it deserializes, filters, then sorts before reporting. Filtering here
     * depends only on the garden-suitability setting; there is no onlyFavorite flag.
     */
    public class PlantsValueEventListener<T extends Plant> implements ValueEventListener {

        private Class<T> aClass;

        private APIListCallback<T> callback;

        public PlantsValueEventListener(Class<T> aClass, APIListCallback<T> callback) {
            this.aClass = aClass;
            this.callback = callback;
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            callback.onError(databaseError.toException());
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // An empty snapshot, meaning no child matched the query, is reported as an error
            // instead of an empty list.
            if (dataSnapshot.getChildrenCount() > 0) {
                ArrayList<T> plants = new ArrayList<>((int) dataSnapshot.getChildrenCount());
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    T value = child.getValue(aClass);
                    plants.add(value);
                }
                if (prefsUtil.isSuitableMyGarden()) {
                    filterPlants(plants, prefsUtil);
                }
                // Sorting uses Plant's own compareTo, so the final order no longer depends on the
                // query's ordering.
                Collections.sort(plants);
                // If filtering removed every plant, success is still reported, with an empty list.
                callback.onSuccess(plants);
            } else {
                callback.onError(new Exception("No plants found"));
            }
        }

        // Removes plants that don't match the garden's soil type, pH, hardiness zone or location
        private void filterPlants(List<T> list, PrefsUtil prefsUtil) {
            // Applies the same rules in the same order as PlantResolver's filter, so a plant kept
            // by one is kept by the other.
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                T genericPlant = iterator.next();
                Plant plant = (Plant) genericPlant;
                if (plant.getSoilType() != 0 && prefsUtil.getSoilType() > 0 && plant.getSoilType() != prefsUtil.getSoilType()) {
                    iterator.remove();
                } else if (prefsUtil.getPH() > -1 && plant.getpH() != prefsUtil.getPH()) {
                    iterator.remove();
                } else if (plant.getHardinessZones() == null || (prefsUtil.getHardinessZone()) > 0 && !plant.getHardinessZones().contains(prefsUtil.getHardinessZone())) {
                    iterator.remove();
                } else if (prefsUtil.getLocationType() > 0 && (prefsUtil.getLocationType() == 1 && !plant.isIndoors()) ||
                        prefsUtil.getLocationType() == 2 && !plant.isOutdoors()) {
                    iterator.remove();
                }
            }
        }
    }
}
