/*
 * Keeps the state of the custom-plant list screen. Refresh loads the custom plants on an IO thread
 * and publishes a loading resource, then a success resource. It then publishes the same list again
 * after marking each plant with whether a favourite exists for its key. Planting and favourite
 * toggling go through the injected gardener and favourite repository, and each result is reported
 * as a string event on the notification stream. All subscriptions share one composite disposable,
 * which is cleared when the view model is cleared.
 */
package com.brinebex.gardroid.customplant.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.customplant.CustomPlantRepository;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.viewmodel.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CustomPlantsViewModel extends AndroidViewModel {

    private final CustomPlantRepository customPlantRepository;
    private final FavouriteRepository favouriteRepository;
    private final Gardener gardener;
    /**
     * Holds the last published list resource. It stays null until the first refresh starts, and
     * loadCustomPlants relies on that.
     */
    private final MutableLiveData<Resource<List<CustomPlant>>> customPlantLiveData;
    private final MutableLiveData<Event<String>> notification;
    /**
     * Collects every subscription started here so they can all be disposed together in onCleared.
     */
    private final CompositeDisposable disposable;

    @Inject
    public CustomPlantsViewModel(@NonNull Application application,
                                 CustomPlantRepository customPlantRepository,
                                 FavouriteRepository favouriteRepository,
                                 Gardener gardener) {
        super(application);
        this.customPlantRepository = customPlantRepository;
        this.favouriteRepository = favouriteRepository;
        this.gardener = gardener;
        this.customPlantLiveData = new MutableLiveData<>();
        this.notification = new MutableLiveData<>();
        this.disposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        // Disposing pending work here keeps late callbacks from setting LiveData after the view
        // model is gone.
        disposable.clear();
        super.onCleared();
    }

    public void deleteCustomPlant(CustomPlant plant) {
        customPlantRepository.deleteCustomPlant(plant);
        customPlantRepository.getCustomPlants();
    }

    public LiveData<Resource<List<CustomPlant>>> getCustomPlantLiveData() {
        return customPlantLiveData;
    }

    public LiveData<Event<String>> getNotification() {
        return notification;
    }

    public void loadCustomPlants() {
        // Only the first call loads. Once a refresh has begun, a value exists (at least the
        // loading resource), so a later call reuses what is cached instead of reloading.
        if (customPlantLiveData.getValue() == null) {
            refresh();
        }
    }

    public void plant(Plant plant) {
        disposable.add(gardener.plantPlant(plant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlanted));
    }

    private void onPlanted(MyPlant myPlant) {
        notification.setValue(new Event<>(getApplication().getString(R.string.planted, myPlant.getName())));
    }

    public void refresh() {
        // The repository call runs on an IO thread, and results are delivered on the main thread,
        // where setValue must be called.
        disposable.add(customPlantRepository.getCustomPlants()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRefreshStarted)
                .subscribe(this::onRefreshed));
    }

    /**
     * Runs when the subscription is made, so observers see a loading resource with no data before
     * the list arrives.
     */
    private void onRefreshStarted(Disposable disposable) {
        customPlantLiveData.setValue(Resource.loading(null));
    }

    /**
     * Publishes the raw list first and then lets loadFavourites publish it again with favourite
     * flags set, so each refresh gives observers two success values.
     */
    private void onRefreshed(List<CustomPlant> plants) {
        customPlantLiveData.setValue(Resource.success(plants));
        loadFavourites(plants);
    }

    // Emits true when the plant was added to the favourites, false when it was removed.
    public void toggleFavourite(Plant plant) {
        disposable.add(favouriteRepository.getFavourite(plant.getKey())
                .switchMap(existing -> {
                    // In the add branch, true is emitted only after the add emits. In the delete
                    // branch, false is emitted right away.
                    if (existing.isEmpty()) {
                        return favouriteRepository.addFavourite(plant).switchMap(ignored -> Observable.just(existing.isEmpty()));
                    } else {
                        favouriteRepository.deleteFavourite(existing.get());
                        return Observable.just(existing.isEmpty());
                    }
                })
                .subscribe(this::onFavouriteToggled));
    }

    private void onFavouriteToggled(Boolean addedToFavourite) {
        // Picks one of the two messages from the boolean that toggleFavourite emits.
        notification.setValue(new Event<>(addedToFavourite ? getApplication().getString(R.string.added_to_favourites) : getApplication().getString(R.string.removed_from_favourites)));
    }

    private void loadFavourites(List<CustomPlant> plants) {
        // No scheduler is set, so each getFavouriteInstant lookup runs on the thread that
        // delivered the list, which here is the main thread. toList gathers the plants back in
        // their original order.
        disposable.add(Observable.just(plants)
                .flatMapIterable(list -> list)
                .map(this::pairWithFavourite)
                .map(CustomPlantsViewModel::toFavouritePlant)
                .toList()
                .subscribe(this::onFavouritesLoaded));
    }

    private void onFavouritesLoaded(List<CustomPlant> customPlants) {
        customPlantLiveData.setValue(Resource.success(customPlants));
    }

    private Pair<Favourite, CustomPlant> pairWithFavourite(CustomPlant plant) {
        // A null favourite from the instant lookup means the plant has no favourite.
        return new Pair<>(favouriteRepository.getFavouriteInstant(plant.getKey()), plant);
    }

    private static CustomPlant toFavouritePlant(Pair<Favourite, CustomPlant> pair) {
        // Sets the flag on the plant object itself, so the instances already published by
        // onRefreshed carry it too. For example, a plant whose key has a favourite gets true.
        pair.second.setFavourite(pair.first != null);
        return pair.second;
    }
}
