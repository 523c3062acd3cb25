/*
 * Holds the edit screen's state. loadMyPlant fetches a plant on an IO thread and, on the main
 * thread, publishes it together with its name, variety, days, harvested and transplanted flags as
 * separate LiveData fields. The screen writes user edits back through the setters. savePlant
 * copies the given values onto the loaded plant and passes it to the repository, doing nothing
 * until a plant has loaded. Subscriptions are collected in a CompositeDisposable.
 */
package com.brinebex.gardroid.mygarden.plant.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.common.util.Strings;
import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class EditMyPlantViewModel extends ViewModel {
    private final MyPlantRepository myPlantRepository;
    private final AlertRepository alertRepository;
    /**
     * Set only by setPlantValues; a non-null value marks a loaded plant, which loadMyPlant,
     * savePlant and updateHarvestAlerts depend on.
     */
    private final MutableLiveData<MyPlant> myPlant = new MutableLiveData<>();
    private final MutableLiveData<String> myPlantName = new MutableLiveData<>();
    private final MutableLiveData<String> myPlantVariety = new MutableLiveData<>();
    private final MutableLiveData<Integer> myPlantDays = new MutableLiveData<>();
    private final MutableLiveData<Boolean> myPlantHarvested = new MutableLiveData<>();
    private final MutableLiveData<Boolean> myPlantTransplanted = new MutableLiveData<>();
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public EditMyPlantViewModel(
            MyPlantRepository myPlantRepository,
            AlertRepository alertRepository
    ) {
        this.myPlantRepository = myPlantRepository;
        this.alertRepository = alertRepository;
    }

    public LiveData<MyPlant> getMyPlant() {
        return myPlant;
    }

    public LiveData<Integer> getMyPlantDays() {
        return myPlantDays;
    }

    public LiveData<Boolean> getMyPlantHarvested() {
        return myPlantHarvested;
    }

    public LiveData<String> getMyPlantName() {
        return myPlantName;
    }

    public LiveData<Boolean> getMyPlantTransplanted() {
        return myPlantTransplanted;
    }

    public LiveData<String> getMyPlantVariety() {
        return myPlantVariety;
    }

    /**
     * check if a string can be turned into an integer
     *
     * @param days the string to evaluate
     * @return true if the string is an integer
     */
    public boolean isParsable(String days) {
        // Empty or whitespace-only input is rejected before parsing. Input outside int range, such
        // as "3000000000", still returns false because parseInt throws; "-5" returns true.
        if (Strings.isEmptyOrWhitespace(days)) {
            return false;
        }

        try {
            Integer.parseInt(days);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void loadMyPlant(long myPlantId) {
        // Once a plant is held, reloading is skipped, so a recreated screen keeps the edits
        // already pushed into the field LiveData instead of having stored values overwrite them.
        if (myPlant.getValue() != null) {
            return;
        }

        // The query runs on the IO scheduler and results arrive on the main thread, which
        // LiveData.setValue requires.
        disposable.add(myPlantRepository
                .getMyPlant(myPlantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPlantValues));
    }

    public void savePlant(
            String myPlantName,
            String myPlantVariety,
            int myPlantDays,
            boolean myPlantHarvest,
            boolean myPlantTransplant
    ) {
        // The loaded plant is changed in place, so fields not passed here, such as its id, stay as
        // they were loaded.
        MyPlant storedPlant = myPlant.getValue();

        if (storedPlant != null) {
            storedPlant.setName(myPlantName);
            storedPlant.setVariety(myPlantVariety);
            storedPlant.setDays(myPlantDays);
            storedPlant.setHarvested(myPlantHarvest);
            storedPlant.setTransplanted(myPlantTransplant);
            myPlantRepository.updateMyPlant(storedPlant);
        }
    }

    private void setPlantValues(MyPlant myPlant) {
        // Each field gets its own LiveData so that one edit can be published without replacing the
        // whole plant.
        this.myPlant.setValue(myPlant);
        myPlantName.setValue(myPlant.getName());
        myPlantVariety.setValue(myPlant.getVariety());
        myPlantDays.setValue(myPlant.getDays());
        myPlantHarvested.setValue(myPlant.isHarvested());
        myPlantTransplanted.setValue(myPlant.isTransplanted());
    }

    public void setMyPlantDays(String days) {
        // Unparsable input stores 0 instead of being rejected: "12" gives 12, while "" or "abc"
        // gives 0.
        int parsedDays = isParsable(days) ? Integer.parseInt(days) : 0;
        myPlantDays.setValue(parsedDays);
    }

    public void setMyPlantHarvested(boolean harvested) {
        myPlantHarvested.setValue(harvested);
    }

    public void setMyPlantName(String name) {
        myPlantName.setValue(name);
    }

    public void setMyPlantTransplanted(boolean transplanted) {
        myPlantTransplanted.setValue(transplanted);
    }

    public void setMyPlantVariety(String variety) {
        myPlantVariety.setValue(variety);
    }

    public void updateHarvestAlerts(int days) {
        // Reads the loaded plant's id, so calling this before loadMyPlant has delivered a plant
        // throws NullPointerException.
        alertRepository.updateHarvestAlerts(myPlant.getValue().getId(), days);
    }
}
