/*
 * Robolectric tests for the reminder list of one plant. They open the list with a tomato plant as
 * the "myplant" extra and drive the alert form it starts, using clicks, touches and the date and
 * time dialogs. Each result is checked three ways: in the rows stored in AlertDataSource, in the
 * alarms recorded by the shadow AlarmManager, and in the list's rows. Every test must call
 * openAlertsOfATomato first, since it sets the tomato, screen and list fields that the other
 * helpers read. The helpers rows, row and alarmOf read fresh state on each call, so a value taken
 * before an edit keeps the old trigger for comparison.
 */
package com.brinebex.gardroid.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Planting;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.CreateAlertActivity;
import com.brinebex.gardroid.alert.list.AlertAdapter;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.receiver.AlertReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

/** The reminders of one of my plants: the list, create/edit, enable/disable, delete. */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {
    /**
     * One application context serves device preparation, intent building and the AlarmManager
     * lookup in alarmOf.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The data source is read directly, so the assertions check what was stored and not only what
     * the list draws.
     */
    private final AlertDataSource alerts = new AlertDataSource();
    private MyPlant tomato;
    /**
     * Null until openAlertsOfATomato runs, as is the list below.
     */
    private AlertActivity screen;
    private RecyclerView list;

    /**
     * Must run first in each test: it prepares the device, opens the list for a new tomato and
     * waits until the adapter holds the two alerts that the tests then find by types 4 and 5.
     */
    private void openAlertsOfATomato() throws Exception {
        Device.prepare(app);
        tomato = Planting.tomato();
        screen = Robolectric.buildActivity(AlertActivity.class,
                new Intent(app, AlertActivity.class).putExtra("myplant", tomato)).setup().get();
        list = screen.findViewById(R.id.rcl_alerts);
        Waiter.until(() -> list.getAdapter().getItemCount() == 2);
    }

    private List<Alert> rows() {
        // getAlerts takes the plant id as a string, so the long id is converted; each call queries
        // again and sees saves made since the last one.
        return alerts.getAlerts(Long.toString(tomato.getId()));
    }

    private Alert row(int type) {
        // Returns the first stored alert of that type; get() throws NoSuchElementException if none
        // matches, which fails the test rather than returning null.
        return rows().stream().filter(alert -> alert.getType() == type).findFirst().get();
    }

    /** The alarm set for the alert, or null. */
    private ShadowAlarmManager.ScheduledAlarm alarmOf(Alert alert) {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(alarm -> ("custom://" + alert.getId()).equals(shadowOf(alarm.operation).getSavedIntent().getDataString()))
                .findFirst().orElse(null);
    }

    private RecyclerView.ViewHolder item(Alert alert) {
        // findViewHolderForItemId finds rows only when the adapter reports stable ids; it gives
        // null for a row that is not laid out.
        return list.findViewHolderForItemId(alert.getId());
    }

    /** A finger's tap on the title of the alert's row opens the alert's screen. */
    private CreateAlertActivity edit(Alert alert) throws Exception {
        View row = item(alert).itemView;
        View rowTitle = row.findViewById(R.id.txt_alert_title);
        Rect at = new Rect();
        // The title's drawing rect starts in the title's own coordinates; the next line shifts it
        // into the row's coordinates so the touch lands on the title and reaches whatever listener
        // the row has there.
        rowTitle.getDrawingRect(at);
        ((ViewGroup) row).offsetDescendantRectToMyCoords(rowTitle, at);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a tap; dispatching real events exercises the
        // row's touch handling, which a performClick on the row would bypass.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        // Idling lets the click handler run, so the started intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        // The form is built from the exact intent the list sent, so it receives the same extras as
        // on a device.
        CreateAlertActivity alertScreen = Robolectric.buildActivity(CreateAlertActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText title = alertScreen.findViewById(R.id.edt_alert_title);
        // Waits until the form has loaded the alert, shown by its title in the field, so later
        // edits are not overwritten by a late load.
        Waiter.until(() -> alert.getTitle().equals(title.getText().toString()));
        return alertScreen;
    }

    /** Picks the day of {@code day} in the date dialog of the alert's screen. */
    private static void pickDate(CreateAlertActivity alertScreen, Calendar day) throws Exception {
        alertScreen.findViewById(R.id.btn_alert_date).performClick();
        Waiter.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so the day passes through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the chosen date reach the form before it is saved.
        Waiter.idle();
    }

    @Test
    public void newAlertFromTheListIsSavedAndSetsItsAlarm() throws Exception {
        openAlertsOfATomato();
        screen.findViewById(R.id.fab_create).performClick();
        Intent create = shadowOf(screen).getNextStartedActivity();
        // Only the class is checked here; the form is then built from this same intent.
        assertEquals(CreateAlertActivity.class.getName(), create.getComponent().getClassName());

        CreateAlertActivity alertScreen = Robolectric.buildActivity(CreateAlertActivity.class, create).setup().get();
        ((EditText) alertScreen.findViewById(R.id.edt_alert_title)).setText("Feed the tomato");
        alertScreen.findViewById(R.id.btn_alert_save).performClick();

        // The new alert is found by its title, because its id and type are not known beforehand.
        Alert saved = rows().stream().filter(alert -> "Feed the tomato".equals(alert.getTitle())).findFirst().get();
        assertTrue(saved.isActive());
        ShadowAlarmManager.ScheduledAlarm alarm = alarmOf(saved);
        // The alarm fires at the stored trigger time and is addressed to AlertReceiver.
        assertEquals(saved.getTrigger(), alarm.triggerAtTime);
        assertEquals(AlertReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The list shows the new alert next to the two it started with.
        Waiter.until(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void editingTheNextAlertStartsFromItsTimeAndMovesItsAlarm() throws Exception {
        openAlertsOfATomato();
        Alert water = row(5);
        // Before the edit, the type-5 alert already has its alarm at its own trigger.
        assertEquals(water.getTrigger(), alarmOf(water).triggerAtTime);
        CreateAlertActivity alertScreen = edit(water);

        alertScreen.findViewById(R.id.btn_alert_time).performClick();
        Waiter.idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time dialog opens at the alert's stored 9:00, not at the current time.
        assertEquals(List.of(9, 0), List.of(shadowOf(picker).getHourOfDay(), shadowOf(picker).getMinute()));
        picker.updateTime(10, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        alertScreen.findViewById(R.id.btn_alert_save).performClick();

        // Saving an edited alert updates its row; the count stays at 2, so no copy was added.
        assertEquals(2, rows().size());
        Alert edited = row(5);
        assertEquals(10, edited.getHour());
        // The alarm follows the new 10:30 trigger.
        assertEquals(edited.getTrigger(), alarmOf(edited).triggerAtTime);
    }

    @Test
    public void aRepeatingAlertSwitchedToOnceKeepsItsNextDay() throws Exception {
        openAlertsOfATomato();
        Alert water = row(5);
        CreateAlertActivity alertScreen = edit(water);
        ((CompoundButton) alertScreen.findViewById(R.id.swc_alert_repeat)).setChecked(false);
        // Turning repeat off fills the date button with the day of the alert's next trigger, in
        // the device's date format.
        assertEquals(DateFormat.getDateFormat(app).format(water.getTrigger()),
                ((Button) alertScreen.findViewById(R.id.btn_alert_date)).getText().toString());
        alertScreen.findViewById(R.id.btn_alert_save).performClick();

        Alert once = row(5);
        assertFalse(once.isRepeat());
        // The once-only alert keeps the trigger the repeating one had, so its alarm time is
        // unchanged.
        assertEquals(water.getTrigger(), alarmOf(once).triggerAtTime);
    }

    @Test
    public void theNextAlertMovedPastAnotherHandsItsAlarmOn() throws Exception {
        openAlertsOfATomato();
        Alert harvest = row(4);
        CreateAlertActivity alertScreen = edit(row(5));
        ((CompoundButton) alertScreen.findViewById(R.id.swc_alert_repeat)).setChecked(false);
        Calendar later = Calendar.getInstance();
        later.setTimeInMillis(harvest.getTrigger());
        // One day after the harvest alert's trigger; a harvest on 10 June gives 11 June.
        later.add(Calendar.DATE, 1);
        pickDate(alertScreen, later);
        alertScreen.findViewById(R.id.btn_alert_save).performClick();

        // Once the type-5 alert falls after the harvest alert it has no alarm, and the harvest
        // alert holds one at its own trigger.
        assertNull(alarmOf(row(5)));
        assertEquals(harvest.getTrigger(), alarmOf(harvest).triggerAtTime);
    }

    @Test
    public void aReminderMovedToTheSameDayNextYearShowsItsNewDateInTheList() throws Exception {
        openAlertsOfATomato();
        Alert harvest = row(4);
        CreateAlertActivity alertScreen = edit(harvest);
        Calendar nextYear = Calendar.getInstance();
        nextYear.setTimeInMillis(harvest.getTrigger());
        // Same month and day, one year on; 10 June gives 10 June of the next year.
        nextYear.add(Calendar.YEAR, 1);
        pickDate(alertScreen, nextYear);
        alertScreen.findViewById(R.id.btn_alert_save).performClick();

        String date = DateFormat.getDateFormat(app).format(row(4).getTrigger());
        // The stored trigger shows the picked date in the device's format.
        assertEquals(DateFormat.getDateFormat(app).format(nextYear.getTime()), date);
        // The list row of the same alert id shows the new date followed by a space and then more
        // text.
        Waiter.until(() -> ((TextView) item(harvest).itemView.findViewById(R.id.txt_alert_when))
                .getText().toString().startsWith(date + " "));
    }

    @Test
    public void anAlertSavedForTheCurrentMinuteHasItsAlarm() throws Exception {
        openAlertsOfATomato();
        CreateAlertActivity alertScreen = edit(row(5));
        ((CompoundButton) alertScreen.findViewById(R.id.swc_alert_repeat)).setChecked(false);
        // The current date and minute are picked, so the trigger lies at or just before the moment
        // of saving and the alarm must still be set.
        Calendar now = Calendar.getInstance();
        pickDate(alertScreen, now);
        alertScreen.findViewById(R.id.btn_alert_time).performClick();
        Waiter.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        alertScreen.findViewById(R.id.btn_alert_save).performClick();

        Alert due = row(5);
        // The stored minute is the one picked, so the alert was saved with the current minute.
        assertEquals(now.get(Calendar.MINUTE), due.getMinute());
        assertEquals(due.getTrigger(), alarmOf(due).triggerAtTime);
    }

    @Test
    public void switchingOffCancelsTheAlarmAndADeletedAlertComesBackWithUndo() throws Exception {
        openAlertsOfATomato();
        Alert water = row(5);
        ((CompoundButton) item(water).itemView.findViewById(R.id.swc_alert_active)).setChecked(false);
        // Turning the row's switch off is stored at once and cancels the alarm.
        assertFalse(row(5).isActive());
        assertNull(alarmOf(water));

        // a swipe
        ((AlertAdapter) list.getAdapter()).onItemDismiss(item(row(4)).getAdapterPosition());
        // Dismissing the row deletes the alert from storage straight away.
        assertEquals(1, rows().size());
        Waiter.idle();
        // The undo action is the Material snackbar's action view, found from the window's decor
        // view.
        screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(2, rows().size());
        // Undo restores both the stored row and the list item.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
