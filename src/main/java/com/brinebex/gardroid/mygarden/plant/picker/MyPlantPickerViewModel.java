/*
 * Keeps the user's plants that have no bed as a Resource in LiveData, fed by the shared
 * PlantDialogFragment.searchQuery stream. Non-empty text searches those plants, and null or empty
 * text lists them all. loadMyPlants subscribes only while no value has been published yet, whereas
 * searchPlants adds another subscription on every call. Repository work runs on the io scheduler,
 * results arrive on the main thread, and each state is published with postValue. onCleared
 * disposes every subscription held in the CompositeDisposable.
 */
package com.brinebex.gardroid.mygarden.plant.picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.fragment.PlantDialogFragment;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MyPlantPickerViewModel extends ViewModel {

    private final MyPlantRepository myPlantRepository;
    private final CompositeDisposable disposable;

    private final MutableLiveData<Resource<List<MyPlant>>> myPlantsWithoutBed;

    @Inject
    public MyPlantPickerViewModel(MyPlantRepository myPlantRepository) {
        this.myPlantRepository = myPlantRepository;
        this.myPlantsWithoutBed = new MutableLiveData<>();
        this.disposable = new CompositeDisposable();
    }

    public LiveData<Resource<List<MyPlant>>> getMyPlantsWithoutBed() {
        return myPlantsWithoutBed;
    }

    public void loadMyPlants() {
        // After a configuration change, the retained ViewModel already holds a value, so the
        // stream is not subscribed a second time.
        if (myPlantsWithoutBed.getValue() == null) {
            searchPlants();
        }
    }


    @Override
    public void onCleared() {
        disposable.clear();
        super.onCleared();

    }

    public void searchPlants() {
        // flatMap issues one repository call per query text and does not cancel earlier calls, so
        // their results can arrive in any order. doOnSubscribe publishes LOADING as soon as the
        // subscription starts.
        disposable.add(PlantDialogFragment.searchQuery
                .flatMap(this::queryPlants)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::setLoading)
                .subscribe(this::setSuccess, this::setError)
        );
    }

    private ObservableSource<List<MyPlant>> queryPlants(String text) {
        // For example, "rose" calls searchMyPlantsWithoutBed("rose"), while null or "" calls
        // getMyPlantsWithoutBed().
        if (text != null && !text.isEmpty())
            return myPlantRepository.searchMyPlantsWithoutBed(text);
        else
            return myPlantRepository.getMyPlantsWithoutBed();
    }

    private void setLoading(Disposable d) {
        myPlantsWithoutBed.postValue(Resource.loading(null));
    }

    private void setSuccess(List<MyPlant> myPlants) {
        myPlantsWithoutBed.postValue(Resource.success(myPlants));
    }

    private void setError(Throwable t) {
        // The Resource carries the Throwable's message and no data.
        myPlantsWithoutBed.postValue(Resource.error(t.getMessage(), null));
    }

}
