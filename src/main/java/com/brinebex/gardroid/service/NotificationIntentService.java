/*
 * Runs as a JobIntentService that handles three intent actions. Channel setup registers the app's
 * notification channels. Rescheduling fetches voided alerts for each enabled alert type and
 * schedules the monthly alert again. Start either checks favourite plants against the current
 * month or looks up a past alert and then fetches voided alerts. The results pass through
 * buildNotification or buildNotifications and then notify. Shared state is notificationManager,
 * which is set at the top of onHandleWork and used by every show and cancel path, and disposable,
 * which holds the favourite-plant subscription.
 */
package com.brinebex.gardroid.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.SplashScreenActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.receiver.NotificationActionReceiver;
import com.brinebex.gardroid.utils.PendingIntentFlagUtil;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.alert.AlertManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class NotificationIntentService extends JobIntentService {

    /**
     * Fixed job ID passed to JobIntentService.enqueueWork, so every intent queued through
     * enqueueWork goes to the same job.
     */
    private static final int JOB_ID = 1000;
    /**
     * Intent actions that onHandleWork dispatches on; the static create helpers at the end set
     * them on their intents.
     */
    private static final String ACTION_CHANNEL = "ACTION_CHANNEL";
    private static final String ACTION_START = "ACTION_START";
    private static final String ACTION_RESCHEDULE = "ACTION_RESCHEDULE";
    /**
     * Channel IDs: ACTION_CHANNEL registers all seven of them, and determineNotificationChannel
     * and the favourite paths choose among them when building notifications.
     */
    private static final String CUSTOM_CHANNEL = "CUSTOM_CHANNEL";
    private static final String SOW_CHANNEL = "SOW_CHANNEL";
    private static final String TRANSPLANT_CHANNEL = "TRANSPLANT_CHANNEL";
    private static final String REPOT_CHANNEL = "REPOT_CHANNEL";
    private static final String HARVEST_CHANNEL = "HARVEST_CHANNEL";
    private static final String WATER_CHANNEL = "WATER_CHANNEL";
    private static final String FAVOURITE_CHANNEL = "FAVOURITE_CHANNEL";

    @Inject
    AlertService alertService;
    @Inject
    AlertManager alertManager;
    @Inject
    PrefsUtil prefsUtil;
    @Inject
    FavouriteRepository favouriteRepository;

    /**
     * Collects the favourite-plant subscription made in checkFavourites.
     */
    private CompositeDisposable disposable;
    /**
     * Assigned at the start of each onHandleWork call; notify and the cancel calls read it, so the
     * show methods must only run after that assignment.
     */
    private NotificationManagerCompat notificationManager;

    public NotificationIntentService() {
        // Injection runs in the constructor so the @Inject fields are already set when
        // onHandleWork is called.
        Injector.component().inject(this);
        disposable = new CompositeDisposable();
    }

    /**
     * Maps an alert type to its channel ID: 1 sow, 2 transplant, 3 repot, 4 harvest, 5 water; any
     * other value, such as 0, 6 or 8, falls to the custom channel. For example, a type 8 alert
     * posts on CUSTOM_CHANNEL.
     */
    private String determineNotificationChannel(int type) {
        switch (type) {
            case 1:
                return SOW_CHANNEL;
            case 2:
                return TRANSPLANT_CHANNEL;
            case 3:
                return REPOT_CHANNEL;
            case 4:
                return HARVEST_CHANNEL;
            case 5:
                return WATER_CHANNEL;
            default:
                return CUSTOM_CHANNEL;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on the intent action. An intent with no action is ignored, and an action matching
     * no case falls through the switch and does nothing.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Taken again on every call so the show and cancel helpers, which use this field, always
        // have a manager for this service context.
        notificationManager = NotificationManagerCompat.from(this);
        switch (action) {
            case ACTION_START:
                // A start intent carrying the alerts-favourite extra only runs the favourite
                // check, gated by preference type 9; any other start intent goes through the
                // past-alert lookup.
                if (intent.hasExtra("alerts-favourite")) {
                    if (shouldShowNotification(9)) {
                        checkFavourites();
                    }
                } else {
                    // A missing alertId defaults to 0. The returned alert is not used: success
                    // starts a full scan of voided alerts, and an error does nothing.
                    long alertId = intent.getLongExtra("alertId", 0);
                    alertService.retrievePastAlert(alertId, new APIObjectCallback<Alert>() {
                        @Override
                        public void onSuccess(Alert object) {
                            if (ACTION_START.equals(action)) {
                                triggerVoidedAlerts(NotificationIntentService.this);
                            }
                        }

                        @Override
                        public void onError(Exception error) {
                        }
                    });
                }
                break;
            // Shows any voided alerts first, then asks the alert manager to schedule the monthly
            // alert again.
            case ACTION_RESCHEDULE:
                retrieveVoidedAlerts();
                rescheduleMonthlyAlert();
                break;
            // Creating a channel that already exists only updates its name and description, so
            // this action can run more than once. createNotificationChannel uses
            // NotificationChannel, which needs API 26.
            case ACTION_CHANNEL:
                createNotificationChannel(CUSTOM_CHANNEL, getString(R.string.notification_channel_custom),
                        getString(R.string.notification_channel_custom_description));
                createNotificationChannel(SOW_CHANNEL, getString(R.string.notification_channel_sow),
                        getString(R.string.notification_channel_sow_description));
                createNotificationChannel(TRANSPLANT_CHANNEL, getString(R.string.notification_channel_transplant),
                        getString(R.string.notification_channel_transplant_description));
                createNotificationChannel(REPOT_CHANNEL, getString(R.string.notification_channel_repot),
                        getString(R.string.notification_channel_repot_description));
                createNotificationChannel(HARVEST_CHANNEL, getString(R.string.notification_channel_harvest),
                        getString(R.string.notification_channel_harvest_description));
                createNotificationChannel(WATER_CHANNEL, getString(R.string.notification_channel_water),
                        getString(R.string.notification_channel_water_description));
                createNotificationChannel(FAVOURITE_CHANNEL, getString(R.string.notification_channel_favourite),
                        getString(R.string.notification_channel_favourite_description));
                break;
        }
    }

    private void rescheduleMonthlyAlert() {
        alertManager.scheduleMonthlyAlert();
    }

    /**
     * Compares the current month with each favourite's plant and sow months, adding 1 because
     * Calendar.MONTH counts from 0. A plant whose plant months contain the month goes to the
     * outdoor list only, even if its sow months match too. In May, month is 5: a favourite with
     * plant months [5] is outdoor, and one with only sow months [4, 5] is indoor.
     */
    private void checkFavourites() {
        Calendar now = Calendar.getInstance();
        final int month = now.get(Calendar.MONTH) + 1;
        final List<Plant> alertIndoorPlants = new ArrayList<>();
        final List<Plant> alertOutdoorPlants = new ArrayList<>();
        // The query runs on the io scheduler and the results are handled on the main thread.
        disposable.add(favouriteRepository.getFavouritePlants()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(favourites -> {
                    if (favourites != null) {
                        for (int i = 0, size = favourites.size(); i < size; i++) {
                            Plant plant = favourites.get(i);
                            if (plant.getPlantMonths() != null && plant.getPlantMonths().contains(month)) {
                                alertOutdoorPlants.add(plant);
                            } else if (plant.getSowMonths() != null && plant.getSowMonths().contains(month)) {
                                alertIndoorPlants.add(plant);
                            }
                        }
                        // One match gets a single-plant notification and several get an inbox
                        // summary. Indoor always posts under ID -1 and outdoor under -2, so each
                        // replaces the previous notification of its kind.
                        if (alertIndoorPlants.size() > 0) {
                            if (alertIndoorPlants.size() == 1) {
                                showFavouriteNotification(alertIndoorPlants.get(0), true);
                            } else {
                                showFavouriteNotifications(alertIndoorPlants, true);
                            }
                        }
                        if (alertOutdoorPlants.size() > 0) {
                            if (alertOutdoorPlants.size() == 1) {
                                showFavouriteNotification(alertOutdoorPlants.get(0), false);
                            } else {
                                showFavouriteNotifications(alertOutdoorPlants, false);
                            }
                        }
                    }
                }, new ErrorConsumer(0)));
    }

    /**
     * Queries voided alerts for each of types 0, 1, 2, 4, 5, 8 and 6 whose preference allows it.
     * Each type gets its own service call and callback.
     */
    private void retrieveVoidedAlerts() {
        if (shouldShowNotification(0)) {
            retrieveVoidedAlertsForType(0);
        }
        if (shouldShowNotification(1)) {
            retrieveVoidedAlertsForType(1);
        }
        if (shouldShowNotification(2)) {
            retrieveVoidedAlertsForType(2);
        }
        if (shouldShowNotification(4)) {
            retrieveVoidedAlertsForType(4);
        }
        if (shouldShowNotification(5)) {
            retrieveVoidedAlertsForType(5);
        }
        if (shouldShowNotification(8)) {
            retrieveVoidedAlertsForType(8);
        }
        if (shouldShowNotification(6)) {
            retrieveVoidedAlertsForType(6);
        }
    }

    /**
     * Asks for alerts of this type that are voided as of now. Two or more results become one
     * grouped notification, and exactly one becomes a normal single notification. An empty list
     * posts nothing, and an error is ignored.
     */
    private void retrieveVoidedAlertsForType(final int type) {
        alertService.retrieveVoidedAlerts(type, System.currentTimeMillis(), new APIListCallback<Alert>() {
            @Override
            public void onSuccess(List<Alert> object) {
                int size = object.size();
                if (size > 1) {
                    String title = "", id = "";
                    // Picks the plural title with the count and the group key. For example, 3
                    // water alerts (type 5) use the water_plants plural for 3 and the key WATER.
                    switch (type) {
                        case 1:
                            title = getResources().getQuantityString(R.plurals.sow_plants, size, size);
                            id = "SOW";
                            break;
                        case 4:
                            title = getResources().getQuantityString(R.plurals.harvest_plants, size, size);
                            id = "HARVEST";
                            break;
                        case 8:
                            title =  getResources().getQuantityString(R.plurals.fertilize_plants, size, size);
                            id = "FERTILIZE";
                            break;
                        case 5:
                            title =  getResources().getQuantityString(R.plurals.water_plants, size, size);
                            id = "WATER";
                            break;
                        case 2:
                            title =  getResources().getQuantityString(R.plurals.transplant_plants, size, size);
                            id = "TRANSPLANT";
                            break;
                        case 6:
                            title =  getResources().getQuantityString(R.plurals.bloom_plants, size, size);
                            id = "BLOOM";
                            break;
                        case 0:
                            title =  getResources().getQuantityString(R.plurals.custom_alerts, size, size);
                            id = "CUSTOM";
                            break;
                    }
                    // The grouped notification is posted with the numeric type as its ID, so a
                    // later batch of the same type replaces it.
                    showAlertNotifications(NotificationIntentService.this, object, type, title, id,
                            getNotificationChannel(NotificationIntentService.this, type));
                } else if (object.size() == 1) {
                    showAlertNotification(NotificationIntentService.this, object.get(0));
                }
            }

            @Override
            public void onError(Exception error) {
            }
        });
    }

    /**
     * Tapping opens the splash screen with the notification_favourites extra. The text uses the
     * plant's local name, and the title and text depend on indoors.
     */
    private void showFavouriteNotification(Plant plant, boolean indoors) {
        Context context = this;
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("notification_favourites", 0);
        Notification notification = buildNotification(intent, FAVOURITE_CHANNEL,
                getString(indoors ? R.string.plants_start_indoors : R.string.plants_start_oudoors),
                indoors ? getString(R.string.plant_start_indoors, plant.getPlantLocal().getName()) :
                        getString(R.string.plant_start_oudoors, plant.getPlantLocal().getName()),
                null);
        // Fixed IDs keep at most one indoor and one outdoor favourite notification on screen at a
        // time.
        final int id = indoors ? -1 : -2;
        notify(notification, id);
        // Schedules the next monthly check once the notification is posted.
        alertManager.scheduleMonthlyAlert();
    }

    private void showFavouriteNotifications(List<Plant> plants, boolean indoors) {
        Context context = this;
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("notification_favourites", 0);
        String title = getString(indoors ? R.string.plants_start_indoors : R.string.plants_start_oudoors);
        String[] text = new String[plants.size()];
        for (int i = 0, size = plants.size(); i < size; i++) {
            text[i] = plants.get(i).getPlantLocal().getName();
        }
        // Cancels the current notification under the same ID before the grouped one is posted
        // there.
        notificationManager.cancel(indoors ? -1 : -2);
        alertManager.scheduleMonthlyAlert();
        Notification notification = buildNotifications(intent, FAVOURITE_CHANNEL, indoors ? "SOW" : "PLANT", title, plants.size(), text);
        final int id = indoors ? -1 : -2;
        notify(notification, id);
    }

    /**
     * Posts one alert under its own ID, cast from long to int, with an action button chosen by its
     * type. Repeating alerts are handed to the alert manager for their next time, and one-off
     * alerts are marked inactive and saved. The first upcoming alert is then scheduled again so
     * the next alarm reflects the change.
     */
    private void showNotification(Alert alert) {
        Context context = this;
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("notification_my_plants", 0);
        // An alert without a plant sends 0 as the plant ID.
        intent.putExtra("myPlantId", alert.getMyPlant() != null ? alert.getMyPlant().getId() : 0L);
        Notification notification = buildNotification(intent, determineNotificationChannel(alert.getType()),
                alert.getTitle(), alert.getDescription(), alert);
        notify(notification, (int) alert.getId());
        if (alert.isRepeat()) {
            alertManager.setNextAlert(alert);
        } else {
            alert.setActive(false);
            alertService.updateAlert(alert);
        }
        alertManager.scheduleFirstAlert();
    }

    /**
     * Cancels each alert's single notification because the group summary takes its place, and
     * advances or deactivates each alert exactly as showNotification does. The summary lists the
     * alert titles and is posted with the type number as its ID.
     */
    private void showNotifications(List<Alert> alerts, int type, String notificationContent, String id, String channel) {
        Context context = this;
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("notification_my_plants", 0);
        String[] plants = new String[alerts.size()];
        for (int i = 0, size = alerts.size(); i < size; i++) {
            Alert alert = alerts.get(i);
            plants[i] = alert.getTitle();
            notificationManager.cancel((int) alert.getId());
            if (alert.isRepeat()) {
                alertManager.setNextAlert(alert);
            } else {
                alert.setActive(false);
                alertService.updateAlert(alert);
            }
        }
        alertManager.scheduleFirstAlert();
        Notification notification = buildNotifications(intent, channel, id, notificationContent, alerts.size(), plants);
        notify(notification, type);
    }

    /**
     * The back stack holds the splash screen's declared parents followed by the given intent. Only
     * notifications built for an alert get an action button.
     */
    private Notification buildNotification(Intent startIntent,
                                           String channelId,
                                           String title,
                                           String content,
                                           @Nullable Alert alert) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(SplashScreenActivity.class);
        stackBuilder.addNextIntent(startIntent);
        // The request code is the current time cast to int, so each notification gets its own
        // PendingIntent with its own extras.
        PendingIntent startPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
                PendingIntentFlagUtil.getImmutableFlag());
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(startPendingIntent)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setPriority(NotificationCompat.PRIORITY_LOW);
        if (alert != null) {
            determineAction(alert, notification, this);
        }
        return notification.build();
    }

    /**
     * Builds a group summary keyed by listStart, with an inbox style showing at most five lines
     * and the full count set as the notification number.
     */
    private Notification buildNotifications(Intent startIntent,
                                            String channelId,
                                            String listStart,
                                            String title,
                                            int size,
                                            String[] plants) {
        int maxLines = 5;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(SplashScreenActivity.class);
        stackBuilder.addNextIntent(startIntent);
        PendingIntent startPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntentFlagUtil.getImmutableFlag());
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setGroup(listStart)
                .setGroupSummary(true)
                .setContentTitle(title)
                .setContentIntent(startPendingIntent)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setNumber(size)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        int i = 0;
        String[] included = new String[maxLines];
        // The loop runs on i over all names, while j counts the lines added. When j reaches five
        // the loop stops and, if names remain, adds a summary line with the remainder. For
        // example, 8 names show the first 5 plus a summary for 3 more, and exactly 5 names show
        // all of them with no summary.
        for (int j = 0, size1 = plants.length; i < size1; ++i) {
            inboxStyle.addLine(plants[i]);
            included[j] = plants[i];
            j++;
            if (j >= maxLines) {
                int diff = plants.length - j;
                if (diff > 0) {
                    inboxStyle.setSummaryText(getString(R.string.more_notifications, diff));
                }
                break;
            }
        }
        notification.setStyle(inboxStyle)
                .setContentText(renderContentText(included));
        return notification.build();
    }

    /**
     * Joins the entries with a comma and a space and stops at the first null, which marks the
     * unused tail of the five-slot array when fewer than five names were given. For example,
     * ["Basil", "Mint", null, null, null] gives "Basil, Mint".
     */
    private String renderContentText(String[] included) {
        StringBuilder builder = new StringBuilder();
        for (String current : included) {
            if (current == null) {
                break;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(current);
        }
        return builder.toString();
    }

    private void notify(Notification notification, int position) {
        // FLAG_INSISTENT keeps the sound repeating until the notification is cancelled or the
        // notification shade is opened, and FLAG_AUTO_CANCEL removes the notification when it is
        // tapped.
        notification.flags = Notification.FLAG_INSISTENT | Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(position, notification);
    }

    /**
     * Channels use low importance, which matches the PRIORITY_LOW set in both builders for
     * versions that have no channels.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String id, String title, String description) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(description);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Adds one action button for types 1 to 5, and none for any other type. Each button broadcasts
     * to NotificationActionReceiver with an action string naming the task, plus the alert ID and
     * plant ID.
     */
    private void determineAction(Alert alert, NotificationCompat.Builder builder, Context context) {
        Intent mainIntent = new Intent(context, NotificationActionReceiver.class);
        mainIntent.putExtra("notificationId", alert.getId());
        mainIntent.putExtra("myPlantId", alert.getMyPlant() != null ? alert.getMyPlant().getId() : 0L);

        // Hashes a timestamped string into the request code so each button gets its own
        // PendingIntent.
        int position = ("notification" + System.currentTimeMillis()).hashCode();

        switch (alert.getType()) {
            case 1:
                mainIntent.setAction("SOW_PLANT");
                PendingIntent activePendingIntent = PendingIntent.getBroadcast(context, position, mainIntent,
                        PendingIntentFlagUtil.getImmutableFlag());
                builder.addAction(R.drawable.ic_sow, context.getString(R.string.sow), activePendingIntent);
                break;
            case 2:
                mainIntent.setAction("TRANSPLANT_PLANT");
                activePendingIntent = PendingIntent.getBroadcast(context, position, mainIntent,
                        PendingIntentFlagUtil.getImmutableFlag());
                builder.addAction(R.drawable.ic_transplant, context.getString(R.string.transplant), activePendingIntent);
                break;
            case 3:
                mainIntent.setAction("REPOT_PLANT");
                activePendingIntent = PendingIntent.getBroadcast(context, position, mainIntent,
                        PendingIntentFlagUtil.getImmutableFlag());
                builder.addAction(R.drawable.ic_seedling_repot, context.getString(R.string.repot), activePendingIntent);
                break;
            case 4:
                mainIntent.setAction("HARVEST_PLANT");
                activePendingIntent = PendingIntent.getBroadcast(context, position, mainIntent,
                        PendingIntentFlagUtil.getImmutableFlag());
                builder.addAction(R.drawable.ic_sow, context.getString(R.string.harvest), activePendingIntent);
                break;
            case 5:
                mainIntent.setAction("WATER_PLANT");
                activePendingIntent = PendingIntent.getBroadcast(context, position, mainIntent,
                        PendingIntentFlagUtil.getImmutableFlag());
                builder.addAction(R.drawable.ic_action_water, context.getString(R.string.water), activePendingIntent);
                break;
        }
    }

    /**
     * Every type is blocked when the global notifications switch is off. Types 2, 4, 5, 6 and 9
     * also need their own preference, and any other type, such as 0, 1 or 8, is allowed whenever
     * the global switch is on.
     */
    private boolean shouldShowNotification(int type) {
        if (!prefsUtil.receiveNotifications()) {
            return false;
        }
        switch (type) {
            case 2:
                return prefsUtil.receiveTransplantNotifications();
            case 4:
                return prefsUtil.receiveHarvestNotifications();
            case 5:
                return prefsUtil.receiveWaterNotifications();
            case 9:
                return prefsUtil.receiveFavouriteNotifications();
            case 6:
                return prefsUtil.receiveBloomNotifications();
            default:
                return true;
        }
    }

    public static void handleError(Throwable error) {
    }

    /**
     * Creates intent to create the Notification Channels
     */
    public static Intent createIntentNotificationChannel(Context context) {
        Intent intent = new Intent(context, NotificationIntentService.class);
        intent.setAction(ACTION_CHANNEL);
        return intent;
    }

    /**
     * Creates intent to reschedule the alerts
     */
    public static Intent createIntentRescheduleNotificationService(Context context) {
        Intent intent = new Intent(context, NotificationIntentService.class);
        intent.setAction(ACTION_RESCHEDULE);
        return intent;
    }

    /**
     * General-purpose Intent to trigger NotificationIntentService
     */
    public static Intent createIntentStartNotificationService(Context context) {
        Intent intent = new Intent(context, NotificationIntentService.class);
        intent.setAction(ACTION_START);
        return intent;
    }

    /**
     * Queues the intent on this service under JOB_ID. It should come from one of the create
     * helpers above so it carries an action that onHandleWork handles.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, NotificationIntentService.class, JOB_ID, work);
    }

    /**
     * These static wrappers let the anonymous API callbacks reach the service's private methods
     * through an explicit instance.
     */
    public static void triggerVoidedAlerts(NotificationIntentService notificationIntentService) {
        notificationIntentService.retrieveVoidedAlerts();
    }

    public static String getNotificationChannel(NotificationIntentService notificationIntentService, int type) {
        return notificationIntentService.determineNotificationChannel(type);
    }

    public static void showAlertNotifications(NotificationIntentService notificationIntentService, List<Alert> alerts, int type, String notificationContent, String id, String channel) {
        notificationIntentService.showNotifications(alerts, type, notificationContent, id, channel);
    }

    public static void showAlertNotification(NotificationIntentService notificationIntentService, Alert alert) {
        notificationIntentService.showNotification(alert);
    }
}
