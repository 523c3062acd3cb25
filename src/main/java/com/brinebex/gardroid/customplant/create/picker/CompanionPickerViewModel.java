/*
 * Loads, off the main thread, the full plant list together with either the companion or the foe
 * entries for one plant, and publishes both as one Pair inside a Resource through LiveData. A
 * LOADING value is set when the load starts, SUCCESS carries the pair, and a failure resets the
 * value to null. The subscription is kept in a CompositeDisposable that is cleared with the
 * ViewModel.
 */
package com.brinebex.gardroid.customplant.create.picker;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.plant.companion.CompanionRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CompanionPickerViewModel extends ViewModel {

    private final MutableLiveData<Resource<Pair<List<Plant>, List<Companion>>>> companionsData;
    private final CompositeDisposable disposable;
    private final CompanionRepository companionRepository;
    private final PlantRepository plantRepository;

    @Inject
    public CompanionPickerViewModel(CompanionRepository companionRepository, PlantRepository plantRepository) {
        this.companionRepository = companionRepository;
        this.plantRepository = plantRepository;
        this.companionsData = new MutableLiveData<>();
        disposable = new CompositeDisposable();
    }

    public LiveData<Resource<Pair<List<Plant>, List<Companion>>>> getCompanionsData() {
        return companionsData;
    }

    public void loadCompanions(Plant plant, boolean isCompanion) {

        // Because LOADING is set as soon as a load starts, any call made during a load or after a
        // success does nothing. The plant must be non-null whenever this branch runs, since its
        // key and type are read to choose the source.
        if (companionsData.getValue() == null) {

            // zip waits for one emission from each source and pairs them, plants first and
            // companions or foes second. If either source emits nothing, no pair is produced.
            disposable.add(Observable
                    .zip(plantRepository.getAllPlants(false),
                            isCompanion ? companionRepository.getCompanions(plant.getKey(), plant.getPlantType()) : companionRepository.getFoes(plant.getKey(), plant.getPlantType()),
                            Pair<List<Plant>, List<Companion>>::new)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> companionsData.setValue(Resource.loading(null)))
                    .subscribe(result -> companionsData.setValue(Resource.success(result)),
                            throwable -> companionsData.setValue(null)));
        }
    }

    @Override
    public void onCleared() {
        disposable.clear();
        super.onCleared();
    }

}
