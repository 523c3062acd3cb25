/*
 * Stores and loads the CustomPlantLocal rows that belong to a custom plant, each holding a name
 * and a list of info strings and pointing at its plant through customPlantId. When written from an
 * object, the info list is joined with ";;" into one text column and stored as NULL when the list
 * is null. When read, it is split back by Converter. The cursor-based insert copies name and info
 * text unchanged from a source row, giving it a new customPlantId. Like its sibling, it reads
 * under the inherited read lock, closing through endQuery, and writes under the write lock.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;
import com.brinebex.gardroid.utils.Converter;

public class CustomPlantLocalDataSource extends BasicDataSource {

    private static final int COLUMN_CUSTOM_PLANT_LOCAL_ID_INDEX = 0;
    private static final int COLUMN_CUSTOM_PLANT_LOCAL_NAME_INDEX = 1;
    private static final int COLUMN_CUSTOM_PLANT_LOCAL_INFO_INDEX = 2;

    /**
     * Projection for reads; cursorToPlantLocal reads name at position 1 and info at position 2, so
     * this order must match the index constants.
     */
    public static final String[] COLUMNS = {
            "_id",
            "name",
            "info"
    };

    public CustomPlantLocalDataSource() {
        super();
        Injector.component().inject(this);
    }

    /**
     * Does not read customPlantId, since it is not part of COLUMNS.
     */
    private CustomPlantLocal cursorToPlantLocal(Cursor cursor) {
        CustomPlantLocal cpl = new CustomPlantLocal();
        cpl.setId(cursor.getLong(COLUMN_CUSTOM_PLANT_LOCAL_ID_INDEX));
        cpl.setName(cursor.getString(COLUMN_CUSTOM_PLANT_LOCAL_NAME_INDEX));
        cpl.setInfo(Converter.convertToStringList(cursor.getString(COLUMN_CUSTOM_PLANT_LOCAL_INFO_INDEX)));
        return cpl;
    }

    private ContentValues renderContentValues(CustomPlantLocal customPlantLocal, long customPlantId) {
        ContentValues customPlantLocalValues = new ContentValues();
        customPlantLocalValues.put("name", customPlantLocal.getName());
        if (customPlantLocal.getInfo() != null) {
            // The list ["sun", "shade"] is stored as "sun;;shade", and an empty list as an empty
            // string.
            customPlantLocalValues.put("info", TextUtils.join(";;", customPlantLocal.getInfo()));
        } else {
            customPlantLocalValues.putNull("info");
        }
        customPlantLocalValues.put("customPlantId", customPlantId);
        return customPlantLocalValues;
    }

    public void delete(CustomPlant customPlant) {
        writeLock.lock();
        try {
            // Removes every local row pointing at this plant's id, not just the first one.
            database.delete("CustomPlantLocal",
                    "customPlantId = ?",
                    new String[]{String.valueOf(customPlant.getId())});
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Get a local info for the given custom plant id.
     * @param customPlantId Foreign key custom plant Id.
     * @return The already inserted local custom plant, or null if there is none.
     */
    public CustomPlantLocal getCustomPlantLocalForCustomPlant(String customPlantId) {

        CustomPlantLocal customPlantLocal = null;
        Cursor cursor = null;
        readLock.lock();
        try {
            cursor = database.query(
                    "CustomPlantLocal",
                    COLUMNS,
                    "customPlantId = ?",
                    new String[]{customPlantId},
                    null,
                    null,
                    null);
            // Only the first matching row is decoded; further rows for the same plant are ignored.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                customPlantLocal = cursorToPlantLocal(cursor);
                cursor.moveToNext();
            }
        } finally {
            endQuery(cursor);
        }
        return customPlantLocal;
    }

    public long insert(CustomPlantLocal customPlantLocal, long customPlantId) {

        writeLock.lock();
        try {
            return database.insert(
                    "CustomPlantLocal",
                    null,
                    renderContentValues(customPlantLocal, customPlantId));
        } finally {
            writeLock.unlock();
        }
    }

    public void update(CustomPlantLocal customPlantLocal, long customPlantId) {

        writeLock.lock();
        try {
            // Matches the local row by its own _id and also rewrites customPlantId, so the row can
            // be moved to another plant.
            database.update("CustomPlantLocal",
                    renderContentValues(customPlantLocal, customPlantId),
                    "_id = ?",
                    new String[]{String.valueOf(customPlantLocal.getId())});
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Copies name and info from a cursor laid out like COLUMNS into a new row owned by
     * customPlantId, and returns the new row id.
     */
    public long insert(Cursor cursor, long customPlantId) {

        writeLock.lock();
        try {
            return database.insert(
                    "CustomPlantLocal",
                    null,
                    renderContentValues(cursor, customPlantId));
        } finally {
            writeLock.unlock();
        }
    }

    private ContentValues renderContentValues(Cursor cursor, long customPlantId) {
        ContentValues customPlantLocalValues = new ContentValues();
        customPlantLocalValues.put("name", cursor.getString(COLUMN_CUSTOM_PLANT_LOCAL_NAME_INDEX));
        // Info is copied as stored text, so it keeps its ";;"-joined form without being split and
        // joined again.
        customPlantLocalValues.put("info", cursor.getString(COLUMN_CUSTOM_PLANT_LOCAL_INFO_INDEX));
        customPlantLocalValues.put("customPlantId", customPlantId);
        return customPlantLocalValues;
    }

}
