/*
 * Exercises NotificationIntentService under Robolectric with JobWork as a shadow. Tests store
 * plants or alerts, fire the shadow AlarmManager's next alarm or enqueue work directly, run the
 * queued work with JobWork.run, then read posted notifications, channels and alarms from the
 * shadows and stored state from the data sources. A plant alert is made due by writing a past
 * trigger into its stored record before firing, after Planting.tomato has waited for the task that
 * sets triggers. Notifications are found by id: the alert's id for a plant alert, the alert type
 * for summed bloom or custom alerts, and -1 or -2 for the monthly favourites, as the assertions
 * read them.
 */
package com.brinebex.gardroid.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.customplant.CustomPlantServiceImpl;
import com.brinebex.gardroid.JobWork;
import com.brinebex.gardroid.Planting;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.Planted;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/** What the alarms start: notifications with their quick actions, the monthly favourites, the channels. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobWork.class)
public class NotificationIntentServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshScheduler() throws Exception {
        // Called before every test, ahead of any work this test enqueues.
        JobWork.forgetEarlierSchedulers();
    }

    @Test
    public void dueAlertPostsItsNotificationWhoseWaterActionWatersThePlant() throws Exception {
        Device.prepare(app);
        MyPlant tomato = Planting.tomato();
        AlertDataSource alerts = new AlertDataSource();
        // The alert picked by type 5 is the one whose notification carries the Water action
        // asserted below.
        Alert water = alerts.getAlerts(Long.toString(tomato.getId())).stream().filter(a -> a.getType() == 5).findFirst().get();
        ShadowAlarmManager alarmManager = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarmManager.peekNextScheduledAlarm();
        assertEquals("custom://" + water.getId(), shadowOf(alarm.operation).getSavedIntent().getDataString());

        // its time has come
        water.setTrigger(System.currentTimeMillis() - 1000);
        alerts.update(water);
        // Firing delivers the alarm's intent; idle lets its receiver enqueue the work, and
        // JobWork.run then runs it.
        alarmManager.fireAlarm(alarm);
        Waiter.idle();
        JobWork.run();

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // The notification id is the alert's id cast to int.
        Notification posted = Waiter.until(() -> notifications.getNotification((int) water.getId()));
        assertEquals("Tomato", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Water", posted.actions[0].title.toString());
        // Posting also moves the alert's trigger into the future, so it fires again later.
        assertTrue(alerts.getAlert(Long.toString(water.getId())).getTrigger() > System.currentTimeMillis());

        long wateredBefore = new MyPlantDatasource().getMyPlant(Long.toString(tomato.getId())).getLastWatered();
        // Sending the action's PendingIntent waters the plant and, as the last check shows,
        // removes the notification.
        posted.actions[0].actionIntent.send();
        Waiter.until(() -> new MyPlantDatasource().getMyPlant(Long.toString(tomato.getId())).getLastWatered() > wateredBefore);
        assertEquals(0, notifications.size());
    }

    @Test
    public void harvestActionSwitchesThePlantsAlertsOffAndHandsTheAlarmToAnotherPlant() throws Exception {
        Device.prepare(app);
        MyPlant tomato = Planting.tomato();
        MyPlant lettuce = Planted.plant("vegetables-lettuce");
        AlertDataSource alerts = new AlertDataSource();
        // The lettuce's alerts are saved in the background, so the test waits for both before
        // reading them.
        Waiter.until(() -> alerts.getAlerts(Long.toString(lettuce.getId())).size() == 2);
        Alert harvest = alerts.getAlerts(Long.toString(tomato.getId())).stream().filter(a -> a.getType() == 4).findFirst().get();
        Alert lettuceWater = alerts.getAlerts(Long.toString(lettuce.getId())).stream().filter(a -> a.getType() == 5).findFirst().get();
        harvest.setTrigger(System.currentTimeMillis() - 1000);
        alerts.update(harvest);
        ShadowAlarmManager alarmManager = shadowOf(app.getSystemService(AlarmManager.class));
        // The tomato's harvest alert is now due, so this fire posts its notification.
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        Waiter.idle();
        JobWork.run();

        Notification posted = Waiter.until(() -> shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification((int) harvest.getId()));
        assertEquals(app.getString(R.string.harvest), posted.actions[0].title.toString());
        posted.actions[0].actionIntent.send();
        Waiter.until(() -> new MyPlantDatasource().getMyPlant(Long.toString(tomato.getId())).isHarvested());
        Waiter.until(() -> alerts.getAlerts(Long.toString(tomato.getId())).stream().noneMatch(Alert::isActive));
        // Only the lettuce's alarm may remain scheduled once the tomato is harvested and all its
        // alerts are off.
        List<String> alarms = alarmManager.getScheduledAlarms().stream()
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent().getDataString()).collect(Collectors.toList());
        assertEquals(List.of("custom://" + lettuceWater.getId()), alarms);
    }

    /** A custom plant of the user's, made a favourite as the plant screen does, to sow or plant this month. */
    private void favourite(NotificationIntentService service, String name, boolean sowNow) {
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 form, for example March: 2 +
        // 1 = 3.
        List<Integer> thisMonth = List.of(Calendar.getInstance().get(Calendar.MONTH) + 1);
        CustomPlant plant = new CustomPlant();
        CustomPlantLocal local = new CustomPlantLocal();
        local.setName(name);
        plant.setCustomPlantLocal(local);
        // sowNow puts this month among the sow months; otherwise it goes among the plant months,
        // and the other list stays empty.
        plant.setSowMonths(sowNow ? thisMonth : new ArrayList<>());
        plant.setPlantMonths(sowNow ? new ArrayList<>() : thisMonth);
        new CustomPlantServiceImpl().saveCustomPlant(plant);
        // blockingFirst waits for the first emission, so the favourite is stored before the test
        // goes on.
        service.favouriteRepository.addFavourite(plant).blockingFirst();
    }

    @Test
    public void monthlyAlarmNamesTheFavouriteToPlantThisMonth() throws Exception {
        Device.prepare(app);
        // The created service supplies the favouriteRepository and alertManager the test works
        // with.
        NotificationIntentService service = Robolectric.buildService(NotificationIntentService.class).create().get();
        favourite(service, "Yacon", false);

        service.alertManager.scheduleMonthlyAlert();
        ShadowAlarmManager alarmManager = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarmManager.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        Calendar now = Calendar.getInstance();
        // (month + 1) % 12 is next month in Calendar's 0-based form; in December (11) it gives 0,
        // January.
        assertEquals((now.get(Calendar.MONTH) + 1) % 12, at.get(Calendar.MONTH));
        // The monthly alarm is set for the 1st of that month at 09:00.
        assertEquals(List.of(1, 9, 0), List.of(at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));

        alarmManager.fireAlarm(alarm);
        Waiter.idle();
        JobWork.run();
        // The favourite to plant out this month is posted under id -2, with the outdoors text
        // naming it.
        Notification posted = Waiter.until(() -> shadowOf(app.getSystemService(NotificationManager.class)).getNotification(-2));
        assertEquals(app.getString(R.string.plant_start_oudoors, "Yacon"), posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void favouritesToSowIndoorsAndToPlantOutStayTwoNotifications() throws Exception {
        Device.prepare(app);
        NotificationIntentService service = Robolectric.buildService(NotificationIntentService.class).create().get();
        favourite(service, "Mashua", true);
        favourite(service, "Oca", false);
        favourite(service, "Yacon", false);

        // Enqueues the monthly work directly with its extra instead of firing an alarm.
        NotificationIntentService.enqueueWork(app, NotificationIntentService.createIntentStartNotificationService(app)
                .putExtra("alerts-favourite", "monthly"));
        JobWork.run();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        Waiter.until(() -> notifications.getNotification(-2));
        assertEquals(app.getString(R.string.plant_start_indoors, "Mashua"),
                notifications.getNotification(-1).extras.getString(Notification.EXTRA_TEXT));
        // Favourites to sow and to plant are kept in two notifications; the two to plant share
        // one, named as "Oca, Yacon".
        assertEquals("Oca, Yacon", notifications.getNotification(-2).extras.getString(Notification.EXTRA_TEXT));
    }

    /** An alert of {@code type} that came due an hour ago, as the reminder form or a planting saves one. */
    private void dueAlert(AlertDataSource alerts, int type, String title) {
        Alert alert = new Alert();
        alert.setType(type);
        alert.setTitle(title);
        alert.setActive(true);
        // 3600000 ms is one hour, so the alert is already due when the work runs.
        alert.setTrigger(System.currentTimeMillis() - 3600000);
        alerts.insert(alert);
    }

    @Test
    public void severalDueBloomOrCustomAlertsAreSummedUpUnderTheirOwnTitle() throws Exception {
        Device.prepare(app);
        AlertDataSource alerts = new AlertDataSource();
        // Two alerts each of types 6 and 0, so each type has more than one due at once.
        dueAlert(alerts, 6, "Rose");
        dueAlert(alerts, 6, "Tulip");
        dueAlert(alerts, 0, "Prune");
        dueAlert(alerts, 0, "Mulch");

        NotificationIntentService.enqueueWork(app, NotificationIntentService.createIntentRescheduleNotificationService(app));
        JobWork.run();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // The summaries are posted under the alert type as id.
        Notification bloom = Waiter.until(() -> notifications.getNotification(6));
        Notification custom = Waiter.until(() -> notifications.getNotification(0));
        // Each summary counts its alerts in the title and carries its type's group key.
        assertEquals(List.of("2 plants in bloom", "BLOOM", "2 custom alerts", "CUSTOM"),
                List.of(bloom.extras.getString(Notification.EXTRA_TITLE), bloom.getGroup(),
                        custom.extras.getString(Notification.EXTRA_TITLE), custom.getGroup()));
    }

    @Test
    public void channelWorkCreatesTheSevenChannels() throws Exception {
        NotificationIntentService.enqueueWork(app, NotificationIntentService.createIntentNotificationChannel(app));
        JobWork.run();
        List<String> ids = shadowOf(app.getSystemService(NotificationManager.class)).getNotificationChannels().stream()
                .map(channel -> ((android.app.NotificationChannel) channel).getId()).sorted().collect(Collectors.toList());
        assertEquals(List.of("CUSTOM_CHANNEL", "FAVOURITE_CHANNEL", "HARVEST_CHANNEL", "REPOT_CHANNEL", "SOW_CHANNEL",
                "TRANSPLANT_CHANNEL", "WATER_CHANNEL"), ids);
    }
}
