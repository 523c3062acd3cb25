/*
 * Backs the custom-plant editing screen. It loads a custom plant or an existing plant off the main
 * thread and publishes each as a success Resource through LiveData. It saves a custom plant,
 * passes the save's result to MyPlantRepository.updateMyPlants, and then posts a plantSaved event.
 * Every subscription goes into one CompositeDisposable that is cleared with the ViewModel.
 * Failures are only logged, and no error state is published.
 */
package com.brinebex.gardroid.customplant.create;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.customplant.CustomPlantRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.viewmodel.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class CreatePlantViewModel extends ViewModel {

    private final CustomPlantRepository customPlantRepository;
    private final PlantRepository plantRepository;
    private final MyPlantRepository myPlantRepository;

    /**
     * Only success values are ever set on these two, so observers see no loading or error state.
     */
    private final MutableLiveData<Resource<CustomPlant>> customPlantData;
    private final MutableLiveData<Resource<Plant>> plantData;
    /**
     * Receives a new Event after each successful save; the payload type is Void, so only its
     * arrival matters.
     */
    private final MutableLiveData<Event<Void>> plantSaved;
    /**
     * Holds every subscription started here so onCleared can cancel them together.
     */
    private final CompositeDisposable disposable;

    @Inject
    public CreatePlantViewModel(CustomPlantRepository customPlantRepository, PlantRepository plantRepository, MyPlantRepository myPlantRepository) {
        this.customPlantRepository = customPlantRepository;
        this.plantRepository = plantRepository;
        this.myPlantRepository = myPlantRepository;
        this.customPlantData = new MutableLiveData<>();
        this.plantData = new MutableLiveData<>();
        this.plantSaved = new MutableLiveData<>();
        disposable = new CompositeDisposable();
    }

    public LiveData<Resource<CustomPlant>> getCustomPlantData() {
        return customPlantData;
    }

    public LiveData<Resource<Plant>> getPlantData() {
        return plantData;
    }

    public LiveData<Event<Void>> getPlantSaved() {
        return plantSaved;
    }

    public void loadCustomPlant(long customPlantId) {

        // Loads only while nothing has been published, so a recreated screen that calls this again
        // reuses the held plant instead of querying again. A failure publishes nothing and leaves
        // the value null, so a later call tries again.
        if (customPlantData.getValue() == null) {
            // The query runs on the io scheduler and the result is delivered on the main thread,
            // where setValue must be called.
            disposable.add(customPlantRepository.getCustomPlant(customPlantId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> customPlantData.setValue(Resource.success(result)),
                            throwable -> Log.e("CreatePlantViewModel", "Failed to load custom plant", throwable)));
        }
    }

    public void loadExistingPlant(String plantKey, int plantType) {
        // Unlike loadCustomPlant there is no guard, so each call starts a new query and the last
        // result to arrive replaces the earlier value.
        disposable.add(plantRepository.getPlant(plantKey, plantType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plant -> plantData.setValue(Resource.success(plant)),
                        throwable -> Log.e("CreatePlantViewModel", "Failed to load plant", throwable)));
    }

    @Override
    public void onCleared() {
        // Cancels pending loads and saves so their callbacks cannot set LiveData on a cleared
        // ViewModel.
        disposable.clear();
        super.onCleared();
    }

    public void saveCustomPlant(CustomPlant customPlant) {
        // The steps run in order: save the custom plant, then hand the save's result to
        // updateMyPlants. plantSaved fires only if both succeed, and an error in either step is
        // only logged, so the screen gets no signal.
        disposable.add(customPlantRepository.saveCustomPlant(customPlant)
                .flatMap(myPlantRepository::updateMyPlants)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plant -> plantSaved.setValue(new Event<>()),
                        throwable -> Log.e("CreatePlantViewModel", "Failed to save custom plant", throwable)));
    }
}
