/*
 * Keeps the archived plants as observable Resource state and changes the archive through the
 * repository and the recovery helper. Delete and recover each run on the io scheduler and then
 * reload the list on the main thread, so observers see loading and then success or error. Every
 * subscription goes into one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.brinebex.gardroid.mygarden.plant.archive;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.utils.Recovery;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MyPlantArchiveViewModel extends ViewModel
{
    /**
     * Stays null until the first refresh, and loadArchivedMyPlants relies on that null to decide
     * whether to load.
     */
    private final MutableLiveData<Resource<List<MyPlant>>> myPlantsData;
    private final MyPlantRepository myPlantRepository;
    private final CompositeDisposable disposable;
    private final Recovery recovery;

    @Inject
    public MyPlantArchiveViewModel(final MyPlantRepository myPlantRepository, final Recovery recovery)
    {
        this.myPlantRepository = myPlantRepository;
        this.recovery = recovery;

        myPlantsData = new MutableLiveData<>();
        disposable = new CompositeDisposable();
    }

    public void deleteMyPlant(final MyPlant myPlant)
    {
        // Both the success and the error callback reload the list, so the list is refreshed even
        // when the delete fails, and the error itself is not reported.
        disposable.add(myPlantRepository.delete(myPlant)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(result -> refreshMyPlants(),
                                                exception -> refreshMyPlants()));
    }

    /**
     * Get the data from the ViewModel.
     */
    public LiveData<Resource<List<MyPlant>>> getMyPlants()
    {
        return myPlantsData;
    }

    public void loadArchivedMyPlants()
    {
        // After any refresh the value is non-null, because loading is set on subscribe, so later
        // calls reuse the cached list.
        if (myPlantsData.getValue() == null)
        {
            refreshMyPlants();
        }
    }

    @Override
    public void onCleared()
    {
        disposable.clear();
        super.onCleared();
    }

    public void recoverMyPlant(final MyPlant myPlant)
    {
        // fromCallable defers the recovery until subscription, so it runs on the io thread rather
        // than on the caller's thread.
        disposable.add(Observable.fromCallable(() -> recovery.recoverMyPlant(myPlant))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(recovered -> refreshMyPlants(),
                                         exception -> refreshMyPlants()));
    }

    public void refreshMyPlants()
    {
        disposable.add(myPlantRepository.getArchivedMyPlants()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe(subscription -> myPlantsData.setValue(Resource.loading(null)))
                                        .subscribe(myPlantList -> myPlantsData.setValue(Resource.success(myPlantList)),
                                                exception -> myPlantsData.setValue(Resource.error(exception.getMessage(), null))));
    }
}
