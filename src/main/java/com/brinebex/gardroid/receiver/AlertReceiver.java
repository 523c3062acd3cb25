/*
 * Forwards an alert broadcast to NotificationIntentService by building that service's start
 * intent, copying the broadcast's extras onto it and enqueuing it as work.
 */
package com.brinebex.gardroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.service.NotificationIntentService;

public class AlertReceiver extends BroadcastReceiver {

    public AlertReceiver() {
        Injector.component().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent startServiceIntent = NotificationIntentService
                .createIntentStartNotificationService(context);
        // A null intent, or one without extras, still enqueues the work, only with no extras
        // copied.
        if (intent != null && intent.getExtras() != null) {
            startServiceIntent.putExtras(intent.getExtras());
        }
        NotificationIntentService.enqueueWork(context, startServiceIntent);
    }
}
