/*
 * Loads one plant with its start dates, its companion and foe plants, and whether it is a
 * favourite, and publishes each as a Resource through its own LiveData for the screen to observe.
 * Each request is an RxJava chain whose result is written to LiveData, and every subscription is
 * held in one CompositeDisposable that is cleared when the ViewModel is discarded. The load
 * methods fetch only when nothing is held yet, while onPlantClick always refetches. checkFavourite
 * needs a loaded plant, and toggleFavourite flips the stored state and reports the new one.
 */
package com.brinebex.gardroid.plant.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.Optional;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.plant.companion.CompanionRepository;
import com.brinebex.gardroid.utils.FrostDateCalculator;
import com.brinebex.gardroid.utils.PrefsUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PlantViewModel extends AndroidViewModel {
    private final MutableLiveData<Resource<List<Plant>>> companions;
    private final CompanionRepository companionRepository;
    /**
     * Collects every subscription so onCleared can dispose of them together and no callback writes
     * to LiveData after the ViewModel is gone.
     */
    private final CompositeDisposable disposable;
    private final MutableLiveData<Resource<Boolean>> favourite;
    private final FavouriteRepository favouriteRepository;
    private final MutableLiveData<Resource<List<Plant>>> foes;
    private final MutableLiveData<Resource<Plant>> plant;
    private final PlantRepository plantRepository;
    private final PrefsUtil prefsUtil;

    @Inject
    public PlantViewModel(@NonNull Application application, PlantRepository plantRepository, CompanionRepository companionRepository, FavouriteRepository favouriteRepository, PrefsUtil prefsUtil) {
        super(application);
        this.plantRepository = plantRepository;
        this.favouriteRepository = favouriteRepository;
        this.companionRepository = companionRepository;
        this.prefsUtil = prefsUtil;
        this.plant = new MutableLiveData<>();
        this.favourite = new MutableLiveData<>();
        this.disposable = new CompositeDisposable();
        this.companions = new MutableLiveData<>();
        this.foes = new MutableLiveData<>();
    }

    /**
     * Maps the favourite lookup to true when a stored favourite exists.
     */
    private static Boolean isPresent(Optional<Favourite> optional) {
        return !optional.isEmpty();
    }

    /**
     * Error callbacks use postValue, which may be called from any thread, and the posted Resource
     * carries the throwable's message with no data.
     */
    private void onCompanionsError(Throwable th) {
        this.companions.postValue(Resource.error(th.getMessage(), null));
    }

    private void onCompanionsLoaded(List<Plant> list) {
        this.companions.setValue(Resource.success(list));
    }

    /**
     * Runs from doOnSubscribe, before any result arrives, so observers see a loading state first.
     */
    private void onCompanionsLoading(Disposable subscription) {
        this.companions.setValue(Resource.loading(null));
    }

    private void onFavouriteChecked(Boolean bool) {
        this.favourite.setValue(Resource.success(bool));
    }

    private void onFavouriteCheckError(Throwable th) {
        this.favourite.postValue(Resource.error(th.getMessage(), null));
    }

    private void onFavouriteToggled(Boolean bool) {
        this.favourite.setValue(Resource.success(bool));
    }

    private void onFoesError(Throwable th) {
        this.foes.postValue(Resource.error(th.getMessage(), null));
    }

    private void onFoesLoaded(List<Plant> list) {
        this.foes.setValue(Resource.success(list));
    }

    private void onFoesLoading(Disposable subscription) {
        this.foes.setValue(Resource.loading(null));
    }

    private void onPlantError(Throwable th) {
        this.plant.postValue(Resource.error(th.getMessage(), null));
    }

    private void onPlantLoaded(Plant plant) {
        this.plant.setValue(Resource.success(plant));
    }

    private void onToggleFavouriteError(Throwable th) {
        this.favourite.postValue(Resource.error(th.getMessage(), null));
    }

    /**
     * The added record is not read: the result is whether the plant was missing before, which is
     * true on this path, so the toggle reports that it is now a favourite.
     */
    private static ObservableSource<Boolean> afterFavouriteAdded(Optional<Favourite> optional, Favourite added) throws Exception {
        return Observable.just(Boolean.valueOf(optional.isEmpty()));
    }

    // Adds the plant to the favourites when it is not one yet, removes it otherwise.
    private ObservableSource<Boolean> switchFavourite(Plant plant, Optional<Favourite> optional) throws Exception {
        // An empty optional means no stored favourite, so add one and emit true once the
        // repository's add emits. Otherwise delete the stored one and emit false at once, meaning
        // the plant is no longer a favourite.
        if (optional.isEmpty()) {
            return this.favouriteRepository.addFavourite(plant).switchMap(added -> afterFavouriteAdded(optional, added));
        }
        this.favouriteRepository.deleteFavourite((Favourite) optional.get());
        return Observable.just(Boolean.valueOf(optional.isEmpty()));
    }

    private void reloadCompanionsAndFoes(String plantKey, int plantType) {
        // Companions and foes are fetched as two independent chains on the io scheduler, and
        // observeOn moves delivery to the main thread because the callbacks use setValue.
        this.disposable.add(this.companionRepository.getCompanionPlants(plantKey, plantType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::onCompanionsLoading).subscribe(this::onCompanionsLoaded, this::onCompanionsError));
        this.disposable.add(this.companionRepository.getFoePlants(plantKey, plantType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::onFoesLoading).subscribe(this::onFoesLoaded, this::onFoesError));
    }

    private void reloadPlant(String plantKey, int plantType) {
        // The repository read runs on io, the frost date work on computation, and delivery on
        // main, where setValue is allowed. Unlike companions and foes, no loading state is posted
        // first.
        this.disposable.add(this.plantRepository.getPlant(plantKey, plantType).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(this::withStartDates).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPlantLoaded, this::onPlantError));
    }

    /**
     * Recomputes start dates from the last and first frost dates held in prefsUtil each time the
     * plant loads, so changed preferences take effect on the next reload.
     */
    private Plant withStartDates(Plant plant) throws Exception {
        return FrostDateCalculator.calculateStartDates(plant, this.prefsUtil.getLastFrostDate(), this.prefsUtil.getFirstFrostDate(), getApplication());
    }

    public void checkFavourite() {
        // Reads the key from the current plant value, so call this only after loadPlant has
        // delivered a success. No schedulers are set, so results arrive on whatever thread the
        // repository emits on.
        this.disposable.add(this.favouriteRepository.getFavourite(this.plant.getValue().data.getKey()).map(PlantViewModel::isPresent).subscribe(this::onFavouriteChecked, this::onFavouriteCheckError));
    }

    public LiveData<Resource<List<Plant>>> getCompanions() {
        return this.companions;
    }

    public LiveData<Resource<Boolean>> getFavourite() {
        return this.favourite;
    }

    public LiveData<Resource<List<Plant>>> getFoes() {
        return this.foes;
    }

    public LiveData<Resource<Plant>> getPlant() {
        return this.plant;
    }

    @Override
    protected void onCleared() {
        // Disposes of every running subscription so pending repository work no longer reaches the
        // LiveData.
        this.disposable.clear();
        super.onCleared();
    }

    public void loadCompanionsAndFoes(String plantKey, int plantType) {
        // Fetches only while companions hold no value, so a screen recreated with the same
        // ViewModel reuses earlier results. Foes are reloaded together with companions.
        if (this.companions.getValue() == null) {
            reloadCompanionsAndFoes(plantKey, plantType);
        }
    }

    public void loadPlant(String plantKey, int plantType) {
        // Skips the fetch once any plant value, success or error, is held.
        if (this.plant.getValue() == null) {
            reloadPlant(plantKey, plantType);
        }
    }

    public void onPlantClick(String plantKey, int plantType) {
        // Moving to another plant always refetches and replaces what the three LiveData held.
        reloadPlant(plantKey, plantType);
        reloadCompanionsAndFoes(plantKey, plantType);
    }

    public void toggleFavourite(Plant plant) {
        // Looks up the favourite on io, then switchMap chooses add or delete. The emitted Boolean,
        // true when the plant is now a favourite, reaches onFavouriteToggled on the main thread.
        this.disposable.add(this.favouriteRepository.getFavourite(plant.getKey()).switchMap(optional -> switchFavourite(plant, optional)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onFavouriteToggled, this::onToggleFavouriteError));
    }
}
