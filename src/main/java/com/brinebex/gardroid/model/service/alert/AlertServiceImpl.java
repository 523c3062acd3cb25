/*
 * Schedules and stores plant alerts by pairing an injected AlertDataSource with an AlertManager.
 * Each public method either calls the data source directly on the caller's thread or starts one of
 * the nested AsyncTask classes, passing ids and types as strings. The nested tasks are static and
 * reach the service through the static weak reference set in the constructor. Once that instance
 * has been collected, a task does nothing or reports an error. Load tasks hand results back
 * through the callback in onPostExecute. Write tasks change alerts in the database and then
 * schedule or cancel them with a fresh AlertManager.
 */
package com.brinebex.gardroid.model.service.alert;

import android.content.Context;
import android.os.AsyncTask;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.alert.AlertManager;
import com.brinebex.gardroid.utils.helper.AlertHelper;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

public class AlertServiceImpl implements AlertService {

    /**
     * Holds the most recently constructed instance, and each new construction replaces it. Because
     * the reference is weak, the instance can be collected while tasks are still queued.
     */
    private static WeakReference<AlertServiceImpl> serviceReference;

    /**
     * These are set by the Injector call in the constructor. Nested tasks read them through the
     * service reference, not through an outer instance.
     */
    @Inject AlertDataSource alertDataSource;
    @Inject PrefsUtil prefsUtil;
    @Inject Context context;

    public AlertServiceImpl() {
        Injector.component().inject(this);
        // Injection runs before the reference is published, so a task that reads it finds the
        // fields already set.
        serviceReference = new WeakReference<>(this);
    }

    /**
     * Returns a raw WeakReference, so every task casts get() back to AlertServiceImpl. get()
     * yields null once the instance has been collected.
     */
    public static WeakReference getServiceReference() {
        return serviceReference;
    }

    @Override
    public void updateAlertsForType(long plantId, int alertType) {
        // Ids and types travel as strings because every task takes String parameters and the data
        // source queries take string arguments.
        new UpdateAlertsForTypeTask().execute(Long.toString(plantId), Integer.toString(alertType));
    }

    @Override
    public void updateHarvestAlerts(long plantId, long days) {
        // The day count is shifted onto each non-repeating type 4 alert of the plant; see
        // UpdateHarvestAlertsTask.
        new UpdateHarvestAlertsTask().execute(Long.toString(plantId), Long.toString(days));
    }

    @Override
    public void saveAlertsForPlant(MyPlant myPlant) {
        // Background counterpart of createAlertsForPlant that runs the same create, save and
        // schedule steps.
        new SaveAlertsForMyPlantTask().execute(myPlant);
    }

    @Override
    public void enableAlerts(long id, int alertType) {
        new EnableAlertsTask(alertType).execute(Long.toString(id));
    }

    @Override
    public void disableAlerts(long id, int alertType) {
        new DisableAlertsTask(alertType).execute(Long.toString(id));
    }

    @Override
    public void disableAlerts(List<Alert> alerts) {
        // Runs on the caller's thread and cancels each given alert with one AlertManager, then
        // calls scheduleFirstAlert once at the end. Unlike DisableAlertsTask, it neither marks the
        // alerts inactive nor writes them back.
        int size = alerts.size();
        AlertManager alertManager = new AlertManager(context);

        for (int i = 0; i < size; i++) {
            alertManager.cancelAlert(alerts.get(i));
        }

        alertManager.scheduleFirstAlert();
    }

    @Override
    public void createAlertsForPlant(MyPlant plant) {
        // Runs on the caller's thread. A type 5 alert is always created, a type 4 alert only when
        // getDays() is positive, and a type 6 alert only when getBloomDate() is positive, each at
        // the default hour and minute from preferences. For example, days 0 and bloom date 0 give
        // one alert, while days 30 and bloom date 0 give two.
        AlertManager alertManager = new AlertManager(context);

        Alert alert = new Alert(plant, 5, prefsUtil.getDefaultAlertHour(),
                prefsUtil.getDefaultAlertMinute());
        AlertHelper.determineTitleDescription(alert, plant.getName(), context);

        // The row id returned by insert is set before scheduling, so the alert handed to the
        // manager carries its database id.
        alert.setId(saveAlert(alert));

        alertManager.scheduleAlert(alert);

        if (plant.getDays() > 0) {
            alert = new Alert(plant, 4, prefsUtil.getDefaultAlertHour(),
                    prefsUtil.getDefaultAlertMinute());
            AlertHelper.determineTitleDescription(alert, plant.getName(), context);

            alert.setId(saveAlert(alert));

            alertManager.scheduleAlert(alert);
        }
        if (plant.getBloomDate() > 0) {
            alert = new Alert(plant, 6, prefsUtil.getDefaultAlertHour(),
                    prefsUtil.getDefaultAlertMinute());
            AlertHelper.determineTitleDescription(alert, plant.getName(), context);

            alert.setId(saveAlert(alert));

            alertManager.scheduleAlert(alert);
        }
    }

    @Override
    public List<Alert> getAlertsForPlant(MyPlant plant) {
        // Queries on the caller's thread, with the plant id converted to a string.
        return alertDataSource.getAlerts(Long.toString(plant.getId()));
    }

    @Override
    public void retrieveVoidedAlerts(int alertType, long alertId, APIListCallback<Alert> callback) {
        new LoadVoidedAlertsTask(callback).execute(Integer.toString(alertType), Long.toString(alertId));
    }

    @Override
    public Alert retrievePastAlert(MyPlant plant, int alertType, long afterTime) {
        // Queries on the caller's thread; afterTime is forwarded to the data source unchanged.
        return alertDataSource.getPastAlertForType(plant, Integer.toString(alertType), afterTime);
    }

    @Override
    public void retrievePastAlert(long id, APIObjectCallback<Alert> callback) {
        new LoadAlertTask(callback).execute(String.valueOf(id));
    }

    @Override
    public Alert retrieveFirstActiveAlert() {
        return alertDataSource.getFirstActiveAlert();
    }

    @Override
    public void retrieveAlerts(long id, APIListCallback<Alert> callback) {
        new LoadAlertsTask(callback).execute(Long.toString(id));
    }

    @Override
    public long saveAlert(Alert alert) {
        // Returns whatever id the insert produces, which callers store back on the alert with
        // setId.
        return alertDataSource.insert(alert);
    }

    @Override
    public void retrieveActiveAlerts(long id, APIListCallback<Alert> callback) {
        new LoadActiveAlertsTask(callback).execute(Long.toString(id));
    }

    @Override
    public Alert retrieveFirstAlert(MyPlant myPlant, int alertType) {
        // Blocking form of the lookup that LoadFirstAlertTask runs in the background.
        return alertDataSource.getFirstAlertForType(myPlant, Integer.toString(alertType));
    }

    @Override
    public void retrieveFirstAlert(MyPlant myPlant, int alertType,  APIObjectCallback<Alert> callback) {
        new LoadFirstAlertTask(myPlant, callback).execute(Integer.toString(alertType));
    }

    @Override
    public void deleteAlert(Alert alert) {
        alertDataSource.delete(alert);
    }

    @Override
    public void updateAlert(Alert alert) {
        alertDataSource.update(alert);
    }

    /**
     * Loads all alerts of one plant, whose id is params[0], off the main thread and reports the
     * result through the callback in onPostExecute.
     */
    public static class LoadAlertsTask extends AsyncTask<String, Void, List<Alert>> {

        private final APIListCallback<Alert> callback;
        public LoadAlertsTask(APIListCallback<Alert> callback) {
            this.callback = callback;
        }

        @Override
        public List<Alert> doInBackground(String... id) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            // A collected service gives null, which ends in the same onError as a lookup that
            // found nothing.
            if (service != null) {
                return service.alertDataSource.getAlerts(id[0]);
            }

            return null;
        }

        @Override
        public void onPostExecute(List<Alert> alerts) {
            super.onPostExecute(alerts);

            // Only null counts as failure; a non-null list, even an empty one, goes to onSuccess.
            if (alerts != null) {
                callback.onSuccess(alerts);
            } else {
                callback.onError(new Exception("Alerts not found"));
            }
        }
    }

    /**
     * Same flow as LoadAlertsTask, but it reads only the plant's active alerts from the data
     * source.
     */
    public static class LoadActiveAlertsTask extends AsyncTask<String, Void, List<Alert>> {

        private final APIListCallback<Alert> callback;
        public LoadActiveAlertsTask(APIListCallback<Alert> callback) {
            this.callback = callback;
        }

        @Override
        public List<Alert> doInBackground(String... id) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            if (service != null) {
                return service.alertDataSource.getActiveAlerts(id[0]);
            }

            return null;
        }

        @Override
        public void onPostExecute(List<Alert> alerts) {
            super.onPostExecute(alerts);

            if (alerts != null) {
                callback.onSuccess(alerts);
            } else {
                callback.onError(new Exception("Alerts not found"));
            }
        }
    }

    /**
     * The plant is kept in a field because the task's parameters can carry only the type string in
     * params[0].
     */
    public static class LoadFirstAlertTask extends AsyncTask<String, Void, Alert> {

        private final MyPlant myPlant;
        private final APIObjectCallback<Alert> callback;

        public LoadFirstAlertTask(MyPlant myPlant, APIObjectCallback<Alert> callback) {
            this.myPlant = myPlant;
            this.callback = callback;
        }

        @Override
        public Alert doInBackground(String... params) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            if (service != null) {
                return service.alertDataSource.getFirstAlertForType(myPlant, params[0]);
            }

            return null;
        }

        @Override
        public void onPostExecute(Alert alert) {
            super.onPostExecute(alert);

            if (alert != null) {
                callback.onSuccess(alert);
            } else {
                callback.onError(new Exception("Alert not found"));
            }
        }


    }

    /**
     * Loads a single alert by its id string in params[0]. A null result, whether from the lookup
     * or from a collected service, becomes onError.
     */
    public static class LoadAlertTask extends AsyncTask<String, Void, Alert> {

        private final APIObjectCallback<Alert> callback;

        public LoadAlertTask(APIObjectCallback<Alert> callback) {
            this.callback = callback;
        }

        @Override
        public Alert doInBackground(String... params) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            if (service != null) {
                return service.alertDataSource.getAlert(params[0]);
            }

            return null;
        }

        @Override
        public void onPostExecute(Alert alert) {
            super.onPostExecute(alert);

            if (alert != null) {
                callback.onSuccess(alert);
            } else {
                callback.onError(new Exception("Alert not found"));
            }
        }
    }

    /**
     * Expects the type in params[0] and the alert id in params[1], the order that
     * retrieveVoidedAlerts passes them.
     */
    public static class LoadVoidedAlertsTask extends AsyncTask<String, Void, List<Alert>> {

        private final APIListCallback<Alert> callback;
        public LoadVoidedAlertsTask(APIListCallback<Alert> callback) {
            this.callback = callback;
        }

        @Override
        public List<Alert> doInBackground(String... params) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            if (service != null) {
                return service.alertDataSource.getVoidedAlerts(params[0], params[1]);
            }

            return null;
        }

        @Override
        public void onPostExecute(List<Alert> alerts) {
            super.onPostExecute(alerts);

            if (alerts != null) {
                callback.onSuccess(alerts);
            } else {
                callback.onError(new Exception("Alerts not found"));
            }
        }
    }

    /**
     * For the plant in params[0] and the type in params[1], reschedules only alerts that are both
     * repeating and active. All others are left untouched, and nothing is reported back.
     */
    public static class UpdateAlertsForTypeTask extends AsyncTask<String, Void, Void> {

        private UpdateAlertsForTypeTask() {}

        @Override
        public Void doInBackground(String... params) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            // With no service there is no callback to tell, so the task simply ends.
            if (service == null) return null;

            List<Alert> alerts = service.alertDataSource.getAllAlertsForType(params[0], params[1]);
            int size = alerts.size();

            AlertManager alertManager = new AlertManager(service.context);

            for (int i = 0; i < size; i++) {
                Alert alert = alerts.get(i);
                if (alert.isRepeat() && alert.isActive())
                    alertManager.setNextAlertAndSchedule(alert);
            }

            return null;
        }
    }

    /**
     * Shifts each non-repeating type 4 alert of the plant by params[1] days from its current
     * trigger and schedules it again. Repeating alerts are skipped, and the shifted dates are not
     * written back through the data source here.
     */
    public static class UpdateHarvestAlertsTask extends AsyncTask<String, Void, Void> {

        private UpdateHarvestAlertsTask() {}

        @Override
        public Void doInBackground(String... params) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            if (service == null) return null;

            List<Alert> alerts = service.alertDataSource.getAllAlertsForType(params[0], Integer.toString(4));
            int size = alerts.size();

            AlertManager alertManager = new AlertManager(service.context);

            // One calendar is reused because setTimeInMillis resets it from each alert's trigger
            // on every pass.
            Calendar c = new GregorianCalendar();

            for (int i = 0; i < size; i++) {
                Alert alert = alerts.get(i);
                if (!alert.isRepeat()) {
                    c.setTimeInMillis(alert.getTrigger());
                    // Example: a trigger on January 30 with params[1] "3" becomes February 2,
                    // giving day 2 and month 1, because Calendar.MONTH counts from 0. A negative
                    // count moves the date earlier. A count outside int range makes
                    // Integer.valueOf throw NumberFormatException.
                    c.add(Calendar.DAY_OF_MONTH, Integer.valueOf(params[1]));
                    alert.setDay(c.get(Calendar.DAY_OF_MONTH));
                    alert.setMonth(c.get(Calendar.MONTH));
                    alert.setYear(c.get(Calendar.YEAR));
                    alertManager.scheduleAlert(alert);
                }
            }

            return null;
        }
    }

    /**
     * Re-enables every alert of the given type for the plant in params[0], then saves and
     * schedules each one.
     */
    public static class EnableAlertsTask extends AsyncTask<String, Void, Void> {

        private final int alertType;

        public EnableAlertsTask(int alertType) {
            this.alertType = alertType;
        }

        @Override
        public Void doInBackground(String... params) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            if (service == null) return null;

            List<Alert> alerts = service.alertDataSource.getAllAlertsForType(params[0], Integer.toString(alertType));

            int size = alerts.size();

            AlertManager alertManager = new AlertManager(service.context);

            for (int i = 0; i < size; i++) {
                Alert alert = alerts.get(i);

                alert.setActive(true);

                // Recomputes the next alert from the alert's own type and the current default hour
                // and minute in preferences.
                alert.setNextAlert(alert.getType(), service.prefsUtil.getDefaultAlertHour(), service.prefsUtil.getDefaultAlertMinute());

                // Stored before scheduling, so the database holds the active flag and the new time
                // that the manager schedules.
                service.alertDataSource.update(alert);

                alertManager.scheduleAlert(alert);
            }

            return null;
        }
    }

    /**
     * Marks every alert of the given type for the plant inactive, saves each one and cancels it.
     */
    public static class DisableAlertsTask extends AsyncTask<String, Void, Void> {

        private final int alertType;

        public DisableAlertsTask(int alertType) {
            this.alertType = alertType;
        }

        @Override
        public Void doInBackground(String... params) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            if (service == null) return null;

            List<Alert> alerts = service.alertDataSource.getAllAlertsForType(params[0], Integer.toString(alertType));
            int size = alerts.size();

            AlertManager alertManager = new AlertManager(service.context);

            for (int i = 0; i < size; i++) {
                Alert alert = alerts.get(i);

                alert.setActive(false);

                service.alertDataSource.update(alert);

                alertManager.cancelAlert(alert);
            }

            // Called once after the loop, not per alert, so it runs only after every alert has
            // been cancelled and saved as inactive.
            alertManager.scheduleFirstAlert();

            return null;
        }
    }

    /**
     * Background form of createAlertsForPlant that reaches preferences and context through the
     * service; params[0] is the plant.
     */
    public static class SaveAlertsForMyPlantTask extends AsyncTask<MyPlant, Void, Void> {

        private SaveAlertsForMyPlantTask() {}

        @Override
        public Void doInBackground(MyPlant... params) {
            AlertServiceImpl service = (AlertServiceImpl) AlertServiceImpl.getServiceReference().get();

            // With no service, no alerts are created and nothing is reported.
            if (service == null) return null;

            MyPlant plant = params[0];
            AlertManager alertManager = new AlertManager(service.context);

            Alert alert = new Alert(plant, 5, service.prefsUtil.getDefaultAlertHour(),
                    service.prefsUtil.getDefaultAlertMinute());
            AlertHelper.determineTitleDescription(alert, plant.getName(), service.context);

            alert.setId(service.saveAlert(alert));

            alertManager.scheduleAlert(alert);

            if (plant.getDays() > 0) {
                alert = new Alert(plant, 4, service.prefsUtil.getDefaultAlertHour(),
                        service.prefsUtil.getDefaultAlertMinute());
                AlertHelper.determineTitleDescription(alert, plant.getName(), service.context);

                alert.setId(service.saveAlert(alert));

                alertManager.scheduleAlert(alert);
            }
            if (plant.getBloomDate() > 0) {
                alert = new Alert(plant, 6, service.prefsUtil.getDefaultAlertHour(),
                        service.prefsUtil.getDefaultAlertMinute());
                AlertHelper.determineTitleDescription(alert, plant.getName(), service.context);

                alert.setId(service.saveAlert(alert));

                alertManager.scheduleAlert(alert);
            }

            return null;
        }
    }
}
