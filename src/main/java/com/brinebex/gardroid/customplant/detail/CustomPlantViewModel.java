/*
 * Holds the detail screen state for one custom plant: the plant itself, its companion and foe
 * plant lists, and whether it is a favourite, each exposed as LiveData wrapped in a Resource. Each
 * load method fetches only while its LiveData is still empty, and the matching refresh method
 * always fetches. The three fetches run on the io scheduler and publish loading, success or error
 * on the main thread. The favourite methods read the plant out of the custom plant LiveData, so
 * they need loadCustomPlant to have produced a value first. All subscriptions go into one
 * CompositeDisposable, which is cleared with the ViewModel.
 */
package com.brinebex.gardroid.customplant.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.customplant.CustomPlantRepository;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.companion.CompanionRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CustomPlantViewModel extends ViewModel {

    private final CustomPlantRepository customPlantRepository;
    private final CompanionRepository companionRepository;
    private final FavouriteRepository favouriteRepository;

    /**
     * Set only by checkFavourite and toggleFavourite; true means the plant is currently stored as
     * a favourite.
     */
    private final MutableLiveData<Resource<Boolean>> favourite;
    /**
     * Collects every subscription started here so that onCleared can cancel them together.
     */
    private final CompositeDisposable disposable;
    /**
     * These three start with no value, and the load methods read a null value as "not fetched
     * yet".
     */
    private MutableLiveData<Resource<CustomPlant>> customPlantData;
    private MutableLiveData<Resource<List<Plant>>> companionsData;
    private MutableLiveData<Resource<List<Plant>>> foesData;

    @Inject
    public CustomPlantViewModel(CustomPlantRepository customPlantRepository,
                                CompanionRepository companionRepository,
                                FavouriteRepository favouriteRepository) {
        this.customPlantRepository = customPlantRepository;
        this.companionRepository = companionRepository;
        this.favouriteRepository = favouriteRepository;
        favourite = new MutableLiveData<>();

        disposable = new CompositeDisposable();
        customPlantData = new MutableLiveData<>();
        companionsData = new MutableLiveData<>();
        foesData = new MutableLiveData<>();
    }

    public LiveData<Resource<CustomPlant>> getCustomPlant() {
        return customPlantData;
    }

    public LiveData<Resource<List<Plant>>> getCompanionsData() {
        return companionsData;
    }

    public LiveData<Resource<List<Plant>>> getFoesData() {
        return foesData;
    }

    public LiveData<Resource<Boolean>> getFavourite() {
        return favourite;
    }

    /**
     * Once a refresh has set Loading, the value is no longer null, so a second call (for instance
     * after the view is recreated) does not fetch again.
     */
    public void loadCustomPlant(long plantKey) {
        if (customPlantData.getValue() == null) {
            refreshCustomPlant(plantKey);
        }
    }

    public void loadCompanions(long plantKey) {
        if (companionsData.getValue() == null) {
            refreshCompanions(plantKey);
        }
    }

    public void loadFoes(long plantKey) {
        if (foesData.getValue() == null) {
            refreshFoes(plantKey);
        }
    }

    /**
     * doOnSubscribe sets Loading before any result arrives. Success replaces it with the plant,
     * and a failure stores the error message with null data, which later makes checkFavourite skip
     * its lookup.
     */
    public void refreshCustomPlant(long plantKey) {
        disposable.add(customPlantRepository.getCustomPlant(plantKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> customPlantData.setValue(Resource.loading(null)))
                .subscribe(
                        plant -> customPlantData.setValue(Resource.success(plant)),
                        error -> customPlantData.setValue(Resource.error(error.getMessage(), null))));
    }

    public void refreshCompanions(long plantKey) {
        // The key is passed as its decimal text (42 becomes "42"), together with the constant 3
        // that the repository takes as its second argument.
        disposable.add(companionRepository.getCompanionPlants(Long.toString(plantKey), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> companionsData.setValue(Resource.loading(null)))
                .subscribe(
                        companions -> companionsData.setValue(Resource.success(companions)),
                        error -> companionsData.setValue(Resource.error(error.getMessage(), null))));
    }

    public void refreshFoes(long plantKey) {
        // Same flow as refreshCompanions, but this one fills foesData from the foe lookup.
        disposable.add(companionRepository.getFoePlants(Long.toString(plantKey), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> foesData.setValue(Resource.loading(null)))
                .subscribe(
                        foes -> foesData.setValue(Resource.success(foes)),
                        error -> foesData.setValue(Resource.error(error.getMessage(), null))));
    }

    public void deleteCustomPlant(CustomPlant customPlant) {
        customPlantRepository.deleteCustomPlant(customPlant);
    }

    /**
     * The lookup result is mapped to true when it holds an entry, so an empty result publishes
     * success(false).
     */
    public void checkFavourite() {
        Plant plant = customPlantData.getValue().data;
        // Skipped when the plant data is null, as it is while loading or after a failed fetch.
        if (plant != null) {
            disposable.add(favouriteRepository.getFavourite(plant.getKey())
                    .map(operant -> !operant.isEmpty())
                    .subscribe(
                            isFavourite -> favourite.setValue(Resource.success(isFavourite)),
                            error -> favourite.setValue(Resource.error(error.getMessage(), null))));
        }
    }

    /**
     * Unlike checkFavourite, this reads data without a null check, so the plant must already be
     * loaded.
     */
    public void toggleFavourite() {
        Plant plant = customPlantData.getValue().data;
        disposable.add(favouriteRepository.getFavourite(plant.getKey())
                .map(operant -> {
                    // The branch picks the write: an empty lookup adds the plant, and a found
                    // entry is deleted using the looked-up value.
                    if (operant.isEmpty()) {
                        // there is no favourite
                        favouriteRepository.addFavourite(plant).subscribe();
                    } else {
                        favouriteRepository.deleteFavourite(operant.get());
                    }
                    // Emits the state after the toggle: an empty lookup gives true because the
                    // plant was just added, and a found one gives false.
                    return operant.isEmpty();
                })
                .subscribe(isFavourite -> favourite.setValue(Resource.success(isFavourite)),
                        error -> favourite.setValue(Resource.error(error.getMessage(), null))));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every pending subscription, so no callback sets LiveData after the
        // ViewModel is gone.
        disposable.clear();
    }
}
