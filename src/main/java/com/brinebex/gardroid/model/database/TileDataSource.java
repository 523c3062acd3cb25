/*
 * Reads and writes the Tile table, where each row places one grid cell at a row and column of a
 * bed and may link it to a planted MyPlant. Queries take the shared read lock and end in endQuery;
 * writes take the write lock and release it in finally. Read results become Tile objects through
 * the cursorToTile overloads, which look up the linked Bed and MyPlant through the two injected
 * data sources unless the caller already holds one of them. Writes go through the
 * renderContentValues overloads, one built from a Tile and one copying a row from another cursor
 * under new bed and plant ids.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Tile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TileDataSource extends BasicDataSource {

    /**
     * Column order here fixes the positions that the index constants below and every cursorToTile
     * call read from.
     */
    public static final String[] COLUMNS = {
            "_id",
            "row",
            "column",
            "bedId",
            "myPlantId"
    };

    /**
     * Each index is a position in COLUMNS, so reordering COLUMNS means renumbering these as well.
     */
    private static final int COLUMN_TILE_ID_INDEX = 0;
    public static final int COLUMN_TILE_ROW_INDEX = 1;
    public static final int COLUMN_TILE_COLUMN_INDEX = 2;
    private static final int COLUMN_TILE_BED_ID_INDEX = 3;
    public static final int COLUMN_TILE_MY_PLANT_ID_INDEX = 4;

    /**
     * Filled by the constructor's injection; the cursorToTile overloads that resolve a plant or
     * bed id call these, so they must be set before any read.
     */
    @Inject MyPlantDatasource myPlantDatasource;
    @Inject BedDataSource bedDataSource;

    public TileDataSource() {
        Injector.component().inject(this);
    }

    /**
     * The result is the cursor's row count, so a bed with no tiles gives 0; the sort order has no
     * effect on it.
     */
    public int countTilesForBed(Bed bed) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Tile", COLUMNS,
                    "bedId = ?",
                    new String[]{Long.toString(bed.getId())}, null, null,
                    "row ASC, column ASC");
            cursor.moveToFirst();
            return cursor.getCount();
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Only the plant link is cleared; the tiles keep their bed and position and later show as
     * unoccupied to getOccupiedTilesForBed.
     */
    public void decoupleTilesWithMyPlant(String myPlantId) {
        this.writeLock.lock();
        try {
            this.database.execSQL("UPDATE Tile SET myPlantId = null WHERE myPlantId = ?",
                    new String[]{myPlantId});
        } finally {
            this.writeLock.unlock();
        }
    }

    public void delete(Tile tile) {
        this.writeLock.lock();
        try {
            this.database.delete("Tile",
                    "_id = ?",
                    new String[]{String.valueOf(tile.getId())});
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * The position values are bound as strings, and every row at that bed, row and column is
     * removed, not just the first.
     */
    public void deleteTileAtPosition(String bedId, String row, String column) {
        this.writeLock.lock();
        try {
            this.database.delete("Tile",
                    "bedId = ? AND row = ? AND column = ?",
                    new String[] {bedId, row, column});

        } finally {
            this.writeLock.unlock();
        }
    }

    public void deleteTilesForBed(String bedId) {
        this.writeLock.lock();
        try {
            this.database.execSQL("DELETE FROM Tile WHERE bedId = ?", new String[]{bedId});
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * BETWEEN is inclusive at both ends, so min "2" and max "4" removes columns 2, 3 and 4; if min
     * is greater than max nothing matches.
     */
    public void deleteTilesForColumns(String bedId, String min, String max){
        this.writeLock.lock();
        try {
            this.database.execSQL("DELETE FROM Tile WHERE bedId = ? AND column BETWEEN ? AND ?",
                    new String[]{bedId, min, max});
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Same inclusive range as the column variant, applied to rows of one bed.
     */
    public void deleteTilesForRows(String bedId, String min, String max){
        this.writeLock.lock();
        try {
            this.database.execSQL("DELETE FROM Tile WHERE bedId = ? AND row BETWEEN ? AND ?",
                    new String[]{bedId, min, max});
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Only tiles with a non-null plant link are returned, ordered row by row; the given bed object
     * is reused for every tile instead of being looked up again.
     */
    public List<Tile> getOccupiedTilesForBed(Bed bed) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Tile", COLUMNS,
                    "bedId = ? AND myPlantId IS NOT NULL",
                    new String[]{Long.toString(bed.getId())}, null, null,
                    "row ASC, column ASC");
            cursor.moveToFirst();
            List<Tile> tiles = new ArrayList<Tile>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                tiles.add(cursorToTile(cursor, bed));
                cursor.moveToNext();
            }
            return tiles;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * SELECT * yields the table's own column order, so cursorToTile reading by COLUMNS positions
     * relies on the table declaring its columns in that same order; each tile costs one bed and
     * one plant lookup.
     */
    public List<Tile> getTiles(String gardenId) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery("SELECT * FROM Tile WHERE bedId IN" +
                    " (SELECT _id FROM Bed WHERE gardenId = ?)", new String[]{gardenId});
            cursor.moveToFirst();
            List<Tile> tiles = new ArrayList<Tile>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                tiles.add(cursorToTile(cursor));
                cursor.moveToNext();
            }
            return tiles;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Takes a bed id string and so has no Bed object to share, so each tile looks up its bed and
     * plant through the data sources.
     */
    public List<Tile> getTilesForBed(String bedId) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Tile", COLUMNS,
                    "bedId = ?",
                    new String[]{bedId}, null, null,
                    "row ASC, column ASC");
            cursor.moveToFirst();
            List<Tile> tiles = new ArrayList<Tile>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                tiles.add(cursorToTile(cursor));
                cursor.moveToNext();
            }
            return tiles;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Passing the Bed lets every tile share it; for a bed with 20 tiles this makes 20 plant
     * lookups and no bed lookups.
     */
    public List<Tile> getTilesForBed(Bed bed) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Tile", COLUMNS,
                    "bedId = ?",
                    new String[]{Long.toString(bed.getId())}, null, null,
                    "row ASC, column ASC");
            cursor.moveToFirst();
            List<Tile> tiles = new ArrayList<Tile>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                tiles.add(cursorToTile(cursor, bed));
                cursor.moveToNext();
            }
            return tiles;
        } finally {
            endQuery(cursor);
        }
    }

    public List<Tile> getTilesForBedBetweenRange(
            Bed bed, int col1, int col2, int row1, int row2) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            // The arguments arrive columns first but are bound rows first to match the
            // placeholders; for example col1 0, col2 2, row1 1, row2 1 returns row 1, columns 0 to
            // 2, and the ORDER BY sorts rows ascending by default.
            cursor = this.database.rawQuery("SELECT * FROM Tile" +
                            " WHERE (bedId = ?" +
                            " AND row BETWEEN ? AND ? AND column" +
                            " BETWEEN ? AND ?) ORDER BY row, column ASC",
                    new String[]{Long.toString(bed.getId()),
                            Integer.toString(row1), Integer.toString(row2),
                            Integer.toString(col1), Integer.toString(col2)});
            cursor.moveToFirst();
            List<Tile> tiles = new ArrayList<Tile>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                tiles.add(cursorToTile(cursor, bed));
                cursor.moveToNext();
            }
            return tiles;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * The given plant is reused for each tile, so only the beds are looked up.
     */
    public List<Tile> getTilesForMyPlant(MyPlant myPlant) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Tile", COLUMNS,
                    "myPlantId = ?",
                    new String[]{Long.toString(myPlant.getId())}, null, null,
                    "row ASC, column ASC");
            cursor.moveToFirst();
            List<Tile> tiles = new ArrayList<Tile>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                tiles.add(cursorToTile(cursor, myPlant));
                cursor.moveToNext();
            }
            return tiles;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Returns the new row id that SQLiteDatabase.insert reports, or -1 when the insert fails.
     */
    public long insert(Tile tile) {
        this.writeLock.lock();
        try {
            return this.database.insert("Tile",
                    null, renderContentValues(tile));
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Rows are matched by the tile's id, and all of its fields are written, so a tile whose plant
     * is null has its stored link cleared.
     */
    public void update(Tile tile) {
        this.writeLock.lock();
        try {
            this.database.update("Tile", renderContentValues(tile),
                    "_id = ?",
                    new String[]{String.valueOf(tile.getId())});
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * The source cursor must already be positioned on a row laid out in COLUMNS order; only row
     * and column are copied from it, and its old bed and plant ids are replaced.
     */
    public void insert(Cursor cursor, long newBedId, long newPlantId) {
        this.writeLock.lock();
        try {
            this.database.insert("Tile", null,
                    renderContentValues(cursor, newBedId, newPlantId));
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Resolves both the bed and the plant from the ids stored in the row, which makes two lookups
     * per tile.
     */
    private Tile cursorToTile(Cursor cursor) {
        Tile tile = new Tile();
        tile.setId(cursor.getLong(COLUMN_TILE_ID_INDEX));
        tile.setRow(cursor.getInt(COLUMN_TILE_ROW_INDEX));
        tile.setColumn(cursor.getInt(COLUMN_TILE_COLUMN_INDEX));
        tile.setBed(bedDataSource.getBed(
                Long.toString(cursor.getLong(COLUMN_TILE_BED_ID_INDEX))));
        tile.setMyPlant(myPlantDatasource.getMyPlant(
                Long.toString(cursor.getLong(COLUMN_TILE_MY_PLANT_ID_INDEX))));
        return tile;
    }

    /**
     * Skips the bed lookup by using the caller's bed, which should be the bed the query filtered
     * on.
     */
    private Tile cursorToTile(Cursor cursor, Bed bed) {
        Tile tile = new Tile();
        tile.setId(cursor.getLong(COLUMN_TILE_ID_INDEX));
        tile.setRow(cursor.getInt(COLUMN_TILE_ROW_INDEX));
        tile.setColumn(cursor.getInt(COLUMN_TILE_COLUMN_INDEX));
        tile.setBed(bed);
        tile.setMyPlant(myPlantDatasource.getMyPlant(
                Long.toString(cursor.getLong(COLUMN_TILE_MY_PLANT_ID_INDEX))));
        return tile;
    }

    /**
     * Skips the plant lookup by using the caller's plant, which should be the plant the query
     * filtered on.
     */
    private Tile cursorToTile(Cursor cursor, MyPlant myPlant) {
        Tile tile = new Tile();
        tile.setId(cursor.getLong(COLUMN_TILE_ID_INDEX));
        tile.setRow(cursor.getInt(COLUMN_TILE_ROW_INDEX));
        tile.setColumn(cursor.getInt(COLUMN_TILE_COLUMN_INDEX));
        tile.setBed(bedDataSource.getBed(
                Long.toString(cursor.getLong(COLUMN_TILE_BED_ID_INDEX))));
        tile.setMyPlant(myPlant);
        return tile;
    }

    private ContentValues renderContentValues(Cursor cursor, long newBedId, long newMyPlantId) {
        ContentValues values = new ContentValues();
        values.put("row",
                cursor.getLong(COLUMN_TILE_ROW_INDEX));
        values.put("column",
                cursor.getInt(COLUMN_TILE_COLUMN_INDEX));
        // An id of zero or below leaves bedId out of the values, so the inserted row gets the
        // column's default instead of a link.
        if(newBedId > 0){
            values.put("bedId", newBedId);
        }
        // The same applies to the plant: 0 leaves myPlantId unset, so a copied tile can be
        // inserted unplanted.
        if(newMyPlantId > 0){
            values.put("myPlantId", newMyPlantId);
        }
        return values;
    }

    private ContentValues renderContentValues(Tile tile) {
        ContentValues values = new ContentValues();
        values.put("row", tile.getRow());
        values.put("column", tile.getColumn());
        // The tile must have a bed set; getBed() is dereferenced here without a check.
        values.put("bedId", tile.getBed().getId());
        // An explicit NULL is stored, rather than leaving the column out, so that update
        // overwrites any earlier plant link.
        if (tile.getMyPlant() != null) {
            values.put("myPlantId",
                    tile.getMyPlant().getId());
        } else {
            values.putNull("myPlantId");
        }
        return values;
    }

}
