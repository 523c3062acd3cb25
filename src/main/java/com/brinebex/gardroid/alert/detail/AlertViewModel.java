/*
 * Exposes one alert loaded by id and saves alerts, scheduling each one after it is saved.
 * setAlertId feeds alertId, and switchMap turns every new id into a repository load. Observers of
 * getAlert therefore always follow the latest id.
 */
package com.brinebex.gardroid.alert.detail;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.utils.AbsentLiveData;
import com.brinebex.gardroid.utils.alert.AlertManager;

import javax.inject.Inject;

public class AlertViewModel extends ViewModel {

    private final LiveData<Resource<Alert>> alert;
    private final AlertManager alertManager;
    private final AlertRepository repository;
    private final MutableLiveData<Long> alertId;

    @Inject
    public AlertViewModel(AlertRepository repository, AlertManager alertManager) {
        this.repository = repository;
        this.alertManager = alertManager;
        alertId = new MutableLiveData<>();
        // switchMap drops the previous load whenever the id changes, so an older result cannot
        // reach observers.
        alert = Transformations.switchMap(alertId, id -> fetchAlert(repository, id));
    }

    public static LiveData<Resource<Alert>> fetchAlert(AlertRepository repository, Long id) {
        // A null id gives an empty LiveData instead of querying the repository.
        if (id == null) {
            return AbsentLiveData.create();
        } else {
            return repository.getPastAlert(id);
        }
    }

    public LiveData<Resource<Alert>> getAlert() {
        return alert;
    }

    public void saveAlert(@NonNull Alert alert) {
        // An id above zero means the alert is already stored. Otherwise a new row is created and
        // its id is copied onto the alert, so the scheduler sees the real id.
        if (alert.getId() > 0) {
            repository.updateAlert(alert);
        } else {
            long id = repository.createAlert(alert);
            alert.setId(id);
        }

        alertManager.scheduleAlert(alert);
    }

    public void setAlertId(long id) {
        // Setting the same id again is ignored to avoid a reload; for example, calling with 5 and
        // then 5 again triggers only one fetch.
        if (alertId.getValue() != null && id == alertId.getValue()) {
            return;
        }

        alertId.setValue(id);
    }
}
