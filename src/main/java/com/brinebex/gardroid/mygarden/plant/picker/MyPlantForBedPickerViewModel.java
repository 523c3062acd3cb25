/*
 * Keeps the plant list of one bed as a Resource in LiveData, driven by the shared
 * PlantDialogFragment.searchQuery stream. Each query string becomes a repository call: non-empty
 * text searches inside the bed, and null or empty text lists all of the bed's plants. The fragment
 * calls init(bed) and then observes getMyPlantsForBed(). The subscription is held in a
 * CompositeDisposable that is cleared in onCleared.
 */
package com.brinebex.gardroid.mygarden.plant.picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.fragment.PlantDialogFragment;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MyPlantForBedPickerViewModel extends ViewModel {

    private final MyPlantRepository repository;
    private final CompositeDisposable disposable;

    private final MutableLiveData<Resource<List<MyPlant>>> myPlantsForBed;

    @Inject
    public MyPlantForBedPickerViewModel(MyPlantRepository repository) {
        this.repository = repository;
        this.myPlantsForBed = new MutableLiveData<>();
        this.disposable = new CompositeDisposable();
    }

    public LiveData<Resource<List<MyPlant>>> getMyPlantsForBed() {
        return myPlantsForBed;
    }

    /**
     * Returns this so the caller can chain getMyPlantsForBed() onto it.
     */
    public MyPlantForBedPickerViewModel init(Bed bed) {
        // A retained ViewModel that already holds a value keeps its existing subscription instead
        // of adding a second one to the same stream.
        if (myPlantsForBed.getValue() == null) {
            // flatMap starts a query for each emitted text without cancelling earlier ones, so
            // their results can arrive in any order. Work runs on the io scheduler, and results
            // are delivered on the main thread.
            disposable.add(PlantDialogFragment.searchQuery
                    .flatMap(text -> queryPlants(bed, text))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::setLoading)
                    .subscribe(this::setSuccess, this::setError)
            );
        }
        return this;
    }

    /**
     * For example, "tom" calls searchMyPlantsForBed("tom", bed), while "" or null calls
     * getMyPlantsForBed(bed, 0, true).
     */
    private ObservableSource<List<MyPlant>> queryPlants(Bed bed, String text) {
        if (text != null && !text.isEmpty())
            return repository.searchMyPlantsForBed(text, bed);
        else
            return repository.getMyPlantsForBed(bed, 0, true);
    }

    /**
     * postValue rather than setValue lets these callbacks publish from whichever thread invokes
     * them.
     */
    private void setLoading(Disposable d) {
        myPlantsForBed.postValue(Resource.loading(null));
    }

    private void setSuccess(List<MyPlant> myPlants) {
        myPlantsForBed.postValue(Resource.success(myPlants));
    }

    private void setError(Throwable t) {
        // An error keeps only the Throwable's message, with no data.
        myPlantsForBed.postValue(Resource.error(t.getMessage(), null));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes the search subscription so nothing is posted once the ViewModel is gone.
        disposable.clear();
    }
}
