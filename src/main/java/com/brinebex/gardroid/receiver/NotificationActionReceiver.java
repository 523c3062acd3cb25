/*
 * Carries out the actions a user picks from a plant notification (watering, sowing, harvesting,
 * transplanting or repotting a stored plant) and then dismisses the notification. onReceive reads
 * the plant id and the action from the intent and calls one helper. Each helper loads the plant
 * through localService, changes it in the success callback and writes it back. If the load fails,
 * the helper records the exception to Crashlytics and shows a toast. Every helper shares the
 * injected localService and alertService fields, which are filled in the constructor.
 */
package com.brinebex.gardroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

public class NotificationActionReceiver extends BroadcastReceiver {

    @Inject LocalService localService;
    @Inject AlertService alertService;

    /**
     * Injecting in the constructor fills both fields before any onReceive call uses them.
     */
    public NotificationActionReceiver() {
        Injector.component().inject(this);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A missing extra gives 0, and that value is still passed to the helpers as the plant id.
        final long myPlantId = intent.getLongExtra("myPlantId", 0);
        if(intent.getAction() != null) {
            String action = intent.getAction();
            // Actions other than these five leave the plant untouched, but the notification below
            // is still dismissed.
            switch (action) {
                case "WATER_PLANT":
                    waterPlant(myPlantId, context);
                    break;
                case "HARVEST_PLANT":
                    harvestMyPlant(myPlantId, context);
                    break;
                case "SOW_PLANT":
                    sowMyPlant(myPlantId, context);
                    break;
                case "TRANSPLANT_PLANT":
                    // Transplant and repot share one helper; the flag is stored as the
                    // transplanted value, true for a transplant and false for a repot.
                    transplantMyPlant(myPlantId, context, true);
                    break;
                case "REPOT_PLANT":
                    transplantMyPlant(myPlantId, context, false);
                    break;
            }
        }

        // remove the notification if there is one
        long notificationId = intent.getLongExtra("notificationId", -1);
        // The default of -1 means no notification id was sent, so nothing is cancelled. The cancel
        // runs after the helper call whether or not the plant update succeeds.
        if (notificationId >= 0) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel((int) notificationId);
        }
    }

    private void waterPlant(long myPlantId, Context context) {
        localService.retrieveMyPlant(myPlantId, new APIObjectCallback<MyPlant>() {
            @Override
            public void onError(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Toast.makeText(context,
                        context.getString(R.string.error_water),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(MyPlant myPlant) {
                // Stores the current time in epoch milliseconds as the watering time before saving
                // the plant.
                myPlant.setLastWatered(System.currentTimeMillis());
                localService.updateMyPlant(myPlant);
            }
        });
    }

    private void sowMyPlant(final long myPlantId, final Context context) {
        localService.retrieveMyPlant(myPlantId, new APIObjectCallback<MyPlant>() {
            @Override
            public void onSuccess(MyPlant myPlant) {
                final Calendar now = new GregorianCalendar();
                // The sow date keeps the full current time of day; only the harvest date below is
                // moved to the start of its day.
                myPlant.setSowDate(now.getTimeInMillis());
                // The harvest date is the sow day plus the plant's day count, set to midnight. For
                // example, a plant sown on day 100 at 14:30 with 60 days gives day 160 at
                // 00:00:00, keeping the milliseconds from now.
                now.add(Calendar.DAY_OF_YEAR, myPlant.getDays());
                now.set(Calendar.HOUR_OF_DAY, 0);
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.SECOND, 0);
                myPlant.setHarvestDate(now.getTimeInMillis());

                localService.updateMyPlant(myPlant);
                alertService.enableAlerts(myPlantId, 5);
                alertService.enableAlerts(myPlantId, 4);
            }

            @Override
            public void onError(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Toast.makeText(context,
                        context.getString(R.string.error_sow),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void harvestMyPlant(final long myPlantId, final Context context) {
        localService.retrieveMyPlant(myPlantId, new APIObjectCallback<MyPlant>() {
            @Override
            public void onSuccess(MyPlant myPlant) {
                // The plant is saved as harvested before its alerts are looked up, so the flag is
                // kept even if the alert lookup fails.
                myPlant.setHarvested(true);
                localService.updateMyPlant(myPlant);
                alertService.retrieveAlerts(myPlantId, new APIListCallback<Alert>() {
                    @Override
                    public void onSuccess(List<Alert> alerts) {
                        // Each alert is saved as inactive one by one, and then the whole list goes
                        // to disableAlerts.
                        for (int i = 0, size = alerts.size(); i < size; i++) {
                            Alert alert = alerts.get(i);
                            alert.setActive(false);
                            alertService.updateAlert(alert);
                        }
                        alertService.disableAlerts(alerts);
                    }

                    // A failed alert lookup is ignored: nothing is recorded, no toast is shown,
                    // and the plant stays marked harvested.
                    @Override
                    public void onError(Exception e) {
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Toast.makeText(context,
                        context.getString(R.string.error_harvested),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void transplantMyPlant(final long myPlantId, final Context context, final boolean transplant) {
        localService.retrieveMyPlant(myPlantId, new APIObjectCallback<MyPlant>() {
            @Override
            public void onSuccess(MyPlant myPlant) {
                myPlant.setTransplanted(transplant);
                localService.updateMyPlant(myPlant);
            }

            @Override
            public void onError(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Toast.makeText(context,
                        context.getString(R.string.error_transplant),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
