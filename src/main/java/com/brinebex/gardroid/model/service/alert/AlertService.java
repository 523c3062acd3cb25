/*
 * Declares the plant alert operations: creating, saving, enabling, disabling and rescheduling
 * alerts, and reading them either by direct return or through list and object callbacks.
 */
package com.brinebex.gardroid.model.service.alert;

import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;

import java.util.List;

public interface AlertService {

    /**
     * The implementation treats the second argument as a number of days by which to shift matching
     * alerts.
     */
    void updateHarvestAlerts(long plantId, long time);
    void updateAlertsForType(long plantId, int alertType);
    void saveAlertsForPlant(MyPlant plant);
    void enableAlerts(long plantId, int alertType);
    void disableAlerts(long plantId, int alertType);
    void disableAlerts(List<Alert> alerts);
    void createAlertsForPlant(MyPlant plant);

    List<Alert> getAlertsForPlant(MyPlant plant);

    void retrieveVoidedAlerts(int alertType, long alertId, APIListCallback<Alert> callback);

    /**
     * The overloads that return an alert answer on the caller's thread. The callback overloads
     * report through APIObjectCallback or APIListCallback instead.
     */
    Alert retrievePastAlert(MyPlant plant, int alertType, long time);

    void retrievePastAlert(long alertId, APIObjectCallback<Alert> callback);

    Alert retrieveFirstActiveAlert();

    void retrieveAlerts(long plantId, APIListCallback<Alert> callback);

    long saveAlert(Alert alert);

    void retrieveActiveAlerts(long plantId, APIListCallback<Alert> callback);

    Alert retrieveFirstAlert(MyPlant myPlant, int alertType);

    void retrieveFirstAlert(MyPlant myPlant, int alertType, APIObjectCallback<Alert> callback);

    void deleteAlert(Alert alert);

    void updateAlert(Alert alert);
}
