/*
 * Keeps companion-plant links in the Companion table, where each row has five from columns and
 * five to columns, one per plant kind (vegetable, herb, fruit, flower, custom plant).
 * cursorToCompanion and renderContentValues convert between rows and CustomCompanion objects. Each
 * query, insert, update and delete wraps its database call in readLock or writeLock, with writes
 * unlocking in finally and reads ending through endQuery. A custom plant's links can be removed on
 * the source side only with deleteCompanions, or on both sides with deleteLinkedCompanions.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomCompanion;
import com.brinebex.gardroid.model.pojo.CustomPlant;

import java.util.ArrayList;
import java.util.List;

public class CompanionDataSource extends BasicDataSource {

    /**
     * Order sets the cursor positions behind the index constants below; any cursor given to
     * cursorToCompanion must return columns in this order.
     */
    public static final String[] COLUMNS = {"_id", "fromVegetable",
                                            "fromHerb", "fromFruit",
                                            "fromFlower", "fromCustomPlant",
                                            "toVegetable", "toHerb",
                                            "toFruit", "toFlower",
                                            "toCustomPlant"};
    private static final int COLUMN_COMPANION_ID_INDEX = 0;
    private static final int COLUMN_COMPANION_FROM_VEGETABLE_INDEX = 1;
    private static final int COLUMN_COMPANION_FROM_HERB_INDEX = 2;
    private static final int COLUMN_COMPANION_FROM_FRUIT_INDEX = 3;
    private static final int COLUMN_COMPANION_FROM_FLOWER_INDEX = 4;
    private static final int COLUMN_COMPANION_FROM_CUSTOM_PLANT_INDEX = 5;
    private static final int COLUMN_COMPANION_TO_VEGETABLE_INDEX = 6;
    private static final int COLUMN_COMPANION_TO_HERB_INDEX = 7;
    private static final int COLUMN_COMPANION_TO_FRUIT_INDEX = 8;
    private static final int COLUMN_COMPANION_TO_FLOWER_INDEX = 9;
    private static final int COLUMN_COMPANION_TO_CUSTOM_PLANT_INDEX = 10;

    /**
     * _id is not included, so insert gets a new id and update keeps the existing one; all ten
     * plant columns are written every time.
     */
    private ContentValues renderContentValues(CustomCompanion customCompanion) {
        ContentValues values = new ContentValues();

        values.put("fromVegetable", customCompanion.getFromVegetable());
        values.put("fromHerb", customCompanion.getFromHerb());
        values.put("fromFruit", customCompanion.getFromFruit());
        values.put("fromFlower", customCompanion.getFromFlower());
        values.put("fromCustomPlant", customCompanion.getFromCustomPlant());

        values.put("toVegetable", customCompanion.getToVegetable());
        values.put("toHerb", customCompanion.getToHerb());
        values.put("toFruit", customCompanion.getToFruit());
        values.put("toFlower", customCompanion.getToFlower());
        values.put("toCustomPlant", customCompanion.getToCustomPlant());

        return values;
    }

    /**
     * Public so other code holding a Companion-table cursor in COLUMNS layout can convert its
     * current row; every plant column is read with getString.
     */
    public CustomCompanion cursorToCompanion(Cursor cursor) {
        CustomCompanion customCompanion = new CustomCompanion();

        customCompanion.setId(cursor.getLong(COLUMN_COMPANION_ID_INDEX));

        customCompanion.setFromVegetable(cursor.getString(COLUMN_COMPANION_FROM_VEGETABLE_INDEX));
        customCompanion.setFromHerb(cursor.getString(COLUMN_COMPANION_FROM_HERB_INDEX));
        customCompanion.setFromFruit(cursor.getString(COLUMN_COMPANION_FROM_FRUIT_INDEX));
        customCompanion.setFromFlower(cursor.getString(COLUMN_COMPANION_FROM_FLOWER_INDEX));
        customCompanion.setFromCustomPlant(cursor.getString(COLUMN_COMPANION_FROM_CUSTOM_PLANT_INDEX));

        customCompanion.setToVegetable(cursor.getString(COLUMN_COMPANION_TO_VEGETABLE_INDEX));
        customCompanion.setToHerb(cursor.getString(COLUMN_COMPANION_TO_HERB_INDEX));
        customCompanion.setToFruit(cursor.getString(COLUMN_COMPANION_TO_FRUIT_INDEX));
        customCompanion.setToFlower(cursor.getString(COLUMN_COMPANION_TO_FLOWER_INDEX));
        customCompanion.setToCustomPlant(cursor.getString(COLUMN_COMPANION_TO_CUSTOM_PLANT_INDEX));

        return customCompanion;
    }

    /**
     * Removes one link by its id; other links between the same plants stay.
     */
    public void delete(CustomCompanion customCompanion) {
        writeLock.lock();
        try {
            database.delete("Companion", "_id = ?",
                    new String[]{ String.valueOf(customCompanion.getId()) });
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Removes only links whose source is this custom plant; links pointing to it through
     * toCustomPlant remain.
     */
    public void deleteCompanions(CustomPlant customPlant) {
        writeLock.lock();
        try {
            database.delete("Companion", "fromCustomPlant = ?",
                    new String[]{ String.valueOf(customPlant.getId()) });
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Clears links in both directions as two deletes made while the write lock is held once; a
     * link from the plant to itself is already gone after the first delete.
     */
    public void deleteLinkedCompanions(String customPlantId) {
        writeLock.lock();
        try {
            database.delete("Companion", "fromCustomPlant = ?",
                    new String[]{ customPlantId });
            database.delete("Companion", "toCustomPlant = ?",
                    new String[]{ customPlantId });
        } finally {
            writeLock.unlock();
        }
    }

    public List<CustomCompanion> getAllCompanions() {
        readLock.lock();
        Cursor cursor = null;

        try {
            // No order is given, so the list comes in whatever order the database returns rows.
            cursor = database.query("Companion",
                    COLUMNS, null, null, null, null, null);

            // An empty table leaves isAfterLast true at once and gives an empty list.
            cursor.moveToFirst();
            List<CustomCompanion> companions = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                CustomCompanion customCompanion = cursorToCompanion(cursor);
                companions.add(customCompanion);
                cursor.moveToNext();
            }
            return companions;
        } finally {
            // Runs even when the query throws, with cursor still null; this method itself has no
            // readLock.unlock call.
            endQuery(cursor);
        }
    }

    /**
     * Returns links whose source is this custom plant; the list is typed as Companion but holds
     * CustomCompanion objects.
     */
    public List<Companion> getCompanions(String customPlantId) {
        readLock.lock();
        Cursor cursor = null;

        try {
            cursor = database.query("Companion", COLUMNS, "fromCustomPlant = ?",
                    new String[]{customPlantId}, null, null, null);

            cursor.moveToFirst();
            List<Companion> companions = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                CustomCompanion customCompanion = cursorToCompanion(cursor);
                companions.add(customCompanion);
                cursor.moveToNext();
            }
            return companions;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Returns the id the database reports for the new row without setting it on the object.
     */
    public long insert(CustomCompanion customCompanion) {
        writeLock.lock();
        try {
            return database.insert("Companion", null,
                    renderContentValues(customCompanion));
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Rewrites all ten plant columns of the row whose _id matches the object's id.
     */
    public void update(CustomCompanion customCompanion) {
        writeLock.lock();
        try {
            database.update("Companion", renderContentValues(customCompanion),
                    "_id = ?",
                    new String[]{String.valueOf(customCompanion.getId())});
        } finally {
            writeLock.unlock();
        }
    }
}
