/*
 * Keeps the bed list screen's state, meaning the beds wrapped in a loading, success or error
 * resource and the sort options, in LiveData fed by RxJava streams held in one
 * CompositeDisposable. loadBeds reads the garden filter preference and fetches beds from the
 * repository on the io scheduler. It reorders them on the computation scheduler and publishes them
 * on the main thread. Sort choices are stored through PrefsUtil and read back on every load, so
 * each sort change first writes preferences and then reloads the beds and rebuilds the options.
 */
package com.brinebex.gardroid.mygarden.bed.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.SortOption;
import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BedsViewModel extends AndroidViewModel {
    public final static int SORT_NAME = 0;
    public final static int SORT_AMOUNT_OF_PLANTS = 1;

    private final BedRepository bedRepository;
    private final PrefsUtil prefsUtil;
    private final Recovery recovery;
    /**
     * Starts empty and is only set from postBedsLoading, postBedsSuccess and postBedsError.
     */
    private final MutableLiveData<Resource<List<Bed>>> bedsLiveData;
    private final CompositeDisposable disposable;
    /**
     * Stays null until refreshSortOptions first runs; loadSortOptions relies on that null to build
     * the list only once.
     */
    private final MutableLiveData<List<SortOption>> sortOptions;

    /**
     * Only the most recent deletion is remembered, and it is not cleared after recovery.
     */
    private Bed deletedBed;

    @Inject
    public BedsViewModel(@NonNull Application application,
                         BedRepository bedRepository,
                         PrefsUtil prefsUtil,
                         Recovery recovery) {
        super(application);
        this.bedRepository = bedRepository;
        this.prefsUtil = prefsUtil;
        this.recovery = recovery;
        bedsLiveData = new MutableLiveData<>();
        sortOptions = new MutableLiveData<>();
        disposable = new CompositeDisposable();
    }

    private Observable<List<Bed>> loadBedsFromRepository() {

        // fromCallable reads the garden filter preference at subscription time, so each loadBeds
        // call sees the current setting rather than the one at construction.
        return Observable.fromCallable(prefsUtil::isShowPlantsBedsRelatedToGarden)
                .switchMap((Function<Boolean, ObservableSource<List<Bed>>>) isSelectedGarden -> {
                    if (isSelectedGarden) {
                        return bedRepository.getBeds(prefsUtil.getSelectedGarden());
                    } else {
                        return bedRepository.getBeds();
                    }
                });
    }

    private void refreshSortOptions() {
        disposable.add(Observable.fromArray(
                new SortOption(SORT_NAME, this.getApplication().getString(R.string.name)),
                new SortOption(SORT_AMOUNT_OF_PLANTS, this.getApplication().getString(R.string.amount_plants)))
                .map(option ->
                {
                    // Inside map, the preference is read once for each of the two options, so both
                    // are compared against the same stored sort id.
                    int sortOption = prefsUtil.getBedSortOrder();
                    // 1 = ascending, 2 = descending, 0 = not the active sort option
                    option.setOrder(sortOption == option.getSortId() ? prefsUtil.isBedSortOrderAscending() ? 1 : 2 : 0);
                    return option;
                })
                .toList()
                .subscribe(sortOptions::setValue));
    }

    public LiveData<Resource<Bed>> deleteBed(Bed bed) {
        // Remembered before the delete so recoverBed can restore this bed later.
        this.deletedBed = bed;
        return bedRepository.deleteBed(bed);
    }

    public LiveData<Resource<List<Bed>>> getBeds() {
        return bedsLiveData;
    }

    public LiveData<List<SortOption>> getSortOptions() {
        return sortOptions;
    }

    public void init() {
        loadBeds();
    }

    public void loadBeds() {
        // Each call adds a new subscription; all of them are disposed together in onCleared.
        disposable.add(loadBedsFromRepository()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(this::applySortOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::postBedsLoading)
                .subscribe(
                        this::postBedsSuccess,
                        this::postBedsError
                )
        );
    }

    public void loadSortOptions() {
        // Skips rebuilding once options exist; onSortOptionClick calls refreshSortOptions directly
        // to force an update.
        if (sortOptions.getValue() == null) {
            refreshSortOptions();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every stream added to the CompositeDisposable so no callback writes to LiveData
        // after the ViewModel is gone.
        disposable.clear();
    }

    public void onSortOptionClick(SortOption option) {
        // Read before the new id is stored, because the direction rule compares against the
        // previous id. Example: active id 1 ascending, click id 1, so ascending becomes false.
        int prefSortId = prefsUtil.getBedSortOrder();

        // Clicking the active option toggles the direction, a new option starts descending
        prefsUtil.applyBedsSortOrder(option.getSortId());
        prefsUtil.applyBedsSortOrderAscending(prefSortId == option.getSortId() && !prefsUtil.isBedSortOrderAscending());

        loadBeds();
        refreshSortOptions();
    }

    public void recoverBed() {
        // Does nothing if no bed has been deleted.
        if (deletedBed != null) {
            recovery.recoverBed(deletedBed);
            loadBeds();
        }
    }

    public void saveBed(Bed bed) {
        // Only the id of the selected garden is set on this Garden, which links the new bed to the
        // current garden.
        Garden garden = new Garden();
        garden.setId(prefsUtil.getSelectedGarden());
        bed.setGarden(garden);

        bedRepository.createBed(bed);
        loadBeds();
    }

    public void sortBeds(int sortId) {
        // Changes only the sort id and keeps the stored direction, unlike onSortOptionClick.
        prefsUtil.applyBedsSortOrder(sortId);
        loadBeds();
    }

    private List<Bed> applySortOrder(List<Bed> beds) {
        // Only the plant count sort reorders the list; for SORT_NAME the list stays in the order
        // the repository emitted.
        if (prefsUtil.getBedSortOrder() == SORT_AMOUNT_OF_PLANTS) {
            return bedRepository.sortBedsOnAmountOfPlants(beds, prefsUtil.isBedSortOrderAscending());
        }
        return beds;
    }

    private void postBedsSuccess(List<Bed> beds) {
        bedsLiveData.setValue(Resource.success(beds));
    }

    private void postBedsLoading(Disposable disposable) {
        bedsLiveData.setValue(Resource.loading(null));
    }

    private void postBedsError(Throwable error) {
        bedsLiveData.setValue(Resource.error(error, null));
    }
}
