/*
 * Stores and loads garden beds in the Bed table, turning each row into a Bed and each Bed back
 * into column values. Every read locks readLock and ends through endQuery(cursor) in a finally
 * block, and every write holds writeLock and releases it in finally. Each loaded bed also gets its
 * Garden through the injected GardenDataSource. getAllBeds and getBeds sort by name in the
 * direction stored in PrefsUtil, while getBedsWithSpot and getBedsWithoutTiles use a fixed
 * case-insensitive ascending order.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BedDataSource extends BasicDataSource {

    /**
     * Column order here sets the cursor positions read through the index constants below, so any
     * query whose result feeds cursorToBed must return these columns in this order.
     */
    public static final String[] COLUMNS = {"_id", "name",
                                            "color", "x",
                                            "y", "gardenId"};
    private static final int COLUMN_BED_ID_INDEX = 0;
    private static final int COLUMN_BED_NAME_INDEX = 1;
    private static final int COLUMN_BED_COLOR_INDEX = 2;
    private static final int COLUMN_BED_X_INDEX = 3;
    private static final int COLUMN_BED_Y_INDEX = 4;
    private static final int COLUMN_BED_GARDEN_ID_INDEX = 5;
    /**
     * Fixed order used by getBedsWithSpot whatever the sort preference says.
     */
    private static final String ORDER_BY = "name COLLATE NOCASE ASC";

    private GardenDataSource gardenDataSource;
    private PrefsUtil prefs;

    @Inject
    public BedDataSource(GardenDataSource aGardenDataSource,
                         PrefsUtil aPrefs) {
        gardenDataSource = aGardenDataSource;
        prefs = aPrefs;
    }

    /**
     * Reads the row at the cursor's current position, so the caller must have moved the cursor
     * onto a row first. The garden is not joined in SQL: the gardenId column is turned into a
     * string and looked up through gardenDataSource, one extra lookup per bed.
     */
    private Bed cursorToBed(Cursor cursor) {
        Bed bed = new Bed();

        bed.setId(cursor.getLong(COLUMN_BED_ID_INDEX));
        bed.setName(cursor.getString(COLUMN_BED_NAME_INDEX));
        bed.setColor(cursor.getInt(COLUMN_BED_COLOR_INDEX));
        bed.setX(cursor.getInt(COLUMN_BED_X_INDEX));
        bed.setY(cursor.getInt(COLUMN_BED_Y_INDEX));
        bed.setGarden(gardenDataSource.getGarden(Long.toString(cursor.getLong(COLUMN_BED_GARDEN_ID_INDEX))));

        return bed;
    }

    // Only sorting by name is supported; any other sort value falls back to it.
    private String getOrderBy(int sort, boolean direction) {
        // Example: a sort value of 0, or any other value, with direction false yields "name
        // COLLATE UNICODE DESC"; with direction true it ends in " ASC".
        String directionString = direction ? " ASC" : " DESC";
        switch (sort) {
            default:
            case 0:
                return "name COLLATE UNICODE" + directionString;
        }
    }

    /**
     * _id is left out, so insert gets a new row id and update keeps the row's id through its where
     * clause. The bed must have a garden set, because a null garden throws NullPointerException on
     * getId().
     */
    private ContentValues renderContentValues(Bed bed) {
        ContentValues values = new ContentValues();

        values.put("name", bed.getName());
        values.put("color", bed.getColor());
        values.put("x", bed.getX());
        values.put("y", bed.getY());
        values.put("gardenId", bed.getGarden().getId());

        return values;
    }

    /**
     * Matches on the bed's id only; an id with no row removes nothing.
     */
    public void delete(Bed bed) {
        writeLock.lock();
        try {
            database.delete("Bed", "_id = ?",
                    new String[]{ String.valueOf(bed.getId()) });
        } finally {
            writeLock.unlock();
        }
    }

    public List<Bed> getAllBeds() {
        readLock.lock();
        // The sort is read from preferences on each call, so a changed preference applies to the
        // next load.
        String orderBy = getOrderBy(prefs.getBedSortOrder(), prefs.isBedSortOrderAscending());
        Cursor cursor = null;

        try {
            cursor = database.query("Bed",
                    COLUMNS, null, null, null, null, orderBy);

            // On an empty table moveToFirst finds no row, isAfterLast is already true, and an
            // empty list is returned.
            cursor.moveToFirst();
            List<Bed> beds = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                Bed bed = cursorToBed(cursor);
                beds.add(bed);
                cursor.moveToNext();
            }
            return beds;
        } finally {
            // Runs even if the query throws, in which case cursor is still null here; this method
            // has no readLock.unlock call of its own.
            endQuery(cursor);
        }
    }

    /**
     * Returns the bed with the given id, or null when no row matches.
     */
    public Bed getBed(String bedId) {
        readLock.lock();
        Cursor cursor = null;

        try {
            cursor = database.query("Bed",
                    COLUMNS, "_id = ?", new String[]{bedId}, null, null, null);

            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                return cursorToBed(cursor);
            }
            return null;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Same loading loop as getAllBeds, limited to rows whose gardenId equals the given string.
     */
    public List<Bed> getBeds(String gardenId) {
        readLock.lock();
        String orderBy = getOrderBy(prefs.getBedSortOrder(), prefs.isBedSortOrderAscending());
        Cursor cursor = null;

        try {
            cursor = database.query("Bed",
                    COLUMNS, "gardenId = ?", new String[]{gardenId}, null, null, orderBy);

            cursor.moveToFirst();
            List<Bed> beds = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                Bed bed = cursorToBed(cursor);
                beds.add(bed);
                cursor.moveToNext();
            }
            return beds;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Keeps only this garden's beds whose x column is not -1; the garden's id is converted to a
     * string for the bound argument.
     */
    public List<Bed> getBedsWithSpot(Garden garden) {
        readLock.lock();
        Cursor cursor = null;

        try {
            cursor = database.query("Bed", COLUMNS, "gardenId = ? AND x != ?",
                    new String[]{Long.toString(garden.getId()),
                            "-1"},
                            null, null, ORDER_BY);

            cursor.moveToFirst();
            List<Bed> beds = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                Bed bed = cursorToBed(cursor);
                beds.add(bed);
                cursor.moveToNext();
            }

            return beds;
        } finally {
            endQuery(cursor);
        }
    }

    public List<Bed> getBedsWithoutTiles() {
        readLock.lock();
        Cursor cursor = null;

        try {
            // The LEFT JOIN keeps every bed, with null Tile columns when no tile row points at it,
            // so the unqualified bedId (Tile's column from the join condition) being NULL leaves
            // just beds without tiles. The select list repeats the COLUMNS order so cursorToBed's
            // indices still match.
            cursor = database.rawQuery("SELECT Bed._id, name, color, x, y, gardenId FROM Bed LEFT JOIN Tile ON Bed._id = Tile.bedId WHERE bedId IS NULL ORDER BY name COLLATE NOCASE ASC",
                                       new String[]{});

            cursor.moveToFirst();
            List<Bed> beds = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                Bed bed = cursorToBed(cursor);
                beds.add(bed);
                cursor.moveToNext();
            }

            return beds;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Returns the row id the database reports; the Bed object itself is not given that id here.
     */
    public long insert(Bed bed) {
        writeLock.lock();
        try {
            return database.insert("Bed", null, renderContentValues(bed));
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Overwrites every column but _id in the row whose _id is the bed's id.
     */
    public void update(Bed bed) {
        writeLock.lock();
        try {
            database.update("Bed", renderContentValues(bed), "_id = ?",
                    new String[]{String.valueOf(bed.getId())});
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Copies the row at the cursor's position into the table under the given gardenId and returns
     * a Bed built from that row, carrying the newly assigned id. The cursor must use the COLUMNS
     * layout and already sit on a row.
     */
    public Bed insert(Cursor cursor, long gardenId) {
        writeLock.lock();
        try {
            Bed bed = cursorToBed(cursor);
            bed.setId(database.insert("Bed", null,
                    renderContentValues(cursor, gardenId)));
            return bed;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Builds insert values from a cursor row instead of a Bed: the source _id is dropped and
     * gardenId comes from the argument, not from the row.
     */
    private ContentValues renderContentValues(Cursor cursor, long gardenId) {
        ContentValues values = new ContentValues();

        values.put("name", cursor.getString(COLUMN_BED_NAME_INDEX));
        values.put("color", cursor.getString(COLUMN_BED_COLOR_INDEX));
        values.put("x", cursor.getInt(COLUMN_BED_X_INDEX));
        values.put("y", cursor.getInt(COLUMN_BED_Y_INDEX));
        values.put("gardenId", gardenId);

        return values;
    }
}
