/*
 * Base view model for my-plant screens that loads the Plant matching a MyPlant's parse object and
 * plant type, and reports the outcome through LiveData. showPlant asks the plant repository for
 * the plant on an IO thread. Back on the main thread, it either publishes the plant in plantData
 * or publishes a type-specific error text in message, each wrapped in an Event. Every subscription
 * goes into the shared CompositeDisposable, which onCleared empties so pending loads stop once the
 * view model is cleared.
 */
package com.brinebex.gardroid.mygarden.plant;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.viewmodel.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class AbstractMyPlantViewModel extends AndroidViewModel {

    protected final PlantRepository plantRepository;
    protected final MyPlantRepository myPlantRepository;

    /**
     * Kept private so only postPlantLoaded writes it; views see it only as read-only LiveData.
     */
    private final MutableLiveData<Event<Plant>> plantData;
    /**
     * Protected so subclasses can post their own texts on the same stream the views already
     * observe.
     */
    protected final MutableLiveData<Event<String>> message;
    // Subscription to any RxJava stream so we can cancel it if the VM is finished.
    protected final CompositeDisposable disposable;

    public AbstractMyPlantViewModel(@NonNull Application application,
                                    MyPlantRepository myPlantRepository, PlantRepository plantRepository) {
        super(application);

        this.myPlantRepository = myPlantRepository;
        this.plantRepository = plantRepository;

        plantData = new MutableLiveData<>();
        message = new MutableLiveData<>();

        disposable = new CompositeDisposable();
    }

    public LiveData<Event<String>> getMessage() {
        return this.message;
    }

    public LiveData<Event<Plant>> getPlantData() {
        return plantData;
    }

    @Override
    public void onCleared() {
        // clear disposes every stored subscription but leaves the container usable; without it a
        // load finishing after the screen is gone would still reach setValue.
        disposable.clear();
        super.onCleared();
    }

    public void showPlant(MyPlant myPlant) {
        // observeOn the main thread is required because both callbacks use setValue, which
        // LiveData only allows on the main thread, while subscribeOn keeps the repository call off
        // it.
        disposable.add(plantRepository.getPlant(myPlant.getParseObject(), myPlant.getPlantType()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        plant -> {
                            postPlantLoaded(plant);
                        }, throwable -> {
                            postPlantError(myPlant, throwable);
                        }));
    }

    private String getErrorMessageForPlantType(int plantType) {
        // Picks the not-found text from the plant type, e.g. Constants.HERB_TYPE gives
        // error_herb_not_found, and any type outside the four known constants falls through to the
        // generic error_plant_not_loaded.
        String message;
        switch (plantType) {
            case Constants.VEGETABLE_TYPE:
                message = getApplication().getString(R.string.error_vegetable_not_found);
                break;
            case Constants.HERB_TYPE:
                message = getApplication().getString(R.string.error_herb_not_found);
                break;
            case Constants.FRUIT_TYPE:
                message = getApplication().getString(R.string.error_fruit_not_found);
                break;
            case Constants.FLOWER_TYPE:
                message = getApplication().getString(R.string.error_flower_not_found);
                break;
            default:
                message = getApplication().getString(R.string.error_plant_not_loaded);
                break;
        }
        return message;
    }

    private void postPlantLoaded(Plant plant) {
        plantData.setValue(new Event<>(plant));
    }

    private void postPlantError(MyPlant myPlant, Throwable throwable) {
        // The text shown depends only on the plant type.
        message.setValue(new Event<>(getErrorMessageForPlantType(myPlant.getPlantType())));
    }
}
