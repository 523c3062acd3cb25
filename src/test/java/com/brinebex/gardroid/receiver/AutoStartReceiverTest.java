/*
 * Simulates a reboot. A tomato is planted through Planting, its type 4 alert is moved into the
 * past, and every alarm held by the shadow AlarmManager is cancelled. Broadcasting
 * ACTION_BOOT_COMPLETED must then set the pending alarms again and queue work. Once JobWork.run
 * executes that work, it posts the overdue alert and marks it inactive. JobWork is installed as a
 * Robolectric shadow, and each test starts by calling forgetEarlierSchedulers on it.
 */
package com.brinebex.gardroid.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.JobWork;
import com.brinebex.gardroid.Planting;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** After a reboot the alarms are set again and what fell due meanwhile is notified. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobWork.class)
public class AutoStartReceiverTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshScheduler() throws Exception {
        JobWork.forgetEarlierSchedulers();
    }

    @Test
    public void bootSetsTheAlarmsAgainAndPostsWhatFellDue() throws Exception {
        Device.prepare(app);
        MyPlant tomato = Planting.tomato();
        AlertDataSource alerts = new AlertDataSource();
        List<Alert> rows = alerts.getAlerts(Long.toString(tomato.getId()));
        // The type 5 alert is expected to get its alarm back; the type 4 alert is made overdue
        // below.
        Alert water = rows.stream().filter(a -> a.getType() == 5).findFirst().get();
        Alert harvest = rows.stream().filter(a -> a.getType() == 4).findFirst().get();
        // One second in the past makes the alert already due at boot, while the type 5 alert keeps
        // its stored trigger.
        harvest.setTrigger(System.currentTimeMillis() - 1000);
        alerts.update(harvest);
        // the reboot clears the alarms
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // Each alarm is cancelled through its own PendingIntent, which leaves the alarm manager
        // empty as after a restart.
        shadowOf(alarmManager).getScheduledAlarms().forEach(alarm -> alarmManager.cancel(alarm.operation));
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());

        // The receiver runs on the main looper, so idle lets it finish. JobWork.run then executes
        // the work it queued.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Waiter.idle();
        JobWork.run();

        // Alarms are identified by their PendingIntent's data URI and sorted, so the order they
        // were set in does not matter. Only the type 5 alert and the favourites alarm are
        // expected; the overdue alert gets none.
        List<String> alarms = shadowOf(alarmManager).getScheduledAlarms().stream()
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent().getDataString()).sorted().collect(Collectors.toList());
        assertEquals(List.of("custom://" + water.getId(), "custom://favouriteAlert"), alarms);
        // The overdue alert is posted under its own id cast to int.
        Notification posted = Waiter.until(() -> shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification((int) harvest.getId()));
        assertEquals("Harvest", posted.extras.getString(Notification.EXTRA_TEXT));
        // Once notified, the alert is stored as inactive.
        assertFalse(alerts.getAlert(Long.toString(harvest.getId())).isActive());
    }
}
