/*
 * Drives the plant list screen through three LiveData streams: the plant list wrapped in a
 * Resource, one-shot message events and a suitability flag. Work runs on RxJava, and every
 * subscription goes into one CompositeDisposable that onCleared clears. A refresh posts a loading
 * state, loads the plants for a type on the io scheduler, sorts them on the computation scheduler
 * and posts them, then loadFavourites marks each plant's favourite flag and posts the list again.
 * Planting and favourite toggling report back through the notification stream, and the suitability
 * check runs once on construction.
 */
package com.brinebex.gardroid.plant.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.viewmodel.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PlantsViewModel extends AndroidViewModel {

    private final PlantRepository plantRepository;
    private final FavouriteRepository favouriteRepository;
    private final Gardener gardener;
    private final PrefsUtil prefsUtil;

    private final MutableLiveData<Resource<List<Plant>>> plants;
    private final MutableLiveData<Event<String>> notification;
    private final MutableLiveData<Event<Boolean>> suitable;

    /**
     * Collects every subscription started here so that onCleared can stop them together.
     */
    private CompositeDisposable disposable;

    @Inject
    public PlantsViewModel(@NonNull Application application,
                           PlantRepository plantRepository,
                           FavouriteRepository favouriteRepository,
                           Gardener gardener,
                           PrefsUtil prefsUtil) {
        super(application);
        this.plantRepository = plantRepository;
        this.favouriteRepository = favouriteRepository;
        this.gardener = gardener;
        this.prefsUtil = prefsUtil;
        plants = new MutableLiveData<>();
        notification = new MutableLiveData<>();
        suitable = new MutableLiveData<>();
        disposable = new CompositeDisposable();
        checkSuitable();
    }

    public LiveData<Event<String>> getNotification() {
        return notification;
    }

    public LiveData<Resource<List<Plant>>> getPlants() {
        return plants;
    }

    public LiveData<Event<Boolean>> getSuitable() {
        return suitable;
    }

    public void loadPlants(int type) {
        // Fetches only while the list has never had a value, so observing again on an existing
        // view model reuses the last result; refreshPlants always fetches.
        if (plants.getValue() == null) {
            refreshPlants(type);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    public void plant(Plant plant) {
        disposable.add(gardener.plantPlant(plant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPlantedNotification));
    }

    public void refreshPlants(int type) {
        // toSortedList waits for the repository stream to complete and merges every emitted list
        // into one list in natural order. doOnSubscribe sits below subscribeOn, so postLoading
        // runs on the caller's thread, which must be the main thread because it uses setValue.
        disposable.add(plantRepository.getPlants(type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMapIterable(plantList -> plantList)
                .toSortedList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> postLoading())
                .subscribe(this::handlePlantsRefreshed,
                        this::handleRefreshError));
    }

    public void toggleFavourite(Plant plant) {
        // The emitted boolean means "is now a favourite": an empty lookup adds the plant and emits
        // true, and a present one is deleted and emits false. For example, an unmarked plant shows
        // the added message and gets setFavourite(true).
        disposable.add(favouriteRepository.getFavourite(plant.getKey())
                .switchMap(isFavouritePresent -> {
                    if (isFavouritePresent.isEmpty()) {
                        return favouriteRepository.addFavourite(plant)
                                .switchMap(favourite -> Observable.just(isFavouritePresent.isEmpty()));
                    } else {
                        favouriteRepository.deleteFavourite(isFavouritePresent.get());
                        return Observable.just(isFavouritePresent.isEmpty());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isFavourite -> {
                    int resId = isFavourite ? R.string.added_to_favourites : R.string.removed_from_favourites;
                    notification.setValue(new Event<>(getApplication().getString(resId)));
                    plant.setFavourite(isFavourite);
                }));
    }

    public void checkSuitable() {
        // just(true) only starts the chain, so the preference reads in hasSuitableSettings run on
        // the io scheduler and the result is delivered on the main thread.
        disposable.add(Observable.just(true)
                .map(__ -> hasSuitableSettings())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setSuitable));
    }

    private Boolean hasSuitableSettings() {
        // True only when the suitable toggle is on and at least one value differs from its default
        // as checked: soil or location not 0, or pH or hardiness zone not -1. With the toggle on,
        // soil 0, pH -1 and zone 5, the result is true.
        return prefsUtil.isSuitableMyGarden() &&
                (prefsUtil.getSoilType() != 0 ||
                        prefsUtil.getPH() != -1 ||
                        prefsUtil.getHardinessZone() != -1 ||
                        prefsUtil.getLocationType() != 0);
    }

    private void setSuitable(Boolean isSuitable) {
        suitable.setValue(new Event<>(isSuitable));
    }

    private Pair<Favourite, Plant> getFavouritePair(Plant plant) {
        // A synchronous lookup; a null first element means the plant has no favourite entry.
        return new Pair<>(favouriteRepository.getFavouriteInstant(plant.getKey()), plant);
    }

    private void postLoading() {
        plants.setValue(Resource.loading(null));
    }

    private void showPlantedNotification(MyPlant plant) {
        notification.setValue(new Event<>(getApplication().getString(R.string.planted, plant.getName())));
    }

    private void handlePlantsRefreshed(List<Plant> plantsList) {
        plants.setValue(Resource.success(plantsList));
        loadFavourites(plantsList);
    }

    private void handleRefreshError(Throwable throwable) {
        // The error carries no data, so observers lose the previous list on a failed refresh.
        plants.setValue(Resource.error(throwable, null));
    }

    private void loadFavourites(List<Plant> plantsList) {
        // With no subscribeOn, this runs on the caller's thread, the main thread from
        // handlePlantsRefreshed, doing one favourite lookup per plant. It changes the same Plant
        // objects that were just posted, then posts the list again so observers redraw with the
        // favourite flags.
        disposable.add(Observable.just(plantsList)
                .flatMapIterable(list -> list)
                .map(this::getFavouritePair)
                .map(plantFavouritePair -> {
                    boolean isFavourite = plantFavouritePair.first != null;
                    Plant plant = plantFavouritePair.second;
                    plant.setFavourite(isFavourite);
                    return plant;
                })
                .toList()
                .subscribe(this::postPlantsList));
    }

    private void postPlantsList(List<Plant> plantsList) {
        plants.setValue(Resource.success(plantsList));
    }
}
