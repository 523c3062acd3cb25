/*
 * Reads and writes rows of the CustomPlant table, turning them into CustomPlant objects and back.
 * Every read path goes through cursorToPlant: a filtered query built by loadCustomPlants, a joined
 * raw query, or a lookup by id. cursorToPlant decodes the flags, the number lists and the row id,
 * then asks the injected CustomPlantLocalDataSource for the plant's local row. Writes go through
 * one of two renderContentValues overloads, one fed by a CustomPlant and one by a cursor laid out
 * like COLUMNS, so the positional index constants and the COLUMNS array must stay in step. Reads
 * take the inherited read lock and close through endQuery; writes hold the inherited write lock
 * until a finally block unlocks it.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.utils.Converter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Uses the database handle and the read and write locks from BasicDataSource, and talks to the
 * CustomPlantLocal table only through customPlantLocalDataSource.
 */
public class CustomPlantDataSource extends BasicDataSource {

    /**
     * Column projection for every query made through database.query; position n here must be the
     * column read by the index constant with value n, because cursors are read by position, not by
     * name.
     */
    public static final String[] COLUMNS = new String[]{
            "_id",                      //0
            "botanic",                  //1
            "depth",                    //2
            "height",                   //3
            "distance",                 //4
            "row",                      //5
            "containerDepth",           //6
            "germination",              //7
            "transplant",               //8
            "days",                     //9
            "sunny",                    //10
            "water",                    //11
            "pH",                       //12
            "soilType",                 //13
            "fertilize",                //14
            "drainage",                 //15
            "sowMonths",                //16
            "plantMonths",              //17
            "harvestMonths",            //18
            "hardinessZones",           //19
            "indoors",                  //20
            "outdoors",                 //21
            "lowTemperature",           //22
            "highTemperature",          //23
            "annual",                   //24
            "container",                //25
            "shelter",                  //26
            "selfFertile",              //27
            "fertility",                //28
            "image",                    //29
            "thumbnail",                //30
            "bloomDay",                 //31
            "bloomMonths",              //32
            "npk",                      //33
            "hardiness"                 //34
    };

    /* Columns indexes */
    private static final int COLUMN_CUSTOM_PLANT_ID_INDEX = 0;
    private static final int COLUMN_CUSTOM_PLANT_BOTANIC_INDEX = 1;
    private static final int COLUMN_CUSTOM_PLANT_DEPTH_INDEX = 2;
    private static final int COLUMN_CUSTOM_PLANT_HEIGHT_INDEX = 3;
    private static final int COLUMN_CUSTOM_PLANT_DISTANCE_INDEX = 4;
    private static final int COLUMN_CUSTOM_PLANT_ROW_INDEX = 5;
    private static final int COLUMN_CUSTOM_PLANT_CONTAINERDEPTH_INDEX = 6;
    private static final int COLUMN_CUSTOM_PLANT_GERMINATION_INDEX = 7;
    private static final int COLUMN_CUSTOM_PLANT_TRANSPLANT_INDEX = 8;
    private static final int COLUMN_CUSTOM_PLANT_DAYS_INDEX = 9;
    private static final int COLUMN_CUSTOM_PLANT_SUNNY_INDEX = 10;
    private static final int COLUMN_CUSTOM_PLANT_WATER_INDEX = 11;
    private static final int COLUMN_CUSTOM_PLANT_PH_INDEX = 12;
    private static final int COLUMN_CUSTOM_PLANT_SOILTYPE_INDEX = 13;
    private static final int COLUMN_CUSTOM_PLANT_FERTILIZE_INDEX = 14;
    private static final int COLUMN_CUSTOM_PLANT_DRAINAGE_INDEX = 15;
    private static final int COLUMN_CUSTOM_PLANT_SOWMONTHS_INDEX = 16;
    private static final int COLUMN_CUSTOM_PLANT_PLANTMONTHS_INDEX = 17;
    private static final int COLUMN_CUSTOM_PLANT_HARVESTMONTHS_INDEX = 18;
    private static final int COLUMN_CUSTOM_PLANT_HARDINESSZONES_INDEX = 19;
    private static final int COLUMN_CUSTOM_PLANT_INDOORS_INDEX = 20;
    private static final int COLUMN_CUSTOM_PLANT_OUTDOORS_INDEX = 21;
    private static final int COLUMN_CUSTOM_PLANT_LOW_TEMPERATURE_INDEX = 22;
    private static final int COLUMN_CUSTOM_PLANT_HIGH_TEMPERATURE_INDEX = 23;
    private static final int COLUMN_CUSTOM_PLANT_ANNUAL_INDEX = 24;
    private static final int COLUMN_CUSTOM_PLANT_CONTAINER_INDEX = 25;
    private static final int COLUMN_CUSTOM_PLANT_SHELTER_INDEX = 26;
    private static final int COLUMN_CUSTOM_PLANT_SELFFERTILE_INDEX = 27;
    private static final int COLUMN_CUSTOM_PLANT_FERTILITY_INDEX = 28;
    private static final int COLUMN_CUSTOM_PLANT_IMAGE_INDEX = 29;
    private static final int COLUMN_CUSTOM_PLANT_THUMBNAIL_INDEX = 30;
    private static final int COLUMN_CUSTOM_PLANT_BLOOMDAY_INDEX = 31;
    private static final int COLUMN_CUSTOM_PLANT_BLOOMMONTHS_INDEX = 32;
    private static final int COLUMN_CUSTOM_PLANT_NPK_INDEX = 33;
    private static final int COLUMN_CUSTOM_PLANT_HARDINESS_INDEX = 34;

    /**
     * Filled in by the injection call in the constructor.
     */
    @Inject
    CompanionDataSource companionDataSource;

    /**
     * Used by cursorToPlant for every row it decodes, so it must be set before any read method is
     * called.
     */
    @Inject
    CustomPlantLocalDataSource customPlantLocalDataSource;

    public CustomPlantDataSource() {
        super();
        // Injection runs right after the base constructor, so the injected fields are ready before
        // any caller can use this instance.
        Injector.component().inject(this);
    }

    /**
     * Translate a data row to a CustomPlant.
     * @param cursor A cursor pointing to a data row.
     * @return The converted CustomPlant.
     */
    private CustomPlant cursorToPlant(Cursor cursor) {
        CustomPlant customPlant = new CustomPlant();
        customPlant.setId(cursor.getLong(COLUMN_CUSTOM_PLANT_ID_INDEX));
        // The key is the row id in decimal, so id 42 gives key "42".
        customPlant.setKey(Long.toString(customPlant.getId()));
        customPlant.setBotanic(cursor.getString(COLUMN_CUSTOM_PLANT_BOTANIC_INDEX));
        customPlant.setDepth(cursor.getDouble(COLUMN_CUSTOM_PLANT_DEPTH_INDEX));
        customPlant.setHeight(cursor.getDouble(COLUMN_CUSTOM_PLANT_HEIGHT_INDEX));
        customPlant.setDistance(cursor.getDouble(COLUMN_CUSTOM_PLANT_DISTANCE_INDEX));
        customPlant.setRow(cursor.getDouble(COLUMN_CUSTOM_PLANT_ROW_INDEX));
        customPlant.setContainerDepth(cursor.getDouble(COLUMN_CUSTOM_PLANT_CONTAINERDEPTH_INDEX));
        customPlant.setGermination(cursor.getInt(COLUMN_CUSTOM_PLANT_GERMINATION_INDEX));
        customPlant.setTransplant(cursor.getInt(COLUMN_CUSTOM_PLANT_TRANSPLANT_INDEX));
        customPlant.setBloomDay(cursor.getInt(COLUMN_CUSTOM_PLANT_BLOOMDAY_INDEX));
        customPlant.setDay(cursor.getInt(COLUMN_CUSTOM_PLANT_DAYS_INDEX));
        // Flags are stored as integers and any positive value counts as true, so 1 becomes true
        // and 0 becomes false.
        customPlant.setSunny(cursor.getInt(COLUMN_CUSTOM_PLANT_SUNNY_INDEX) > 0);
        customPlant.setWaterInt(cursor.getInt(COLUMN_CUSTOM_PLANT_WATER_INDEX));
        customPlant.setpH(cursor.getDouble(COLUMN_CUSTOM_PLANT_PH_INDEX));
        customPlant.setSoilType(cursor.getInt(COLUMN_CUSTOM_PLANT_SOILTYPE_INDEX));
        customPlant.setFertilize(cursor.getInt(COLUMN_CUSTOM_PLANT_FERTILIZE_INDEX));
        customPlant.setDrainage(cursor.getInt(COLUMN_CUSTOM_PLANT_DRAINAGE_INDEX) > 0);
        // Month and zone lists are stored as text and parsed back into number lists by Converter;
        // the reverse conversion happens in renderContentValues(CustomPlant).
        customPlant.setSowMonths(Converter.convertToNumberList(cursor.getString(COLUMN_CUSTOM_PLANT_SOWMONTHS_INDEX)));
        customPlant.setPlantMonths(Converter.convertToNumberList(cursor.getString(COLUMN_CUSTOM_PLANT_PLANTMONTHS_INDEX)));
        customPlant.setBloomMonths(Converter.convertToNumberList(cursor.getString(COLUMN_CUSTOM_PLANT_BLOOMMONTHS_INDEX)));
        customPlant.setHarvestMonths(Converter.convertToNumberList(cursor.getString(COLUMN_CUSTOM_PLANT_HARVESTMONTHS_INDEX)));
        customPlant.setHardinessZones(Converter.convertToNumberList(cursor.getString(COLUMN_CUSTOM_PLANT_HARDINESSZONES_INDEX)));
        customPlant.setIndoors(cursor.getInt(COLUMN_CUSTOM_PLANT_INDOORS_INDEX) > 0);
        customPlant.setOutdoors(cursor.getInt(COLUMN_CUSTOM_PLANT_OUTDOORS_INDEX) > 0);
        customPlant.setLowTemperature(cursor.getDouble(COLUMN_CUSTOM_PLANT_LOW_TEMPERATURE_INDEX));
        customPlant.setHighTemperature(cursor.getDouble(COLUMN_CUSTOM_PLANT_HIGH_TEMPERATURE_INDEX));
        customPlant.setAnnual(cursor.getInt(COLUMN_CUSTOM_PLANT_ANNUAL_INDEX) > 0);
        customPlant.setContainer(cursor.getInt(COLUMN_CUSTOM_PLANT_CONTAINER_INDEX) > 0);
        customPlant.setShelter(cursor.getInt(COLUMN_CUSTOM_PLANT_SHELTER_INDEX) > 0);
        customPlant.setSelfFertile(cursor.getInt(COLUMN_CUSTOM_PLANT_SELFFERTILE_INDEX) > 0);
        customPlant.setFertility(cursor.getInt(COLUMN_CUSTOM_PLANT_FERTILITY_INDEX));
        customPlant.setNpk(cursor.getString(COLUMN_CUSTOM_PLANT_NPK_INDEX));
        customPlant.setHardiness(cursor.getInt(COLUMN_CUSTOM_PLANT_HARDINESS_INDEX));
        customPlant.setImage(cursor.getString(COLUMN_CUSTOM_PLANT_IMAGE_INDEX));
        customPlant.setThumbnail(cursor.getString(COLUMN_CUSTOM_PLANT_THUMBNAIL_INDEX));
        // Runs one more query per decoded row to attach the plant's local row, which may be null
        // when CustomPlantLocalDataSource finds none.
        customPlant.setCustomPlantLocal(customPlantLocalDataSource.getCustomPlantLocalForCustomPlant(customPlant.getObjectId()));

        return customPlant;
    }

    /**
     * Load custom plants which match certain conditions.
     * @param selection A condition valid for SQL query.
     * @param args Arguments for condition.
     * @return A list of custom plants which match certain conditions.
     */
    private List<CustomPlant> loadCustomPlants(String selection, String[] args) {

        List<CustomPlant> customPlants;
        Cursor cursor = null;
        readLock.lock();
        try {
            // Passing null for groupBy, having and orderBy returns matching rows in whatever order
            // SQLite yields them.
            cursor = database.query("CustomPlant", COLUMNS, selection, args, null, null, null);
            // When no row matches, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and an empty list is returned.
            cursor.moveToFirst();
            customPlants = new ArrayList<>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                customPlants.add(cursorToPlant(cursor));
                cursor.moveToNext();
            }
        } finally {
            // Runs on both success and exception, and receives null if the query itself threw
            // before assigning the cursor.
            endQuery(cursor);
        }
        return customPlants;
    }

    /**
     * Leaves out _id, so insert lets SQLite assign the row id and update never changes it.
     */
    private ContentValues renderContentValues(CustomPlant customPlant) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("botanic", customPlant.getBotanic());
        contentValues.put("depth", customPlant.getDepth());
        contentValues.put("height", customPlant.getHeight());
        contentValues.put("distance", customPlant.getDistance());
        contentValues.put("row", customPlant.getRow());
        contentValues.put("containerDepth", customPlant.getContainerDepth());
        contentValues.put("germination", customPlant.getGermination());
        contentValues.put("transplant", customPlant.getTransplant());
        contentValues.put("bloomDay", customPlant.getBloomDay());
        contentValues.put("days", customPlant.getDay());
        // Boolean values are stored by SQLite as 1 or 0, which cursorToPlant reads back through
        // its greater-than-zero checks.
        contentValues.put("sunny", customPlant.isSunny());
        contentValues.put("water", customPlant.getWater());
        contentValues.put("pH", customPlant.getpH());
        contentValues.put("soilType", customPlant.getSoilType());
        contentValues.put("fertilize", customPlant.getFertilize());
        contentValues.put("drainage", customPlant.needsDrainage());
        // Lists are flattened to text by Converter so they fit in one column; cursorToPlant parses
        // them back.
        contentValues.put("sowMonths", Converter.convertNumberListToString(customPlant.getSowMonths()));
        contentValues.put("plantMonths", Converter.convertNumberListToString(customPlant.getPlantMonths()));
        contentValues.put("bloomMonths", Converter.convertNumberListToString(customPlant.getBloomMonths()));
        contentValues.put("harvestMonths", Converter.convertNumberListToString(customPlant.getHarvestMonths()));
        contentValues.put("hardinessZones", Converter.convertNumberListToString(customPlant.getHardinessZones()));
        contentValues.put("indoors", customPlant.isIndoors());
        contentValues.put("outdoors", customPlant.isOutdoors());
        contentValues.put("lowTemperature", customPlant.getLowTemperature());
        contentValues.put("highTemperature", customPlant.getHighTemperature());
        contentValues.put("annual", customPlant.isAnnual());
        contentValues.put("container", customPlant.isContainer());
        contentValues.put("shelter", customPlant.isSheltered());
        contentValues.put("selfFertile", customPlant.isSelfFertile());
        contentValues.put("fertility", customPlant.getFertility());
        contentValues.put("npk", customPlant.getNpk());
        contentValues.put("hardiness", customPlant.getHardiness());
        contentValues.put("image", customPlant.getImage());
        contentValues.put("thumbnail", customPlant.getThumbnail());
        return contentValues;
    }

    public void delete(CustomPlant customPlant) {

        writeLock.lock();
        try {
            // Removes only the CustomPlant row with this id; rows in CustomPlantLocal pointing at
            // it are removed through CustomPlantLocalDataSource.delete.
            database.delete("CustomPlant",
                    "_id = ?",
                    new String[]{String.valueOf(customPlant.getId())});
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Returns plants that have at least one local row, sorted case-insensitively by their
     * alphabetically smallest local name.
     */
    public List<CustomPlant> getAllCustomPlants() {

        List<CustomPlant> customPlants;
        Cursor cursor = null;

        // SELECT * lists P's columns first, so cursorToPlant's positional reads of indexes 0 to 34
        // work only while the CustomPlant table keeps the COLUMNS order. The inner joins drop
        // plants without a CustomPlantLocal row, and a plant with two local rows appears twice.
        // The SI_MIN subquery gives each plant one sort name, its smallest name, and PL._id breaks
        // ties.
        String sqlQuery = "SELECT * " +
            "FROM CustomPlant P " +
                "JOIN CustomPlantLocal PL ON P._id = PL.customPlantId " +
                "JOIN (SELECT CustomPlantLocal.customPlantId, min(name) AS min_name FROM CustomPlantLocal GROUP BY CustomPlantLocal.customPlantId) SI_MIN " +
                "ON P._id = SI_MIN.customPlantId " +
            "ORDER BY SI_MIN.min_name COLLATE NOCASE, PL._id";

        readLock.lock();
        try {
            // The query has no placeholders, so an empty argument array is passed.
            cursor = database.rawQuery(sqlQuery, new String[]{});
            cursor.moveToFirst();
            customPlants = new ArrayList<>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                customPlants.add(cursorToPlant(cursor));
                cursor.moveToNext();
            }
        } finally {
            endQuery(cursor);
        }
        return customPlants;
    }

    public long getAmountOfCustomPlants() {
        // Counts every row in the table with no filter, and does so without taking the read lock.
        return DatabaseUtils.queryNumEntries(database, "CustomPlant", null, null);
    }

    /**
     * Get custom plant with a specific plant id.
     * @param id Id of the plant to return.
     * @return The plant with a specified id if a plant with such id exists; Otherwise, null.
     */
    public CustomPlant getCustomPlant(String id) {
        Cursor cursor = null;
        CustomPlant customPlant = null;
        readLock.lock();
        try{
            // The id arrives as a string and is bound as a query argument.
            cursor = database.query("CustomPlant", COLUMNS, "_id = ?", new String[]{id}, null, null, null);
            cursor.moveToFirst();
            // Only the first matching row is decoded; if none matches, null is returned.
            if (!cursor.isAfterLast()) {
                customPlant = cursorToPlant(cursor);
            }
        } finally {
            endQuery(cursor);
        }
        return customPlant;
    }

    public List<CustomPlant> getCustomPlantsBetweenDays(int minDays, int maxDays) {
        // BETWEEN is inclusive at both ends, so minDays 60 and maxDays 90 match rows whose days
        // value is 60, 90 or anything in between.
        return loadCustomPlants("days BETWEEN ? AND ?", new String[]{Integer.toString(minDays), Integer.toString(maxDays)});
    }

    /**
     * Get all custom plants with a given hardiness zone.
     * @param hardiness Hardiness zone to filter.
     * @return A list of the plants matching the given criterion.
     */
    public List<CustomPlant> getCustomPlantsForHardiness(int hardiness) {
        return loadCustomPlants("hardiness = ?", new String[]{Integer.toString(hardiness)});
    }

    /**
     * Maps the location code to a flag column: 1 selects indoors, 2 outdoors and 3 container.
     */
    public List<CustomPlant> getCustomPlantsForLocation(int locationType) {
        String column;
        switch (locationType) {
            case 1:
                column = "indoors";
                break;
            case 2:
                column = "outdoors";
                break;
            case 3:
                column = "container";
                break;
            default:
                column = null;
                break;
        }
        // Matches rows whose selected flag is stored as 1, the value SQLite stores for true.
        return loadCustomPlants(column + " = ?", new String[]{"1"});
    }

    public List<CustomPlant> getCustomPlantsForPH(int pH) {
        // Widens the whole-number pH to an inclusive window of plus or minus 0.5, so pH 6 binds
        // "5.5" and "6.5".
        return loadCustomPlants("pH BETWEEN ? AND ?", new String[]{Double.toString(pH - 0.5), Double.toString(pH + 0.5)});
    }

    public List<CustomPlant> getCustomPlantsForSoilType(int soilType) {
        return loadCustomPlants("soilType = ?", new String[]{Integer.toString(soilType)});
    }

    public List<CustomPlant> getCustomPlantsForSunny(boolean sunny) {
        // The boolean is bound as "1" or "0" to match how flags are stored.
        return loadCustomPlants("sunny = ?", new String[]{sunny ? "1" : "0"});
    }

    public List<CustomPlant> getCustomPlantsForWaterNeed(int waterInt) {
        return loadCustomPlants("water = ?", new String[]{Integer.toString(waterInt)});
    }

    public long insert(CustomPlant customPlant) {

        writeLock.lock();
        try {
            // Returns the new row id from SQLiteDatabase.insert, or -1 if the insert failed.
            return database.insert("CustomPlant", null, renderContentValues(customPlant));
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Uses the same joined query as getAllCustomPlants, keeping only plants whose smallest local
     * name starts with the search text.
     */
    public List<CustomPlant> searchCustomPlants(String searchQuery) {

        List<CustomPlant> customPlants;
        Cursor cursor = null;

        String sqlQuery = "SELECT * " +
            "FROM CustomPlant P " +
                "JOIN CustomPlantLocal PL ON P._id = PL.customPlantId " +
                "JOIN (SELECT CustomPlantLocal.customPlantId, min(name) AS min_name FROM CustomPlantLocal GROUP BY CustomPlantLocal.customPlantId) SI_MIN " +
                "ON P._id = SI_MIN.customPlantId " +
            "WHERE SI_MIN.min_name LIKE ? " +
            "ORDER BY SI_MIN.min_name COLLATE NOCASE, PL._id";

        readLock.lock();
        try {
            // Appending % turns the text into a prefix pattern, so "tom" matches a smallest name
            // of "Tomato"; SQLite's LIKE ignores case for ASCII letters, and any % or _ typed by
            // the user also acts as a wildcard.
            cursor = database.rawQuery(sqlQuery, new String[]{searchQuery + "%"});
            cursor.moveToFirst();
            customPlants = new ArrayList<>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                customPlants.add(cursorToPlant(cursor));
                cursor.moveToNext();
            }
        } finally {
            endQuery(cursor);
        }

        return customPlants;
    }

    public void update(CustomPlant customPlant) {
        writeLock.lock();
        try {
            // Rewrites every stored column of the row whose _id equals the plant's id; if no row
            // has that id, nothing changes.
            database.update("CustomPlant", renderContentValues(customPlant),
                    "_id = ?",
                    new String[]{String.valueOf(customPlant.getId())});
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Copies one row from a cursor laid out like COLUMNS into this table and returns it as a
     * CustomPlant carrying its new id.
     */
    public CustomPlant insert(Cursor cursor) {
        CustomPlant customPlant;
        writeLock.lock();
        try {
            // Decoding happens before the insert, so the returned object's lists and local row
            // come from the source cursor's values.
            customPlant = cursorToPlant(cursor);
            // The cursor overload of renderContentValues copies values straight from the cursor
            // rather than from the decoded object.
            long id = database.insert("CustomPlant", null, renderContentValues(cursor));
            // Overwrites the id copied from the source row with the one SQLite assigned here,
            // which is -1 if the insert failed.
            customPlant.setId(id);
        } finally {
            writeLock.unlock();
        }
        return customPlant;
    }

    /**
     * Builds insert values from the cursor's current row by position, leaving out _id so the
     * target table assigns a fresh one.
     */
    private ContentValues renderContentValues(Cursor cursor) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("botanic", cursor.getString(COLUMN_CUSTOM_PLANT_BOTANIC_INDEX));
        contentValues.put("depth", cursor.getDouble(COLUMN_CUSTOM_PLANT_DEPTH_INDEX));
        contentValues.put("height", cursor.getDouble(COLUMN_CUSTOM_PLANT_HEIGHT_INDEX));
        contentValues.put("distance", cursor.getDouble(COLUMN_CUSTOM_PLANT_DISTANCE_INDEX));
        contentValues.put("row", cursor.getDouble(COLUMN_CUSTOM_PLANT_ROW_INDEX));
        contentValues.put("containerDepth", cursor.getDouble(COLUMN_CUSTOM_PLANT_CONTAINERDEPTH_INDEX));
        contentValues.put("germination", cursor.getInt(COLUMN_CUSTOM_PLANT_GERMINATION_INDEX));
        contentValues.put("transplant", cursor.getInt(COLUMN_CUSTOM_PLANT_TRANSPLANT_INDEX));
        contentValues.put("bloomDay", cursor.getInt(COLUMN_CUSTOM_PLANT_BLOOMDAY_INDEX));
        contentValues.put("days", cursor.getInt(COLUMN_CUSTOM_PLANT_DAYS_INDEX));
        // Flags are normalised, so any positive stored value is written back as true.
        contentValues.put("sunny", cursor.getInt(COLUMN_CUSTOM_PLANT_SUNNY_INDEX) > 0);
        contentValues.put("water", cursor.getInt(COLUMN_CUSTOM_PLANT_WATER_INDEX));
        contentValues.put("pH", cursor.getDouble(COLUMN_CUSTOM_PLANT_PH_INDEX));
        contentValues.put("soilType", cursor.getInt(COLUMN_CUSTOM_PLANT_SOILTYPE_INDEX));
        contentValues.put("fertilize", cursor.getInt(COLUMN_CUSTOM_PLANT_FERTILIZE_INDEX));
        contentValues.put("drainage", cursor.getInt(COLUMN_CUSTOM_PLANT_DRAINAGE_INDEX) > 0);
        // List columns are copied as their stored text, without parsing, so they keep the format
        // Converter produced when they were first written.
        contentValues.put("sowMonths", cursor.getString(COLUMN_CUSTOM_PLANT_SOWMONTHS_INDEX));
        contentValues.put("plantMonths", cursor.getString(COLUMN_CUSTOM_PLANT_PLANTMONTHS_INDEX));
        contentValues.put("bloomMonths", cursor.getString(COLUMN_CUSTOM_PLANT_BLOOMMONTHS_INDEX));
        contentValues.put("harvestMonths", cursor.getString(COLUMN_CUSTOM_PLANT_HARVESTMONTHS_INDEX));
        contentValues.put("hardinessZones", cursor.getString(COLUMN_CUSTOM_PLANT_HARDINESSZONES_INDEX));
        contentValues.put("indoors", cursor.getInt(COLUMN_CUSTOM_PLANT_INDOORS_INDEX) > 0);
        contentValues.put("outdoors", cursor.getInt(COLUMN_CUSTOM_PLANT_OUTDOORS_INDEX) > 0);
        contentValues.put("lowTemperature", cursor.getDouble(COLUMN_CUSTOM_PLANT_LOW_TEMPERATURE_INDEX));
        contentValues.put("highTemperature", cursor.getDouble(COLUMN_CUSTOM_PLANT_HIGH_TEMPERATURE_INDEX));
        contentValues.put("annual", cursor.getInt(COLUMN_CUSTOM_PLANT_ANNUAL_INDEX) > 0);
        contentValues.put("container", cursor.getInt(COLUMN_CUSTOM_PLANT_CONTAINER_INDEX) > 0);
        contentValues.put("shelter", cursor.getInt(COLUMN_CUSTOM_PLANT_SHELTER_INDEX) > 0);
        contentValues.put("selfFertile", cursor.getInt(COLUMN_CUSTOM_PLANT_SELFFERTILE_INDEX) > 0);
        contentValues.put("fertility", cursor.getInt(COLUMN_CUSTOM_PLANT_FERTILITY_INDEX));
        contentValues.put("npk", cursor.getString(COLUMN_CUSTOM_PLANT_NPK_INDEX));
        contentValues.put("hardiness", cursor.getInt(COLUMN_CUSTOM_PLANT_HARDINESS_INDEX));
        contentValues.put("image", cursor.getString(COLUMN_CUSTOM_PLANT_IMAGE_INDEX));
        contentValues.put("thumbnail", cursor.getString(COLUMN_CUSTOM_PLANT_THUMBNAIL_INDEX));
        return contentValues;
    }
}
