/*
 * Defines the SQLite schema for the gardening app's local store and creates, opens and migrates it
 * through Android's SQLiteOpenHelper. Public constants name every table and column so other code
 * can build queries from them. Private CREATE TABLE strings built from those constants hold the
 * current full schema. SQLiteOpenHelper calls onCreate for a new file, onUpgrade when the stored
 * version is below DATABASE_VERSION, and then onOpen, which turns on foreign key enforcement so
 * the ON DELETE rules take effect. onUpgrade walks forward from the stored version through a
 * fall-through switch and reuses the same CREATE strings, so a table created during an upgrade
 * already has its newest columns and later steps must not add them again.
 */
package com.brinebex.gardroid.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.brinebex.gardroid.R;

/**
 * The Context is kept only so onCreate can read a localized string when it seeds the first garden.
 * Callers reach the database through the inherited getWritableDatabase or getReadableDatabase,
 * which run onCreate, onUpgrade and onOpen as needed.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    // Database file name
    public static final String DATABASE_NAME = "gardroid.db";

    // Database version. This has to be incremented each time the DB version upgrades
    public static final int DATABASE_VERSION = 15;

    // Context
    private final Context context;

    // Table names
    public static final String TABLE_GARDEN = "Garden";
    /**
     * Bed, MyPlant, Note, Tile and Alert form a chain of foreign keys down from Garden. With
     * enforcement on, deleting a garden removes its beds and, through them, their plants, notes,
     * tiles and the alerts of those plants.
     */
    public static final String TABLE_BED = "Bed";
    public static final String TABLE_MY_PLANT = "MyPlant";
    public static final String TABLE_NOTE = "Note";
    public static final String TABLE_CUSTOM_PLANT = "CustomPlant";
    public static final String TABLE_CUSTOM_PLANT_LOCAL = "CustomPlantLocal";
    /**
     * Companion and Foe share one set of column constants and have identical definitions, so code
     * that reads one table can read the other with the same column names.
     */
    public static final String TABLE_COMPANION = "Companion";
    public static final String TABLE_FOE = "Foe";
    public static final String TABLE_ALERT = "Alert";
    public static final String TABLE_TILE = "Tile";
    public static final String TABLE_FAVOURITE = "Favourite";

    // Garden table column names
    public static final String COLUMN_GARDEN_ID = BaseColumns._ID;
    public static final String COLUMN_GARDEN_NAME = "name";
    public static final String COLUMN_GARDEN_HEIGHT = "height";
    public static final String COLUMN_GARDEN_WIDTH = "width";

    // Bed table column names
    public static final String COLUMN_BED_ID = BaseColumns._ID;
    public static final String COLUMN_BED_NAME = "name";
    public static final String COLUMN_BED_COLOR = "color";
    /**
     * Declared here as y before x, but DATABASE_CREATE_BED lists x first, so rows must be read by
     * column name, not by position.
     */
    public static final String COLUMN_BED_Y = "y";
    public static final String COLUMN_BED_X = "x";
    public static final String COLUMN_BED_GARDEN_ID = "gardenId";

    // MyPlant table column names
    public static final String COLUMN_MY_PLANT_ID = BaseColumns._ID;
    public static final String COLUMN_MY_PLANT_BED_ID = "bedId";
    public static final String COLUMN_MY_PLANT_NAME = "name";
    public static final String COLUMN_MY_PLANT_SOW_DATE = "sowDate";
    public static final String COLUMN_MY_PLANT_DAYS = "days";
    public static final String COLUMN_MY_PLANT_HARVEST_DATE = "harvestDate";
    public static final String COLUMN_MY_PLANT_TYPE = "plantType";
    public static final String COLUMN_MY_PLANT_IMAGE = "image";
    public static final String COLUMN_MY_PLANT_THUMBNAIL = "thumbnail";
    public static final String COLUMN_MY_PLANT_LANGUAGE = "language";
    public static final String COLUMN_MY_PLANT_PARSE_OBJECT = "parseObject";
    public static final String COLUMN_MY_PLANT_TRANSPLANT = "transplant";
    public static final String COLUMN_MY_PLANT_WATER = "water";
    public static final String COLUMN_MY_PLANT_LAST_WATERED = "lastWatered";
    public static final String COLUMN_MY_PLANT_TRANSPLANTED = "transplanted";
    public static final String COLUMN_MY_PLANT_VARIETY = "variety";
    public static final String COLUMN_MY_PLANT_HARVESTED = "harvested";
    public static final String COLUMN_MY_PLANT_BLOOM_DATE = "bloomDate";
    /**
     * Defaults to 0 both in a fresh schema and when the version 14 step adds the column, so every
     * existing plant starts with 0 here.
     */
    public static final String COLUMN_MY_PLANT_ARCHIVED = "archived";

    // Note table column names
    public static final String COLUMN_NOTE_ID = BaseColumns._ID;
    public static final String COLUMN_NOTE_BED_ID = "bedId";
    public static final String COLUMN_NOTE_CREATED_AT = "createdAt";
    public static final String COLUMN_NOTE_TEXT = "noteText";
    public static final String COLUMN_NOTE_MY_PLANT_ID = "myPlantId";
    public static final String COLUMN_NOTE_IMAGE = "image";

    // CustomPlant table column names
    public static final String COLUMN_CUSTOM_PLANT_ID = BaseColumns._ID;
    public static final String COLUMN_CUSTOM_PLANT_BOTANIC = "botanic";
    public static final String COLUMN_CUSTOM_PLANT_DEPTH = "depth";
    public static final String COLUMN_CUSTOM_PLANT_HEIGHT = "height";
    public static final String COLUMN_CUSTOM_PLANT_DISTANCE = "distance";
    public static final String COLUMN_CUSTOM_PLANT_ROW = "row";
    public static final String COLUMN_CUSTOM_PLANT_CONTAINERDEPTH = "containerDepth";
    public static final String COLUMN_CUSTOM_PLANT_GERMINATION = "germination";
    public static final String COLUMN_CUSTOM_PLANT_TRANSPLANT = "transplant";
    public static final String COLUMN_CUSTOM_PLANT_DAYS = "days";
    public static final String COLUMN_CUSTOM_PLANT_SUNNY = "sunny";
    public static final String COLUMN_CUSTOM_PLANT_WATER = "water";
    public static final String COLUMN_CUSTOM_PLANT_PH = "pH";
    public static final String COLUMN_CUSTOM_PLANT_SOILTYPE = "soilType";
    public static final String COLUMN_CUSTOM_PLANT_FERTILIZE = "fertilize";
    public static final String COLUMN_CUSTOM_PLANT_DRAINAGE = "drainage";
    public static final String COLUMN_CUSTOM_PLANT_SOWMONTHS = "sowMonths";
    public static final String COLUMN_CUSTOM_PLANT_PLANTMONTHS = "plantMonths";
    public static final String COLUMN_CUSTOM_PLANT_HARVESTMONTHS = "harvestMonths";
    public static final String COLUMN_CUSTOM_PLANT_HARDINESSZONES = "hardinessZones";
    public static final String COLUMN_CUSTOM_PLANT_INDOORS = "indoors";
    public static final String COLUMN_CUSTOM_PLANT_OUTDOORS = "outdoors";
    public static final String COLUMN_CUSTOM_PLANT_LOW_TEMPERATURE = "lowTemperature";
    public static final String COLUMN_CUSTOM_PLANT_HIGH_TEMPERATURE = "highTemperature";
    public static final String COLUMN_CUSTOM_PLANT_ANNUAL = "annual";
    public static final String COLUMN_CUSTOM_PLANT_CONTAINER = "container";
    public static final String COLUMN_CUSTOM_PLANT_SHELTER = "shelter";
    public static final String COLUMN_CUSTOM_PLANT_SELFFERTILE = "selfFertile";
    public static final String COLUMN_CUSTOM_PLANT_FERTILITY = "fertility";
    public static final String COLUMN_CUSTOM_PLANT_IMAGE = "image";
    public static final String COLUMN_CUSTOM_PLANT_THUMBNAIL = "thumbnail";
    public static final String COLUMN_CUSTOM_PLANT_BLOOMDAY = "bloomDay";
    public static final String COLUMN_CUSTOM_PLANT_BLOOMMONTHS = "bloomMonths";
    public static final String COLUMN_CUSTOM_PLANT_NPK = "npk";
    public static final String COLUMN_CUSTOM_PLANT_HARDINESS = "hardiness";

    // CustomPlantLocal table column names
    public static final String COLUMN_CUSTOM_PLANT_LOCAL_ID = BaseColumns._ID;
    public static final String COLUMN_CUSTOM_PLANT_LOCAL_NAME = "name";
    public static final String COLUMN_CUSTOM_PLANT_LOCAL_INFO = "info";
    public static final String COLUMN_CUSTOM_PLANT_LOCAL_CUSTOM_PLANT_ID = "customPlantId";

    // Companion table column names (also used by the Foe table)
    public static final String COLUMN_COMPANION_ID = BaseColumns._ID;
    public static final String COLUMN_COMPANION_FROM_VEGETABLE = "fromVegetable";
    public static final String COLUMN_COMPANION_FROM_FRUIT = "fromFruit";
    public static final String COLUMN_COMPANION_FROM_HERB = "fromHerb";
    public static final String COLUMN_COMPANION_FROM_CUSTOM_PLANT = "fromCustomPlant";
    public static final String COLUMN_COMPANION_TO_VEGETABLE = "toVegetable";
    public static final String COLUMN_COMPANION_TO_FRUIT = "toFruit";
    public static final String COLUMN_COMPANION_TO_HERB = "toHerb";
    public static final String COLUMN_COMPANION_TO_CUSTOM_PLANT = "toCustomPlant";
    public static final String COLUMN_COMPANION_FROM_FLOWER = "fromFlower";
    public static final String COLUMN_COMPANION_TO_FLOWER = "toFlower";

    // Alert table column names
    public static final String COLUMN_ALERT_ID = BaseColumns._ID;
    public static final String COLUMN_ALERT_TYPE = "type";
    public static final String COLUMN_ALERT_IMAGE_RESOURCE = "image";
    public static final String COLUMN_ALERT_TITLE = "title";
    public static final String COLUMN_ALERT_DESCRIPTION = "description";
    public static final String COLUMN_ALERT_REPEAT = "repeat";
    public static final String COLUMN_ALERT_MINUTE = "minute";
    public static final String COLUMN_ALERT_HOUR = "hour";
    public static final String COLUMN_ALERT_DAY = "day";
    public static final String COLUMN_ALERT_MONTH = "month";
    public static final String COLUMN_ALERT_YEAR = "year";
    public static final String COLUMN_ALERT_DAY_INTERVAL = "dayInterval";
    public static final String COLUMN_ALERT_ACTIVE = "active";
    public static final String COLUMN_ALERT_TRIGGER = "trigger";
    public static final String COLUMN_ALERT_MY_PLANT_ID = "myPlantId";

    // Tile column names
    public static final String COLUMN_TILE_ID = BaseColumns._ID;
    public static final String COLUMN_TILE_ROW = "row";
    public static final String COLUMN_TILE_COLUMN = "column";
    public static final String COLUMN_TILE_BED_ID = "bedId";
    public static final String COLUMN_TILE_MY_PLANT_ID = "myPlantId";

    // Favourite column names
    public static final String COLUMN_FAVOURITE_ID = BaseColumns._ID;
    public static final String COLUMN_FAVOURITE_PLANT_TYPE = "plantType";

    /**
     * Each CREATE string uses IF NOT EXISTS, so onUpgrade can run it on a database that may
     * already hold the table. An existing table keeps its old columns, which is why later upgrade
     * steps still ALTER tables.
     */
    private static final String DATABASE_CREATE_GARDEN
            = "CREATE TABLE IF NOT EXISTS " + TABLE_GARDEN + " ("
            + COLUMN_GARDEN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_GARDEN_NAME + " TEXT, "
            + COLUMN_GARDEN_HEIGHT + " INTEGER, "
            + COLUMN_GARDEN_WIDTH + " INTEGER);";

    private static final String DATABASE_CREATE_BED
            = "CREATE TABLE IF NOT EXISTS " + TABLE_BED + " ("
            + COLUMN_BED_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_BED_NAME + " TEXT, "
            + COLUMN_BED_COLOR + " INTEGER, "
            + COLUMN_BED_X + " INTEGER, "
            + COLUMN_BED_Y + " INTEGER, "
            + COLUMN_BED_GARDEN_ID + " INTEGER, "
            + "FOREIGN KEY(" + COLUMN_BED_GARDEN_ID + ") REFERENCES " + TABLE_GARDEN
            + " (" + DatabaseHelper.COLUMN_GARDEN_ID + ") ON DELETE CASCADE);";

    /**
     * The NOT NULL columns must be given on every insert or SQLite rejects the row. bedId is
     * nullable, so a plant can exist with no bed, and deleting its bed deletes the plant.
     */
    private static final String DATABASE_CREATE_MY_PLANT
            = "CREATE TABLE IF NOT EXISTS " + TABLE_MY_PLANT + " ("
            + COLUMN_MY_PLANT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_MY_PLANT_NAME + " TEXT NOT NULL, "
            + COLUMN_MY_PLANT_DAYS + " INTEGER NOT NULL, "
            + COLUMN_MY_PLANT_SOW_DATE + " INTEGER NOT NULL, "
            + COLUMN_MY_PLANT_HARVEST_DATE + " INTEGER NOT NULL, "
            + COLUMN_MY_PLANT_TYPE + " INTEGER NOT NULL, "
            + COLUMN_MY_PLANT_IMAGE + " TEXT, "
            + COLUMN_MY_PLANT_THUMBNAIL + " TEXT, "
            + COLUMN_MY_PLANT_LANGUAGE + " TEXT, "
            + COLUMN_MY_PLANT_PARSE_OBJECT + " TEXT, "
            + COLUMN_MY_PLANT_TRANSPLANT + " INTEGER, "
            + COLUMN_MY_PLANT_WATER + " INTEGER, "
            + COLUMN_MY_PLANT_LAST_WATERED + " INTEGER, "
            + COLUMN_MY_PLANT_TRANSPLANTED + " INTEGER, "
            + COLUMN_MY_PLANT_VARIETY + " TEXT, "
            + COLUMN_MY_PLANT_HARVESTED + " INTEGER, "
            + COLUMN_MY_PLANT_BED_ID + " INTEGER, "
            + COLUMN_MY_PLANT_BLOOM_DATE + " INTEGER, "
            + COLUMN_MY_PLANT_ARCHIVED + " INTEGER DEFAULT 0, "
            + "FOREIGN KEY(" + COLUMN_MY_PLANT_BED_ID + ") REFERENCES " + TABLE_BED
            + " (" + DatabaseHelper.COLUMN_BED_ID + ") ON DELETE CASCADE);";

    /**
     * Both parent keys are nullable, so a note can belong to a plant, a bed, both or neither.
     * Deleting either parent deletes the note.
     */
    private static final String DATABASE_CREATE_NOTE
            = "CREATE TABLE IF NOT EXISTS " + TABLE_NOTE + " ("
            + COLUMN_NOTE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_NOTE_CREATED_AT + " INTEGER NOT NULL, "
            + COLUMN_NOTE_TEXT + " TEXT, "
            + COLUMN_NOTE_MY_PLANT_ID + " INTEGER, "
            + COLUMN_NOTE_IMAGE + " TEXT, "
            + COLUMN_NOTE_BED_ID + " INTEGER, "
            + "FOREIGN KEY(" + COLUMN_NOTE_MY_PLANT_ID + ") REFERENCES " + TABLE_MY_PLANT
            + " (" + DatabaseHelper.COLUMN_MY_PLANT_ID + ") ON DELETE CASCADE, "
            + "FOREIGN KEY(" + COLUMN_NOTE_BED_ID + ") REFERENCES " + TABLE_BED
            + " (" + DatabaseHelper.COLUMN_BED_ID + ") ON DELETE CASCADE);";

    /**
     * This is the newest CustomPlant shape, including bloomDay, bloomMonths, npk and hardiness.
     * Upgrades that create the table from this string therefore skip the later ALTER steps for
     * those columns.
     */
    private static final String DATABASE_CREATE_CUSTOM_PLANT
            = "CREATE TABLE IF NOT EXISTS " + TABLE_CUSTOM_PLANT + " ("
            + COLUMN_CUSTOM_PLANT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_CUSTOM_PLANT_BOTANIC + " TEXT, "
            + COLUMN_CUSTOM_PLANT_DEPTH + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_HEIGHT + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_DISTANCE + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_ROW + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_CONTAINERDEPTH + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_GERMINATION + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_TRANSPLANT + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_DAYS + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_SUNNY + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_WATER + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_PH + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_SOILTYPE + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_FERTILIZE + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_DRAINAGE + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_SOWMONTHS + " TEXT, "
            + COLUMN_CUSTOM_PLANT_PLANTMONTHS + " TEXT, "
            + COLUMN_CUSTOM_PLANT_HARVESTMONTHS + " TEXT, "
            + COLUMN_CUSTOM_PLANT_HARDINESSZONES + " TEXT, "
            + COLUMN_CUSTOM_PLANT_INDOORS + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_OUTDOORS + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_LOW_TEMPERATURE + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_HIGH_TEMPERATURE + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_ANNUAL + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_CONTAINER + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_SHELTER + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_SELFFERTILE + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_FERTILITY + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_IMAGE + " TEXT, "
            + COLUMN_CUSTOM_PLANT_THUMBNAIL + " TEXT, "
            + COLUMN_CUSTOM_PLANT_BLOOMDAY + " INTEGER, "
            + COLUMN_CUSTOM_PLANT_BLOOMMONTHS + " TEXT, "
            + COLUMN_CUSTOM_PLANT_NPK + " TEXT, "
            + COLUMN_CUSTOM_PLANT_HARDINESS + " INTEGER);";

    /**
     * Each local row needs a name and a CustomPlant id, and deleting the custom plant deletes all
     * its local rows.
     */
    private static final String DATABASE_CREATE_CUSTOM_PLANT_LOCAL
            = "CREATE TABLE IF NOT EXISTS " + TABLE_CUSTOM_PLANT_LOCAL + " ("
            + COLUMN_CUSTOM_PLANT_LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_CUSTOM_PLANT_LOCAL_NAME + " TEXT NOT NULL, "
            + COLUMN_CUSTOM_PLANT_LOCAL_INFO + " TEXT, "
            + COLUMN_CUSTOM_PLANT_LOCAL_CUSTOM_PLANT_ID + " INTEGER NOT NULL, "
            + "FOREIGN KEY(" + COLUMN_CUSTOM_PLANT_LOCAL_CUSTOM_PLANT_ID + ") REFERENCES " + TABLE_CUSTOM_PLANT
            + " (" + DatabaseHelper.COLUMN_CUSTOM_PLANT_ID + ") ON DELETE CASCADE);";

    /**
     * Includes fromFlower and toFlower, so a Companion table created from this string needs no
     * flower ALTER in onUpgrade.
     */
    private static final String DATABASE_CREATE_COMPANION
            = "CREATE TABLE IF NOT EXISTS " + TABLE_COMPANION + " ("
            + COLUMN_COMPANION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_COMPANION_FROM_VEGETABLE + " TEXT, "
            + COLUMN_COMPANION_FROM_HERB + " TEXT, "
            + COLUMN_COMPANION_FROM_FRUIT + " TEXT, "
            + COLUMN_COMPANION_FROM_CUSTOM_PLANT + " TEXT, "
            + COLUMN_COMPANION_TO_VEGETABLE + " TEXT, "
            + COLUMN_COMPANION_TO_HERB + " TEXT, "
            + COLUMN_COMPANION_TO_FRUIT + " TEXT, "
            + COLUMN_COMPANION_TO_CUSTOM_PLANT + " TEXT, "
            + COLUMN_COMPANION_FROM_FLOWER + " TEXT, "
            + COLUMN_COMPANION_TO_FLOWER + " TEXT);";

    /**
     * Same columns as Companion under a different table name, so the flower columns are present
     * here too.
     */
    private static final String DATABASE_CREATE_FOE
            = "CREATE TABLE IF NOT EXISTS " + TABLE_FOE + " ("
            + COLUMN_COMPANION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_COMPANION_FROM_VEGETABLE + " TEXT, "
            + COLUMN_COMPANION_FROM_HERB + " TEXT, "
            + COLUMN_COMPANION_FROM_FRUIT + " TEXT, "
            + COLUMN_COMPANION_FROM_CUSTOM_PLANT + " TEXT, "
            + COLUMN_COMPANION_TO_VEGETABLE + " TEXT, "
            + COLUMN_COMPANION_TO_HERB + " TEXT, "
            + COLUMN_COMPANION_TO_FRUIT + " TEXT, "
            + COLUMN_COMPANION_TO_CUSTOM_PLANT + " TEXT, "
            + COLUMN_COMPANION_FROM_FLOWER + " TEXT, "
            + COLUMN_COMPANION_TO_FLOWER + " TEXT);";

    /**
     * Alerts with a myPlantId are deleted with their plant. The column is nullable, so an alert
     * can exist without any plant.
     */
    private static final String DATABASE_CREATE_ALERT
            = "CREATE TABLE IF NOT EXISTS " + TABLE_ALERT + " ("
            + COLUMN_ALERT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_ALERT_TYPE + " INTEGER, "
            + COLUMN_ALERT_IMAGE_RESOURCE + " INTEGER, "
            + COLUMN_ALERT_TITLE + " TEXT, "
            + COLUMN_ALERT_DESCRIPTION + " TEXT, "
            + COLUMN_ALERT_REPEAT + " INTEGER, "
            + COLUMN_ALERT_MINUTE + " INTEGER, "
            + COLUMN_ALERT_HOUR + " INTEGER, "
            + COLUMN_ALERT_DAY + " INTEGER, "
            + COLUMN_ALERT_MONTH + " INTEGER, "
            + COLUMN_ALERT_YEAR + " INTEGER, "
            + COLUMN_ALERT_DAY_INTERVAL + " INTEGER, "
            + COLUMN_ALERT_ACTIVE + " INTEGER, "
            + COLUMN_ALERT_TRIGGER + " INTEGER, "
            + COLUMN_ALERT_MY_PLANT_ID + " INTEGER, "
            + "FOREIGN KEY(" + COLUMN_ALERT_MY_PLANT_ID + ") REFERENCES " + TABLE_MY_PLANT
            + " (" + DatabaseHelper.COLUMN_MY_PLANT_ID + ") ON DELETE CASCADE);";

    /**
     * A tile is removed with its bed, but deleting its plant only sets myPlantId to NULL, so the
     * tile row stays.
     */
    private static final String DATABASE_CREATE_TILE
            = "CREATE TABLE IF NOT EXISTS " + TABLE_TILE + " ("
            + COLUMN_TILE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_TILE_ROW + " INTEGER, "
            + COLUMN_TILE_COLUMN + " INTEGER, "
            + COLUMN_TILE_BED_ID + " INTEGER, "
            + COLUMN_TILE_MY_PLANT_ID + " INTEGER, "
            + "FOREIGN KEY(" + COLUMN_TILE_BED_ID + ") REFERENCES " + TABLE_BED
            + " (" + DatabaseHelper.COLUMN_BED_ID + ") ON DELETE CASCADE, "
            + "FOREIGN KEY(" + COLUMN_TILE_MY_PLANT_ID + ") REFERENCES " + TABLE_MY_PLANT
            + " (" + DatabaseHelper.COLUMN_MY_PLANT_ID + ")  ON DELETE SET NULL);";

    /**
     * Has no foreign keys, so deleting gardens, beds or plants never removes favourites.
     */
    private static final String DATABASE_CREATE_FAVOURITE
            = "CREATE TABLE IF NOT EXISTS " + TABLE_FAVOURITE + " ("
            + COLUMN_FAVOURITE_ID + " TEXT PRIMARY KEY, "
            + COLUMN_FAVOURITE_PLANT_TYPE + " INTEGER);";

    public DatabaseHelper(Context context) {
        // A null CursorFactory gives the default cursors. The file is not opened here, only when a
        // database is first requested.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Used only by onCreate to look up the localized name of the default garden.
        this.context = context;
    }

    /**
     * @param db        - the database to query.
     * @param tableName - the table name in order to check for.
     * @return <code>true</code> if table exists, <code>false</code> otherwise.
     */
    private boolean checkTableExists(SQLiteDatabase db, String tableName) {
        // sqlite_master also lists indexes and triggers under the tbl_name of their table, so
        // DISTINCT and a count above zero mean the table is present. The name is bound as a query
        // argument, not joined into the SQL.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{tableName});
        // A null cursor is treated the same as a missing table.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The cursor is closed on both paths before returning, so no query handle stays
                // open while the upgrade continues.
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created parent first: Garden, Bed and MyPlant come before the Note, Alert and
        // Tile tables that reference them.
        db.execSQL(DATABASE_CREATE_GARDEN);
        db.execSQL(DATABASE_CREATE_BED);
        db.execSQL(DATABASE_CREATE_MY_PLANT);
        db.execSQL(DATABASE_CREATE_NOTE);
        db.execSQL(DATABASE_CREATE_CUSTOM_PLANT);
        db.execSQL(DATABASE_CREATE_CUSTOM_PLANT_LOCAL);
        db.execSQL(DATABASE_CREATE_COMPANION);
        db.execSQL(DATABASE_CREATE_FOE);
        db.execSQL(DATABASE_CREATE_ALERT);
        db.execSQL(DATABASE_CREATE_TILE);
        db.execSQL(DATABASE_CREATE_FAVOURITE);
        // Seeds one garden with _id 1 and a 10 by 10 size. Its name comes from the localized
        // my_garden string, passed as a bound argument, so a new install starts with exactly one
        // garden.
        db.execSQL("INSERT INTO " + TABLE_GARDEN + " VALUES (1, ?, 10, 10)",
                new Object[]{context.getString(R.string.my_garden)});
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onOpen only after onCreate or onUpgrade have finished, so foreign
        // key checks and cascades are off while those schema steps run.
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case applies the change from that version to the next and, having no break, falls
        // through to every later case. For example, a database at version 12 runs the 12, 13 and
        // 14 steps and ends at the current schema. A new schema change goes in a new case after
        // 14, together with a DATABASE_VERSION bump.
        switch (oldVersion) {
            // onCreate builds the whole current schema at once. The break then skips the
            // incremental steps, which would try to add columns that already exist.
            case 0: // Create tables if they do not exist
                onCreate(db);
                break;
            case 1: // Old Gardroid database version
                // Existing rows get transplant 0 and water 2 from these defaults. lastWatered has
                // no default and stays NULL.
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_TRANSPLANT + " INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_WATER + " INTEGER DEFAULT 2");
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_LAST_WATERED + " INTEGER");
            case 2:
                // These four tables come from the current CREATE strings and already carry the
                // bloom, npk, hardiness and flower columns. The oldVersion > 2 checks further down
                // skip adding those columns again for starts at 1 or 2.
                db.execSQL(DATABASE_CREATE_CUSTOM_PLANT);
                db.execSQL(DATABASE_CREATE_CUSTOM_PLANT_LOCAL);
                db.execSQL(DATABASE_CREATE_COMPANION);
                db.execSQL(DATABASE_CREATE_FOE);
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_TRANSPLANTED + " INTEGER");
            case 3:
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_VARIETY + " TEXT");
            case 4:
                // Alert references MyPlant, which exists at every version that reaches this step.
                db.execSQL(DATABASE_CREATE_ALERT);
            case 5:
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_HARVESTED + " INTEGER");
            case 6:
                // Create the Garden, Bed and Tile tables and add a new column to MyPlant
                db.execSQL(DATABASE_CREATE_GARDEN);
                // Seeds garden _id 1 with a fixed literal name instead of the localized string
                // onCreate uses; the 10 by 10 size matches onCreate.
                db.execSQL("INSERT INTO " + TABLE_GARDEN + " VALUES (1, 'My Garden', 10, 10)");
                db.execSQL(DATABASE_CREATE_BED);
                db.execSQL(DATABASE_CREATE_TILE);
                // Existing plants get a NULL bedId, so after this step they belong to no bed.
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_BED_ID + " INTEGER REFERENCES " + TABLE_BED + " (" + COLUMN_BED_ID + ") ON DELETE CASCADE");
            case 7:
                // If Note exists, only its image column is added. Otherwise it is created whole
                // from the current definition, which already has both image and bedId.
                if (checkTableExists(db, DatabaseHelper.TABLE_NOTE)) {
                    db.execSQL("ALTER TABLE " + TABLE_NOTE + " ADD COLUMN " + COLUMN_NOTE_IMAGE + " TEXT");
                } else {
                    db.execSQL(DATABASE_CREATE_NOTE);
                }
            // After the version 7 step Note always exists, so the else branch below only runs when
            // the upgrade starts at version 8 without a Note table.
            case 8:
                // Recreate the Note table with the bedId column, keeping the existing notes
                if (checkTableExists(db, DatabaseHelper.TABLE_NOTE)) {
                    db.execSQL("BEGIN TRANSACTION;");
                    // Renaming frees the name Note, so DATABASE_CREATE_NOTE can build the table in
                    // its current shape with the bedId foreign key.
                    db.execSQL("ALTER TABLE " + DatabaseHelper.TABLE_NOTE + " RENAME TO note_temp;");

                    // Create the new one which is corresponding to the latest DATABASE VERSION
                    db.execSQL(DatabaseHelper.DATABASE_CREATE_NOTE);

                    // Copies the five older columns, including _id, so each note keeps its id.
                    // bedId is not copied and is NULL on every migrated note. The SELECT needs
                    // note_temp to have image, which the version 7 step adds for starts below 8.
                    db.execSQL("INSERT INTO " + DatabaseHelper.TABLE_NOTE +
                            " (" + DatabaseHelper.COLUMN_NOTE_ID + ", " + DatabaseHelper.COLUMN_NOTE_CREATED_AT +
                            ", " + DatabaseHelper.COLUMN_NOTE_TEXT +
                            ", " + DatabaseHelper.COLUMN_NOTE_MY_PLANT_ID +
                            ", " + DatabaseHelper.COLUMN_NOTE_IMAGE + ")" +
                            " SELECT " + DatabaseHelper.COLUMN_NOTE_ID + ", " + DatabaseHelper.COLUMN_NOTE_CREATED_AT +
                            ", " + DatabaseHelper.COLUMN_NOTE_TEXT +
                            ", " + DatabaseHelper.COLUMN_NOTE_MY_PLANT_ID +
                            ", " + DatabaseHelper.COLUMN_NOTE_IMAGE +
                            " FROM note_temp;");

                    // Dropped only after the copy, leaving the new Note table as the only home of
                    // the rows.
                    db.execSQL("DROP TABLE note_temp;");

                    db.execSQL("COMMIT;");
                } else {
                    db.execSQL(DATABASE_CREATE_NOTE);
                }
            // Existing plants get a NULL bloomDate.
            case 9:
                // Support bloomDate, bloomDay and bloomMonths
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_BLOOM_DATE + " INTEGER");

                // Upgrades from version 2 or lower already created CustomPlant with these columns
                if (oldVersion > 2) {
                    // For example, from version 2 the case 2 step created CustomPlant with
                    // bloomDay and bloomMonths already, so this pair is skipped; from version 5
                    // the table predates those columns and they are added here.
                    db.execSQL("ALTER TABLE " + TABLE_CUSTOM_PLANT + " ADD COLUMN " + COLUMN_CUSTOM_PLANT_BLOOMDAY + " INTEGER");
                    db.execSQL("ALTER TABLE " + TABLE_CUSTOM_PLANT + " ADD COLUMN " + COLUMN_CUSTOM_PLANT_BLOOMMONTHS + " TEXT");
                }
            case 10:
                // Support new columns with data for flowers
                if (oldVersion > 2) {
                    // From version 1 or 2, the case 2 step created Companion and Foe with the
                    // flower columns, so only later starts add them, to both tables alike.
                    db.execSQL("ALTER TABLE " + TABLE_COMPANION + " ADD COLUMN " + COLUMN_COMPANION_FROM_FLOWER + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_COMPANION + " ADD COLUMN " + COLUMN_COMPANION_TO_FLOWER + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_FOE + " ADD COLUMN " + COLUMN_COMPANION_FROM_FLOWER + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_FOE + " ADD COLUMN " + COLUMN_COMPANION_TO_FLOWER + " TEXT");
                }
            case 11:
                // Support new NPK values. Upgrades from version 2 or lower already have the column.
                if (oldVersion > 2) {
                    db.execSQL("ALTER TABLE " + TABLE_CUSTOM_PLANT + " ADD COLUMN " + COLUMN_CUSTOM_PLANT_NPK + " TEXT");
                }
            // Favourite has no foreign keys, so creating it does not depend on any earlier step.
            case 12:
                // Add the Favourite table
                db.execSQL(DATABASE_CREATE_FAVOURITE);
            case 13:
                // Support new hardiness value. Upgrades from version 2 or lower already have the column.
                if (oldVersion > 2) {
                    db.execSQL("ALTER TABLE " + TABLE_CUSTOM_PLANT + " ADD COLUMN " + COLUMN_CUSTOM_PLANT_HARDINESS + " INTEGER");
                }
            // Last step, which leaves the database at version 15. DEFAULT 0 fills the new column
            // on every existing plant, matching the fresh schema.
            case 14:
                // Support new archived column
                db.execSQL("ALTER TABLE " + TABLE_MY_PLANT + " ADD COLUMN " + COLUMN_MY_PLANT_ARCHIVED + " INTEGER DEFAULT 0");
        }
    }
}
