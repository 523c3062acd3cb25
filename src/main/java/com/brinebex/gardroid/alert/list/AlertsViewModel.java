/*
 * Turns a plant id into a LiveData of that plant's alerts, fetched from AlertRepository. The id
 * lives in a MutableLiveData, and alerts is mapped onto the repository's LiveData for whichever id
 * is current.
 */
package com.brinebex.gardroid.alert.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.utils.AbsentLiveData;

import java.util.List;

import javax.inject.Inject;

public class AlertsViewModel extends ViewModel {

    private final AlertRepository repository;

    private final MutableLiveData<Long> myPlantId;

    private LiveData<Resource<List<Alert>>> alerts;

    @Inject
    public AlertsViewModel(AlertRepository repository) {
        this.repository = repository;

        myPlantId = new MutableLiveData<>();

        // switchMap drops the old repository source whenever the id changes, so observers only
        // ever see alerts for the latest plant.
        alerts = Transformations.switchMap(myPlantId, id -> getAlertsLiveData(repository, id));

    }

    public LiveData<Resource<List<Alert>>> getAlerts() { return alerts; }

    /**
     * A null id yields AbsentLiveData instead of a repository query.
     */
    public static LiveData getAlertsLiveData(AlertRepository repository, Long myPlantId) {
        if (myPlantId == null) {
            return AbsentLiveData.create();
        }

        return repository.getAlerts(myPlantId);
    }

    public void refreshAlerts() {
        // Reloads for the current id, which is null if setMyPlantId has never been called.
        repository.loadAlerts(this.myPlantId.getValue());
    }

    public void setMyPlantId(long myPlantId) {
        // The comparison unboxes the stored Long, so setting 5 twice only emits once and switchMap
        // does not query again.
        if ((this.myPlantId.getValue() == null) || (myPlantId != this.myPlantId.getValue())) {
            this.myPlantId.setValue(myPlantId);
        }
    }
}
