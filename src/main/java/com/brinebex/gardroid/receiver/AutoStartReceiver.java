package com.brinebex.gardroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.service.NotificationIntentService;
import com.brinebex.gardroid.utils.alert.AlertManager;

import javax.inject.Inject;

/**
 * Sets the alarms again after a reboot, which clears them.
 */
public class AutoStartReceiver extends BroadcastReceiver {

    @Inject AlertService alertService;
    @Inject AlertManager alertManager;

    public AutoStartReceiver() {
        Injector.component().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Schedule the next alert and post the alerts that were due meanwhile
            alertManager.scheduleFirstAlert();
            NotificationIntentService.enqueueWork(context,
                    NotificationIntentService.createIntentRescheduleNotificationService(context));
        }
    }
}
