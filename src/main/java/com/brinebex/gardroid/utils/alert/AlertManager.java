/*
 * Schedules alert broadcasts to AlertReceiver through the Android AlarmManager, keeping at most
 * one armed alarm for the earliest active alert that AlertService reports. scheduleAlert works out
 * each alert's trigger, stores it through AlertService, then compares it with the current first
 * active alert to decide whether to re-arm. Repeating alerts are re-timed to the next day interval
 * at their hour and minute, while one-off alerts use their stored date. Every alarm for an alert
 * is built from its id, so cancelAlert can rebuild the same PendingIntent to remove it. The
 * constructor's injection must finish before any method reads alertService or prefsUtil.
 */
package com.brinebex.gardroid.utils.alert;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.receiver.AlertReceiver;
import com.brinebex.gardroid.utils.PendingIntentFlagUtil;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;

public class AlertManager {
    private final Context context;
    private final AlarmManager alarmManager;
    /**
     * Reused by every getTrigger call for repeating alerts; it is reset from the current time each
     * time, so no fields carry over between alerts.
     */
    private final Calendar triggerCalendar;

    @Inject
    AlertService alertService;

    @Inject
    PrefsUtil prefsUtil;

    public AlertManager(@NonNull Context context){
        Injector.component().inject(this);

        // The application context is kept, so the manager does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        triggerCalendar = new GregorianCalendar();
    }

    /**
     * Used as the PendingIntent request code: ids outside the int range all map to 0, for example
     * 3000000000 gives 0.
     */
    private static int safeLongToInt(long l) {
        return (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) ? 0 : (int) l;
    }

    private PendingIntent createPendingIntent(long id){
        Intent intent = new Intent(context, AlertReceiver.class);
        // The data URI and action both come from the id, so intents for different alerts stay
        // distinct. Rebuilding the intent for the same id matches the alarm already armed.
        intent.setData(Uri.parse("custom://" + id));
        intent.setAction(String.valueOf(id));
        intent.putExtra("alertId", id);
        return PendingIntent.getBroadcast(context, safeLongToInt(id), intent, PendingIntentFlagUtil.getImmutableFlag());
    }

    /**
     * For repeating alerts, today at the alert's hour and minute is moved forward by the day
     * interval. For example, at 10:00 on day D with hour 8, minute 30 and interval 2, the result
     * is D+2 at 08:30:00.000.
     */
    private long getTrigger(Alert alert) {
        if (alert.isRepeat()) {
            triggerCalendar.setTimeInMillis(System.currentTimeMillis());
            triggerCalendar.set(Calendar.HOUR_OF_DAY, alert.getHour());
            triggerCalendar.set(Calendar.MINUTE, alert.getMinute());
            triggerCalendar.set(Calendar.SECOND, 0);
            triggerCalendar.set(Calendar.MILLISECOND, 0);
            triggerCalendar.add(Calendar.DATE, alert.getDayInterval());
            return triggerCalendar.getTimeInMillis();
        } else {
            // One-off alerts take the stored date and time in the default time zone, with seconds
            // left at 0.
            return new GregorianCalendar(alert.getYear(), alert.getMonth(), alert.getDay(), alert.getHour(), alert.getMinute()).getTimeInMillis();
        }
    }

    /**
     * A future trigger on a repeating alert is re-armed as stored, without being recalculated. Any
     * other case goes through setAlert, which recalculates repeating alerts and arms one-off
     * alerts at their stored trigger.
     */
    private void resumeAlert(Alert alert) {
        if (alert.getTrigger() > System.currentTimeMillis() && alert.isRepeat()) {
            // The cast to long comes before multiplying, so the day interval is converted to
            // milliseconds without int overflow. For example, 3 days gives 259200000 ms.
            long repeatInterval = ((long) alert.getDayInterval()) * 24 * 60 * 60 * 1000;
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alert.getTrigger(), repeatInterval, createPendingIntent(alert.getId()));
        } else {
            setAlert(alert);
        }
    }

    private void setAlertOnce(Alert alert){
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, alert.getTrigger(), createPendingIntent(alert.getId()));
    }

    private void setRepeatingAlert(Alert alert) {
        long repeatInterval = ((long) alert.getDayInterval()) * 24 * 60 * 60 * 1000;
        long trigger = getTrigger(alert);

        // The new trigger is stored before arming, so the saved trigger matches the armed alarm.
        alert.setTrigger(trigger);
        alertService.updateAlert(alert);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigger, repeatInterval, createPendingIntent(alert.getId()));
    }

    //Public methods

    public void cancelAlert(Alert alert) {
        alarmManager.cancel(createPendingIntent(alert.getId()));
    }

    public void scheduleAlert(@NonNull Alert alert) {
        if (alert.isActive()) {
            // This is read before this alert's trigger is updated, so it reflects the earliest
            // alert as it was before this call.
            Alert firstAlert = alertService.retrieveFirstActiveAlert();

            alert.setTrigger(getTrigger(alert));
            alertService.updateAlert(alert);

            if (firstAlert == null) {
                resumeAlert(alert);
                return;
            }

            // Re-arming happens when this alert was already first, so its time changed, or when it
            // now fires earlier. For example, with a first alert at 09:00 and this alert at 08:00,
            // the 09:00 alarm is cancelled. A future trigger makes scheduleFirstAlert re-query and
            // arm whichever alert is now earliest.
            if (firstAlert.getId() == alert.getId() || firstAlert.getTrigger() > alert.getTrigger()) {
                cancelAlert(firstAlert);
                if (alert.getTrigger() > System.currentTimeMillis()) {
                    scheduleFirstAlert();
                } else {
                    resumeAlert(alert);
                }
            }
        }
    }

    public void scheduleFirstAlert() {
        Alert alert = alertService.retrieveFirstActiveAlert();
        if (alert != null) {
            resumeAlert(alert);
        }
    }

    public void scheduleMonthlyAlert(){
        Intent intent = new Intent(context, AlertReceiver.class);
        intent.setData(Uri.parse("custom://favouriteAlert"));
        intent.putExtra("alerts-favourite", "monthly");
        // A fixed URI and request code 0 mean each call yields the same PendingIntent, so set
        // replaces any monthly alarm already pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, safeLongToInt(0L),
                intent, PendingIntentFlagUtil.getImmutableFlag());

        // The alarm goes on the 1st of next month at the default hour and minute, with seconds and
        // milliseconds kept from now. For example, on 15 March it is set for 1 April.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH,1);
        cal.set(Calendar.DAY_OF_MONTH,1);
        cal.set(Calendar.HOUR_OF_DAY, prefsUtil.getDefaultAlertHour());
        cal.set(Calendar.MINUTE, prefsUtil.getDefaultAlertMinute());


        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.set(AlarmManager.RTC, cal.getTimeInMillis(), pendingIntent);
    }

    public void setAlert(Alert alert) {
        if (alert.isRepeat()) {
            setRepeatingAlert(alert);
        } else {
            setAlertOnce(alert);
        }

    }

    /**
     * This only recalculates and stores the trigger and arms nothing. setNextAlertAndSchedule then
     * arms whichever active alert comes first.
     */
    public void setNextAlert(Alert alert){
        alert.setTrigger(getTrigger(alert));
        alertService.updateAlert(alert);
    }

    public void setNextAlertAndSchedule(Alert alert){
        setNextAlert(alert);
        scheduleFirstAlert();
    }
}
