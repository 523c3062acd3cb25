/*
 * Holds the garden list screen's state. refreshGardens loads gardens from GardenRepository on an
 * IO thread and publishes loading, success or error Resources into one LiveData. deleteGarden
 * removes a garden, clears the stored selection if it named that garden, records the deleted
 * garden as a one-shot Event and reloads the list. recoverGarden restores that recorded garden
 * through Recovery and reloads the list into the same LiveData. All subscriptions sit in one
 * CompositeDisposable that is cleared with the ViewModel.
 */
package com.brinebex.gardroid.mygarden.garden.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.mygarden.garden.GardenRepository;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;
import com.brinebex.gardroid.viewmodel.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class GardensViewModel extends ViewModel {

    private final GardenRepository gardenRepository;
    private final PrefsUtil prefsUtil;
    private final Recovery recovery;
    /**
     * Refresh and recovery both write here, so whichever stream posts last decides what the list
     * shows.
     */
    private final MutableLiveData<Resource<List<Garden>>> gardensData;
    /**
     * Holds the most recently deleted garden; recoverGarden reads it back, so a deletion must have
     * completed before recovery is called.
     */
    private final MutableLiveData<Event<Garden>> deletedGarden;
    private final CompositeDisposable disposable;

    @Inject
    public GardensViewModel(GardenRepository gardenRepository, PrefsUtil prefsUtil, Recovery recovery) {
        this.gardenRepository = gardenRepository;
        this.prefsUtil = prefsUtil;
        this.recovery = recovery;
        this.gardensData = new MutableLiveData<>();
        this.deletedGarden = new MutableLiveData<>();
        this.disposable = new CompositeDisposable();
    }

    public LiveData<Resource<List<Garden>>> getGardens() {
        return gardensData;
    }

    public LiveData<Event<Garden>> getDeletedGarden() {
        return deletedGarden;
    }

    public void loadGardens() {
        // Only the first load fetches. Once any Resource, even an error, has been posted, a
        // recreated screen reuses it and must call refreshGardens to reload.
        if (gardensData.getValue() == null) {
            refreshGardens();
        }
    }

    public void refreshGardens() {
        // doOnSubscribe posts the loading state before any result arrives; the repository work
        // runs on the IO scheduler and results come back on the main thread.
        disposable.add(
                gardenRepository.getGardens()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::postRefreshLoading)
                        .subscribe(this::postRefreshSuccess, this::postRefreshError)
        );
    }

    public void deleteGarden(Garden garden) {
        disposable.add(gardenRepository.deleteGarden(garden)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> clearSelectedGardenIfDeleted(garden, result))
                .subscribe(this::postDeletedGarden)
        );
    }

    public void recoverGarden() {
        // The Event's value is read on the calling thread when just() is built. Recovery and the
        // reload then run on the IO scheduler, and a failure in either is posted as an error
        // Resource.
        disposable.add(Observable.just(deletedGarden.getValue().peekValue())
                .map(recovery::recoverGarden)
                .flatMap(this::fetchGardensForRecovery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::postRecoverLoading)
                .subscribe(this::postRecoverSuccess, this::postRecoverError)
        );
    }

    private void clearSelectedGardenIfDeleted(Garden deletedGarden, Garden ignoredResult) {
        // If the deleted garden was the selected one, the stored selection is overwritten with 0L;
        // the repository's result is not used.
        if (deletedGarden.getId() == prefsUtil.getSelectedGarden()) {
            prefsUtil.applySelectedGarden(0L);
        }
    }

    private void postDeletedGarden(Garden garden) {
        // setValue is allowed because observeOn puts this on the main thread; the reload then
        // drops the deleted garden from the list.
        deletedGarden.setValue(new Event<>(garden));
        refreshGardens();
    }

    private ObservableSource<List<Garden>> fetchGardensForRecovery(Garden ignoredGarden) {
        return gardenRepository.getGardens();
    }

    private void postRefreshLoading(Disposable ignored) {
        // postValue is thread-safe, so this works on whichever thread the subscribe callback runs.
        gardensData.postValue(Resource.loading(null));
    }

    private void postRefreshSuccess(List<Garden> gardens) {
        gardensData.postValue(Resource.success(gardens));
    }

    private void postRefreshError(Throwable throwable) {
        gardensData.postValue(Resource.error(throwable.getMessage(), null));
    }

    private void postRecoverLoading(Disposable ignored) {
        gardensData.postValue(Resource.loading(null));
    }

    private void postRecoverSuccess(List<Garden> gardens) {
        gardensData.postValue(Resource.success(gardens));
    }

    private void postRecoverError(Throwable throwable) {
        gardensData.postValue(Resource.error(throwable.getMessage(), null));
    }

    @Override
    public void onCleared() {
        // Disposes pending streams so none posts into LiveData after the ViewModel is gone.
        disposable.clear();
        super.onCleared();
    }
}
