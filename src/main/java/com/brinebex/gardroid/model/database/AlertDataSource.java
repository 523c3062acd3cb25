package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlertDataSource extends BasicDataSource {

    /**
     * Array containing columns from the {@link Alert} database table.
     */
    public static final String[] COLUMNS = new String[]{
            "_id",
            "type",
            "image",
            "title",
            "description",
            "repeat",
            "minute",
            "hour",
            "day",
            "month",
            "year",
            "dayInterval",
            "active",
            "trigger",
            "myPlantId"
    };

    /**
     * Constant representing index "0" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_ID_INDEX = 0;

    /**
     * Constant representing index "1" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_TYPE_INDEX = 1;

    /**
     * Constant representing index "2" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_IMAGE_RESOURCE_INDEX = 2;

    /**
     * Constant representing index "3" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_TITLE_INDEX = 3;

    /**
     * Constant representing index "4" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_DESCRIPTION_INDEX = 4;

    /**
     * Constant representing index "5" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_REPEAT_INDEX = 5;

    /**
     * Constant representing index "6" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_MINUTE_INDEX = 6;

    /**
     * Constant representing index "7" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_HOUR_INDEX = 7;

    /**
     * Constant representing index "8" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_DAY_INDEX = 8;

    /**
     * Constant representing index "9" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_MONTH_INDEX = 9;

    /**
     * Constant representing index "10" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_YEAR_INDEX = 10;

    /**
     * Constant representing index "11" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_DAY_INTERVAL_INDEX = 11;

    /**
     * Constant representing index "12" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_ACTIVE_INDEX = 12;

    /**
     * Constant representing index "13" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_TRIGGER_INDEX = 13;

    /**
     * Constant representing index "14" in the {@link AlertDataSource#COLUMNS} array.
     */
    private static final int COLUMN_ALERT_MY_PLANT_ID_INDEX = 14;

    @Inject
    MyPlantDatasource dataSource;

    //region Initialization

    public AlertDataSource() {

        Injector.component().inject(this);
    }

    //endregion

    private Alert cursorToAlert(Cursor cursor) {

        Alert alert = new Alert();

        alert.setId(cursor.getLong(COLUMN_ALERT_ID_INDEX));
        alert.setType(cursor.getInt(COLUMN_ALERT_TYPE_INDEX));
        alert.setImageResource(cursor.getInt(COLUMN_ALERT_IMAGE_RESOURCE_INDEX));
        alert.setTitle(cursor.getString(COLUMN_ALERT_TITLE_INDEX));
        alert.setDescription(cursor.getString(COLUMN_ALERT_DESCRIPTION_INDEX));
        alert.setRepeat(cursor.getInt(COLUMN_ALERT_REPEAT_INDEX) > 0);
        alert.setMinute(cursor.getInt(COLUMN_ALERT_MINUTE_INDEX));
        alert.setHour(cursor.getInt(COLUMN_ALERT_HOUR_INDEX));
        alert.setDay(cursor.getInt(COLUMN_ALERT_DAY_INDEX));
        alert.setMonth(cursor.getInt(COLUMN_ALERT_MONTH_INDEX));
        alert.setYear(cursor.getInt(COLUMN_ALERT_YEAR_INDEX));
        alert.setDayInterval(cursor.getInt(COLUMN_ALERT_DAY_INTERVAL_INDEX));
        alert.setActive(cursor.getInt(COLUMN_ALERT_ACTIVE_INDEX) > 0);
        alert.setTrigger(cursor.getLong(COLUMN_ALERT_TRIGGER_INDEX));
        alert.setMyPlant(dataSource.getMyPlant(Long.toString(cursor.getLong(COLUMN_ALERT_MY_PLANT_ID_INDEX))));

        return alert;
    }

    private Alert cursorToAlert(Cursor cursor, MyPlant myPlant) {

        Alert alert = new Alert();

        alert.setId(cursor.getLong(COLUMN_ALERT_ID_INDEX));
        alert.setType(cursor.getInt(COLUMN_ALERT_TYPE_INDEX));
        alert.setImageResource(cursor.getInt(COLUMN_ALERT_IMAGE_RESOURCE_INDEX));
        alert.setTitle(cursor.getString(COLUMN_ALERT_TITLE_INDEX));
        alert.setDescription(cursor.getString(COLUMN_ALERT_DESCRIPTION_INDEX));
        alert.setRepeat(cursor.getInt(COLUMN_ALERT_REPEAT_INDEX) > 0);
        alert.setMinute(cursor.getInt(COLUMN_ALERT_MINUTE_INDEX));
        alert.setHour(cursor.getInt(COLUMN_ALERT_HOUR_INDEX));
        alert.setDay(cursor.getInt(COLUMN_ALERT_DAY_INDEX));
        alert.setMonth(cursor.getInt(COLUMN_ALERT_MONTH_INDEX));
        alert.setYear(cursor.getInt(COLUMN_ALERT_YEAR_INDEX));
        alert.setDayInterval(cursor.getInt(COLUMN_ALERT_DAY_INTERVAL_INDEX));
        alert.setActive(cursor.getInt(COLUMN_ALERT_ACTIVE_INDEX) > 0);
        alert.setTrigger(cursor.getLong(COLUMN_ALERT_TRIGGER_INDEX));
        alert.setMyPlant(myPlant);

        return alert;
    }

    private ContentValues renderContentValues(Alert alert) {

        ContentValues values = new ContentValues();

        values.put("type", alert.getType());
        values.put("image", alert.getImageResource());
        values.put("title", alert.getTitle());
        values.put("description", alert.getDescription());
        values.put("repeat", alert.isRepeat());
        values.put("minute", alert.getMinute());
        values.put("hour", alert.getHour());
        values.put("day", alert.getDay());
        values.put("month", alert.getMonth());
        values.put("year", alert.getYear());
        values.put("dayInterval", alert.getDayInterval());
        values.put("active", alert.isActive());
        values.put("trigger", alert.getTrigger());
        if (alert.getMyPlant() != null) {
            values.put("myPlantId", alert.getMyPlant().getId());
        } else {
            values.putNull("myPlantId");
        }

        return values;
    }

    private ContentValues renderContentValues(Cursor alert, long myPlantId) {

        ContentValues values = new ContentValues();

        values.put("type", alert.getInt(COLUMN_ALERT_TYPE_INDEX));
        values.put("image", alert.getInt(COLUMN_ALERT_IMAGE_RESOURCE_INDEX));
        values.put("title", alert.getString(COLUMN_ALERT_TITLE_INDEX));
        values.put("description", alert.getString(COLUMN_ALERT_DESCRIPTION_INDEX));
        values.put("repeat", alert.getInt(COLUMN_ALERT_REPEAT_INDEX) > 0);
        values.put("minute", alert.getInt(COLUMN_ALERT_MINUTE_INDEX));
        values.put("hour", alert.getInt(COLUMN_ALERT_HOUR_INDEX));
        values.put("day", alert.getInt(COLUMN_ALERT_DAY_INDEX));
        values.put("month", alert.getInt(COLUMN_ALERT_MONTH_INDEX));
        values.put("year", alert.getInt(COLUMN_ALERT_YEAR_INDEX));
        values.put("dayInterval", alert.getInt(COLUMN_ALERT_DAY_INTERVAL_INDEX));
        values.put("active", alert.getInt(COLUMN_ALERT_ACTIVE_INDEX) > 0);
        values.put("trigger", alert.getLong(COLUMN_ALERT_TRIGGER_INDEX));
        values.put("myPlantId", myPlantId);

        return values;
    }

    //region Database access methods <<Insert>> / <<Select>> / <<Update>> / <<Delete>>

    /**
     * For every alert linked to the aimed plant a cursor is get and stored in a list.
     *
     * @param plantId id of {@link MyPlant} to get alerts linked to.
     * @return the list of all {@link Alert} got.
     */
    public List<Alert> getAlerts(String plantId) {

        readLock.lock();

        Cursor cursor = null;
        List<Alert> alerts;

        try {

            cursor = database.query(
                    "Alert",
                    COLUMNS,
                    "myPlantId" + ARGS,
                    new String[]{plantId},
                    null,
                    null,
                    null
            );
            cursor.moveToFirst();
            alerts = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                Alert alert = cursorToAlert(cursor);
                alerts.add(alert);
                cursor.moveToNext();
            }

        } finally {
            endQuery(cursor);
        }

        return alerts;
    }

    /**
     * Returns the alert with the given id, or null if there is none.
     *
     * @param id id of {@link Alert} aimed.
     * @return the wanted {@link Alert}.
     */
    public Alert getAlert(String id) {

        readLock.lock();

        Cursor cursor = null;
        Alert result = null;

        try {

            cursor = database.query(
                    "Alert",
                    COLUMNS,
                    "_id" + ARGS,
                    new String[]{id},
                    null,
                    null,
                    null
            );
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                result = cursorToAlert(cursor);
            }

        } finally {
            endQuery(cursor);
        }

        return result;
    }

    /**
     * Returns all alerts of the given type linked to the given plant.
     *
     * @param plantId id of {@link MyPlant} aimed.
     * @param type    type of alert aimed.
     * @return the wanted list of {@link Alert}s.
     */
    public List<Alert> getAllAlertsForType(String plantId, String type) {

        readLock.lock();

        Cursor cursor = null;
        List<Alert> alerts;

        try {

            cursor = database.query(
                    "Alert",
                    COLUMNS,
                    "myPlantId" + ARGS + " AND " + "type" + ARGS,
                    new String[]{plantId, type},
                    null,
                    null,
                    null
            );
            cursor.moveToFirst();
            alerts = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                Alert alert = cursorToAlert(cursor);
                alerts.add(alert);
                cursor.moveToNext();
            }

        } finally {
            endQuery(cursor);
        }
        return alerts;
    }

    /**
     * List of all the active alerts in the database.
     *
     * @return the list of active {@link Alert}s.
     */
    public List<Alert> getActiveAlerts() {

        readLock.lock();

        Cursor cursor = null;
        List<Alert> alerts;

        try {

            cursor = database.query(
                    "Alert",
                    COLUMNS,
                    "active" + ARGS,
                    new String[]{"1"},
                    null,
                    null,
                    null
            );
            cursor.moveToFirst();
            alerts = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                Alert alert = cursorToAlert(cursor);
                alerts.add(alert);
                cursor.moveToNext();
            }

        } finally {
            endQuery(cursor);
        }

        return alerts;
    }

    /**
     * This method is used to get the active alert that has to be triggered the first.
     *
     * @return the first {@link Alert} to be triggered.
     */
    public Alert getFirstActiveAlert() {

        readLock.lock();

        Cursor cursor = null;
        Alert result = null;

        try {

            cursor = database.rawQuery("SELECT * FROM Alert" +
                            " WHERE active = 1 AND " +
                            "trigger > ? ORDER BY " +
                            "trigger ASC LIMIT 1",
                    new String[]{Long.toString(System.currentTimeMillis())});
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                result = cursorToAlert(cursor);
            }

        } finally {
            endQuery(cursor);
        }

        return result;
    }

    /**
     * This method fetches the first active alert of the given type for the given plant, and it attaches the plant to the alert.
     *
     * @param plant        {@link MyPlant} aimed.
     * @param type         type of {@link Alert} aimed.
     * @return the wanted {@link Alert}.
     */
    public Alert getFirstAlertForType(MyPlant plant, String type) {

        readLock.lock();

        Cursor cursor = null;
        Alert result = null;

        try {

            cursor = database.rawQuery("SELECT * FROM Alert" +
                            " WHERE myPlantId = ? AND " +
                            "type = ? AND " +
                            "trigger > 0 AND " +
                            "active = 1 ORDER BY " +
                            "trigger ASC LIMIT 1",
                    new String[]{Long.toString(plant.getId()), type});
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                result = cursorToAlert(cursor, plant);
            }

        } finally {
            endQuery(cursor);
        }

        return result;
    }

    /**
     * Returns the earliest alert of the given type for the plant whose trigger lies between fromTime and now.
     */
    public Alert getPastAlertForType(MyPlant plant, String type, long fromTime) {

        readLock.lock();

        Cursor cursor = null;
        Alert result = null;

        try {

            cursor = database.rawQuery("SELECT * FROM Alert" +
                            " WHERE myPlantId = ? AND " +
                            "type = ? AND " +
                            "trigger BETWEEN ? AND ? ORDER BY " +
                            "trigger ASC LIMIT 1",
                    new String[]{Long.toString(plant.getId()), type, Long.toString(fromTime), Long.toString(System.currentTimeMillis())});
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                result = cursorToAlert(cursor, plant);
            }

        } finally {
            endQuery(cursor);
        }

        return result;
    }

    /**
     * This method returns the active alerts of the given type whose trigger is not after the given timestamp.
     *
     * @return the wanted list of {@link Alert}s.
     */
    public List<Alert> getVoidedAlerts(String type, String timestamp) {

        readLock.lock();

        Cursor cursor = null;
        List<Alert> alerts;

        try {

            cursor = database.rawQuery(
                    "SELECT * FROM Alert" +
                            " WHERE type = ? AND " +
                            "trigger <= ? AND " +
                            "active = 1",
                    new String[]{type, timestamp}
            );
            cursor.moveToFirst();
            alerts = new ArrayList<>(cursor.getColumnCount());

            while (!cursor.isAfterLast()) {
                Alert alert = cursorToAlert(cursor);
                alerts.add(alert);
                cursor.moveToNext();
            }

        } finally {
            endQuery(cursor);
        }

        return alerts;
    }

    /**
     * This method is used to insert an alert into the database.
     *
     * @param alert the {@link Alert} to insert.
     * @return the id of the {@link Alert} inserted.
     */
    public long insert(Alert alert) {

        writeLock.lock();

        try {

            return database.insert(
                    "Alert",
                    null,
                    renderContentValues(alert)
            );

        } finally {
            writeLock.unlock();
        }
    }

    /**
     * This method is used to update an existing alert in the database.
     *
     * @param alert to be updated.
     */
    public void update(Alert alert) {

        writeLock.lock();

        try {

            database.update(
                    "Alert",
                    renderContentValues(alert),
                    "_id" + ARGS,
                    new String[]{String.valueOf(alert.getId())}
            );

        } finally {
            writeLock.unlock();
        }
    }

    /**
     * This method is used to delete an alert from the database.
     *
     * @param alert to be deleted.
     */
    public void delete(Alert alert) {

        writeLock.lock();

        try {

            database.delete(
                    "Alert",
                    "_id" + ARGS,
                    new String[]{String.valueOf(alert.getId())}
            );

        } finally {
            writeLock.unlock();
        }
    }

    //endregion

    public long insert(Cursor cursor, long plantId) {

        writeLock.lock();

        try {

            return database.insert(
                    "Alert",
                    null,
                    renderContentValues(cursor, plantId)
            );

        } finally {
            writeLock.unlock();
        }
    }

    /**
     * For every active alert linked to the aimed plant a cursor is get and stored in a list.
     *
     * @param myPlantId id of {@link MyPlant} to get alerts linked to.
     * @return the list of active {@link Alert}s got.
     */
    public List<Alert> getActiveAlerts(String myPlantId) {

        readLock.lock();

        Cursor cursor = null;
        List<Alert> alerts;

        try {

            cursor = database.rawQuery("SELECT * FROM Alert" +
                            " WHERE myPlantId = ? AND " +
                            "active = 1",
                    new String[]{myPlantId}
            );
            cursor.moveToFirst();

            alerts = new ArrayList<>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                Alert alert = cursorToAlert(cursor);
                alerts.add(alert);
                cursor.moveToNext();
            }
        } finally {
            endQuery(cursor);
        }

        return alerts;
    }

    /**
     * List of all the alerts in the database.
     *
     * @return the list with everything
     */
    public List<Alert> getAllAlerts() {

        readLock.lock();

        Cursor cursor = null;
        List<Alert> alerts;

        try {

            cursor = database.query(
                    "Alert",
                    COLUMNS,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            cursor.moveToFirst();
            alerts = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                Alert alert = cursorToAlert(cursor);
                alerts.add(alert);
                cursor.moveToNext();
            }

        } finally {
            endQuery(cursor);
        }

        return alerts;
    }
}
