package com.brinebex.gardroid.alert;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.alert.AlertService;

import java.util.List;

import javax.inject.Inject;

public class AlertRepository {
    private final AlertService alertService;

    // Livedata
    private final MutableLiveData<Resource<List<Alert>>> alertsData;

    @Inject
    public AlertRepository(AlertService alertService) {
        this.alertService = alertService;
        alertsData = new MutableLiveData<>();
    }

    /**
     * @return The LiveData that stores the retrieved alerts
     */
    public LiveData<Resource<List<Alert>>> getAlerts(long plantId) {
        this.loadAlerts(plantId);
        return alertsData;
    }

    /**
     * Loads the first alert of a type for a specific {@link MyPlant}.
     *
     * @param plant     {@link MyPlant} to search for.
     * @param alertType Type of the alert.
     * @return The {@link Alert} retrieved.
     */
    public Alert getFirstAlert(MyPlant plant, int alertType) {
        return this.alertService.retrieveFirstAlert(plant, alertType);
    }

    /**
     * Loads a past alert of a type for a specific {@link MyPlant}.
     *
     * @param plant     {@link MyPlant} to search for.
     * @param alertType Type of the alert.
     * @return The {@link Alert} retrieved.
     */
    public Alert getPastAlert(MyPlant plant, int alertType, long dateTime) {
        return this.alertService.retrievePastAlert(plant, alertType, dateTime);
    }

    /**
     * Loads a past alert asynchronously.
     *
     * @param plantId Id to search for.
     * @return Livedata containing the {@link Alert} retrieved.
     */
    public LiveData<Resource<Alert>> getPastAlert(long plantId) {
        MutableLiveData<Resource<Alert>> alertData = new MutableLiveData<>();
        alertData.setValue(Resource.loading(null));
        this.alertService.retrievePastAlert(plantId, new APIObjectCallback<Alert>() {
            @Override
            public void onSuccess(Alert result) {
                alertData.setValue(Resource.success(result));
            }

            @Override
            public void onError(Exception e) {
                alertData.setValue(Resource.error(e.getMessage(), null));
            }
        });
        return alertData;
    }

    public void loadAlerts(long plantId) {
        alertsData.setValue(Resource.loading(null));
        this.alertService.retrieveAlerts(plantId, new APIListCallback<Alert>() {
            @Override
            public void onSuccess(List<Alert> result) {
                alertsData.setValue(Resource.success(result));
            }

            @Override
            public void onError(Exception e) {
                alertsData.setValue(Resource.error("Alerts could not be found", null));
            }
        });
    }

    /**
     * Stores a new {@link Alert} into the database.
     *
     * @param alert {@link Alert} to insert.
     * @return The id of the alert stored.
     */
    public long createAlert(Alert alert) {
        return this.alertService.saveAlert(alert);
    }

    /**
     * Updates an {@link Alert} stored into the database.
     *
     * @param alert {@link Alert} to modify.
     */
    public void updateAlert(Alert alert) {
        this.alertService.updateAlert(alert);
    }

    public void updateHarvestAlerts(long plantId, long harvestAt) {
        this.alertService.updateHarvestAlerts(plantId, harvestAt);
    }

    /**
     * Disables all the {@link Alert}s of a plant.
     *
     * @param plant {@link MyPlant} to filter alerts from.
     */
    public void disableAlerts(MyPlant plant) {
        // Get all the alerts for the plant
        List<Alert> alerts = this.alertService.getAlertsForPlant(plant);

        // Disable batch
        this.alertService.disableAlerts(alerts);

        // Mark each alert inactive and update it
        for (int i = 0, j = alerts.size(); i < j; i++) {
            Alert alert = alerts.get(i);
            alert.setActive(false);
            this.alertService.updateAlert(alert);
        }
    }
}
