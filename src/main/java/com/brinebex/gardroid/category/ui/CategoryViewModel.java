/*
 * Supplies the category pager screens with plant lists as LiveData of Resource wrappers. Most
 * queries are passed straight to CategoryRepository, which returns the LiveData itself. The
 * hardiness query and the two last-frost-week queries work differently: they subscribe to an
 * RxJava stream on the io scheduler and post the result, or the error message, into a
 * MutableLiveData field that the matching getter exposes. All of those subscriptions are kept in
 * one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.brinebex.gardroid.category.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.category.CategoryRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CategoryViewModel extends ViewModel {

    /**
     * Each field holds the latest result of its load method and is shared by every observer of
     * this ViewModel, so a later load replaces what earlier observers saw.
     */
    private final MutableLiveData<Resource<List<Plant>>> hardinessPlants;
    private final MutableLiveData<Resource<List<Plant>>> lastFrostInsideWeekPlants;
    private final MutableLiveData<Resource<List<Plant>>> lastFrostOutsideWeekPlants;

    /**
     * Collects the subscriptions made by the load methods so onCleared can dispose them together.
     */
    private CompositeDisposable disposable;

    private CategoryRepository repository;

    /**
     * The three result holders start without a value, so their observers receive nothing until a
     * load finishes.
     */
    @Inject
    public CategoryViewModel(CategoryRepository repository) {
        this.repository = repository;
        hardinessPlants = new MutableLiveData<>();
        lastFrostInsideWeekPlants = new MutableLiveData<>();
        lastFrostOutsideWeekPlants = new MutableLiveData<>();
        disposable = new CompositeDisposable();
    }

    public LiveData<Resource<List<Plant>>> getHardinessPlants() {
        return hardinessPlants;
    }

    public LiveData<Resource<List<Plant>>> getLastFrostInsideWeekPlants() {
        return lastFrostInsideWeekPlants;
    }

    public LiveData<Resource<List<Plant>>> getLastFrostOutsideWeekPlants() {
        return lastFrostOutsideWeekPlants;
    }

    /**
     * Turns a page position into a 20-day band of harvest days. Position 3 gives 60 to 80, and
     * position 0 gives 1 to 20 because a zero minimum is raised to 1. Position 10 gives a minimum
     * of 200 and a maximum of 1200.
     */
    public LiveData<Resource<List<Plant>>> getPlantBetweenHarvestDays(int dayPosition) {
        int minDays = 20 * dayPosition;
        int maxDays = (minDays == 200) ? minDays + 1000 : minDays + 20;
        int minDaysNew = (minDays == 0) ? minDays + 1 : minDays;

        return repository.getPlantsBetweenHarvestDays(minDaysNew, maxDays);
    }

    /**
     * Like the getters below, this passes the page position unchanged to the repository and
     * returns its LiveData without keeping it here.
     */
    public LiveData<Resource<List<Plant>>> getPlantsForHardinessZone(int zonePosition) {
        return repository.getPlantsForHardinessZone(zonePosition);
    }

    public LiveData<Resource<List<Plant>>> getPlantsForLocation(int locationPosition) {
        return repository.getPlantsForLocation(locationPosition);
    }

    public LiveData<Resource<List<Plant>>> getPlantsForMonth(int monthPosition) {
        return repository.getPlantsForMonth(monthPosition);
    }

    public LiveData<Resource<List<Plant>>> getPlantsForPH(int phPosition) {
        return repository.getPlantsForPH(phPosition);
    }

    public LiveData<Resource<List<Plant>>> getPlantsForSoilType(int soilTypePosition) {
        return repository.getPlantsForSoilType(soilTypePosition);
    }

    public LiveData<Resource<List<Plant>>> getPlantsForSun(boolean isFullSun) {
        return repository.getPlantsForSun(isFullSun);
    }

    public LiveData<Resource<List<Plant>>> getPlantsForWaterNeed(int waterNeedPosition) {
        return repository.getPlantsForWaterNeed(waterNeedPosition);
    }

    /**
     * Runs the query on the io scheduler and delivers to the two handlers below on the main
     * thread. The subscription is added to disposable so it stops when the ViewModel is cleared.
     */
    public void loadPlantsForHardiness(int hardiness) {
        disposable.add(repository.getPlantsForHardiness(hardiness)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::setHardinessPlants,
                                this::reportHardinessError
                        )
        );
    }

    /**
     * Wraps the list in a success Resource; postValue lets observers receive it on the main
     * thread.
     */
    private void setHardinessPlants(List<Plant> plants) {
        hardinessPlants.postValue(Resource.success(plants));
    }

    /**
     * Reports the failure as an error Resource that carries the throwable's message, which may be
     * null, and no data.
     */
    private void reportHardinessError(Throwable t) {
        hardinessPlants.postValue(Resource.error(t.getMessage(), null));
    }

    /**
     * Uses the same scheduling and disposal as loadPlantsForHardiness, with results posted to
     * lastFrostInsideWeekPlants; week may be negative.
     */
    public void loadPlantsForWeekLastFrostInside(int week) {
        disposable.add(repository.getPlantsForWeekLastFrostInside(week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setLastFrostInsidePlants,
                        this::reportLastFrostInsideError
                )
        );
    }

    private void setLastFrostInsidePlants(List<Plant> plants) {
        lastFrostInsideWeekPlants.postValue(Resource.success(plants));
    }

    private void reportLastFrostInsideError(Throwable t) {
        lastFrostInsideWeekPlants.postValue(Resource.error(t.getMessage(), null));
    }

    /**
     * Mirrors loadPlantsForWeekLastFrostInside for lastFrostOutsideWeekPlants.
     */
    public void loadPlantsForWeekLastFrostOutside(int week) {
        disposable.add(repository.getPlantsForWeekLastFrostOutside(week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setLastFrostOutsidePlants,
                        this::reportLastFrostOutsideError
                )
        );
    }

    private void setLastFrostOutsidePlants(List<Plant> plants) {
        lastFrostOutsideWeekPlants.postValue(Resource.success(plants));
    }

    private void reportLastFrostOutsideError(Throwable t) {
        lastFrostOutsideWeekPlants.postValue(Resource.error(t.getMessage(), null));
    }

    /**
     * Disposes pending subscriptions so no handler posts into the LiveData fields after the
     * ViewModel is cleared.
     */
    @Override
    public void onCleared() {
        disposable.clear();
        super.onCleared();
    }
}
