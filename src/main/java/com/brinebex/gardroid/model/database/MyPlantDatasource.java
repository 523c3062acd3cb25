/*
 * Maps rows of the MyPlant SQLite table to MyPlant objects and back, and offers the inserts,
 * updates, deletes and filtered queries the rest of the app uses. Every row query selects the same
 * eighteen columns in the order of QUERY_COLUMNS, so one set of positional mappers, cursorToPlant
 * and renderContentValues, serves all of them. Writes hold the inherited write lock, row reads
 * hold the inherited read lock, and each read calls endQuery in a finally block. Bed links are
 * stored as a bedId and turned back into Bed objects through the injected BedDataSource. The sort
 * order of the main lists comes from preferences held by PrefsUtil.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyPlantDatasource extends BasicDataSource {
  /**
   * Column order matters: the COLUMN_*_INDEX constants below are positions in this array, so
   * adding or moving a name means renumbering them and the SELECT list in getAllMyPlantsForGarden.
   */
  public static final String[] QUERY_COLUMNS = {
    "_id",
    "name",
    "days",
    "sowDate",
    "harvestDate",
    "plantType",
    "image",
    "thumbnail",
    "parseObject",
    "transplant",
    "water",
    "lastWatered",
    "transplanted",
    "variety",
    "harvested",
    "bedId",
    "bloomDate",
    "archived"
  };

  /**
   * Positions into QUERY_COLUMNS used by the positional cursor reads; they are valid only for
   * cursors built from that array or from a SELECT with the same column order.
   */
  private static final int COLUMN_MY_PLANT_ID_INDEX = 0;
  private static final int COLUMN_MY_PLANT_NAME_INDEX = 1;
  private static final int COLUMN_MY_PLANT_DAYS_INDEX = 2;
  private static final int COLUMN_MY_PLANT_SOW_DATE_INDEX = 3;
  private static final int COLUMN_MY_PLANT_HARVEST_DATE_INDEX = 4;
  private static final int COLUMN_MY_PLANT_TYPE_INDEX = 5;
  private static final int COLUMN_MY_PLANT_IMAGE_INDEX = 6;
  private static final int COLUMN_MY_PLANT_THUMBNAIL_INDEX = 7;
  private static final int COLUMN_MY_PLANT_PARSE_OBJECT_INDEX = 8;
  private static final int COLUMN_MY_PLANT_TRANSPLANT_INDEX = 9;
  private static final int COLUMN_MY_PLANT_WATER_INDEX = 10;
  private static final int COLUMN_MY_PLANT_LAST_WATERED_INDEX = 11;
  private static final int COLUMN_MY_PLANT_TRANSPLANTED_INDEX = 12;
  private static final int COLUMN_MY_PLANT_VARIETY_INDEX = 13;
  private static final int COLUMN_MY_PLANT_HARVESTED_INDEX = 14;
  private static final int COLUMN_MY_PLANT_BED_ID_INDEX = 15;
  private static final int COLUMN_MY_PLANT_BLOOM_DATE_INDEX = 16;
  private static final int COLUMN_MY_PLANT_ARCHIVED_INDEX = 17;

  /**
   * Filled by the component in the constructor; bedDataSource resolves bedIds while rows are
   * mapped, and prefsUtil supplies the user's list sort field and direction.
   */
  @Inject BedDataSource bedDataSource;
  @Inject PrefsUtil prefsUtil;

  public MyPlantDatasource() {
    // Must complete before any other method runs, since cursorToPlant and the list queries
    // dereference the injected fields.
    Injector.component().inject(this);
  }

  /**
   * Reads the cursor's current row by position into a new MyPlant, turning the integer flag
   * columns into booleans with a greater-than-zero test. A positive bedId triggers a separate
   * BedDataSource lookup for each row mapped, so list queries issue one extra lookup per plant
   * that has a bed.
   */
  private MyPlant cursorToPlant(Cursor cursor) {
    MyPlant plant = new MyPlant();

    plant.setId(cursor.getLong(COLUMN_MY_PLANT_ID_INDEX));
    plant.setName(cursor.getString(COLUMN_MY_PLANT_NAME_INDEX));
    plant.setDays(cursor.getInt(COLUMN_MY_PLANT_DAYS_INDEX));
    plant.setSowDate(cursor.getLong(COLUMN_MY_PLANT_SOW_DATE_INDEX));
    plant.setHarvestDate(cursor.getLong(COLUMN_MY_PLANT_HARVEST_DATE_INDEX));
    plant.setPlantType(cursor.getInt(COLUMN_MY_PLANT_TYPE_INDEX));
    plant.setImage(cursor.getString(COLUMN_MY_PLANT_IMAGE_INDEX));
    plant.setThumbnail(cursor.getString(COLUMN_MY_PLANT_THUMBNAIL_INDEX));
    plant.setParseObject(cursor.getString(COLUMN_MY_PLANT_PARSE_OBJECT_INDEX));

    plant.setTransplant(cursor.getInt(COLUMN_MY_PLANT_TRANSPLANT_INDEX));
    plant.setWater(cursor.getInt(COLUMN_MY_PLANT_WATER_INDEX));

    plant.setLastWatered(cursor.getLong(COLUMN_MY_PLANT_LAST_WATERED_INDEX));
    plant.setTransplanted(cursor.getInt(COLUMN_MY_PLANT_TRANSPLANTED_INDEX) > 0);
    plant.setVariety(cursor.getString(COLUMN_MY_PLANT_VARIETY_INDEX));
    plant.setHarvested(cursor.getInt(COLUMN_MY_PLANT_HARVESTED_INDEX) > 0);

    // A bedId of zero or less leaves the plant's bed unset; for example, bedId 7 is passed to
    // getBed as the string "7".
    if (cursor.getLong(COLUMN_MY_PLANT_BED_ID_INDEX) > 0) plant.setBed(bedDataSource.getBed(Long.toString(cursor.getLong(COLUMN_MY_PLANT_BED_ID_INDEX))));

    plant.setBloomDate(cursor.getLong(COLUMN_MY_PLANT_BLOOM_DATE_INDEX));
    plant.setArchived(cursor.getInt(COLUMN_MY_PLANT_ARCHIVED_INDEX) > 0);

    return plant;
  }

  /**
   * Same mapping as the single-argument version, but attaches the given bed instead of looking it
   * up, which avoids the per-row lookup when the caller already knows every row belongs to that
   * bed.
   */
  private MyPlant cursorToPlant(Cursor cursor, Bed bed) {
    MyPlant plant = new MyPlant();

    plant.setId(cursor.getLong(COLUMN_MY_PLANT_ID_INDEX));
    plant.setName(cursor.getString(COLUMN_MY_PLANT_NAME_INDEX));
    plant.setDays(cursor.getInt(COLUMN_MY_PLANT_DAYS_INDEX));
    plant.setSowDate(cursor.getLong(COLUMN_MY_PLANT_SOW_DATE_INDEX));
    plant.setHarvestDate(cursor.getLong(COLUMN_MY_PLANT_HARVEST_DATE_INDEX));
    plant.setPlantType(cursor.getInt(COLUMN_MY_PLANT_TYPE_INDEX));
    plant.setImage(cursor.getString(COLUMN_MY_PLANT_IMAGE_INDEX));
    plant.setThumbnail(cursor.getString(COLUMN_MY_PLANT_THUMBNAIL_INDEX));
    plant.setParseObject(cursor.getString(COLUMN_MY_PLANT_PARSE_OBJECT_INDEX));

    plant.setTransplant(cursor.getInt(COLUMN_MY_PLANT_TRANSPLANT_INDEX));
    plant.setWater(cursor.getInt(COLUMN_MY_PLANT_WATER_INDEX));

    plant.setLastWatered(cursor.getLong(COLUMN_MY_PLANT_LAST_WATERED_INDEX));
    plant.setTransplanted(cursor.getInt(COLUMN_MY_PLANT_TRANSPLANTED_INDEX) > 0);
    plant.setVariety(cursor.getString(COLUMN_MY_PLANT_VARIETY_INDEX));
    plant.setHarvested(cursor.getInt(COLUMN_MY_PLANT_HARVESTED_INDEX) > 0);

    plant.setBed(bed);

    plant.setBloomDate(cursor.getLong(COLUMN_MY_PLANT_BLOOM_DATE_INDEX));
    plant.setArchived(cursor.getInt(COLUMN_MY_PLANT_ARCHIVED_INDEX) > 0);

    return plant;
  }

  // sortBy: 0 = name, 1 = sow date, 2 = insertion order, 3 = harvest date
  private String getOrderBy(int sortBy, boolean isAsc) {
    // Builds the ORDER BY clause, with the same direction applied to every key. For example,
    // sortBy 1 with isAsc false yields "sowDate DESC", and sortBy 0 with isAsc true sorts by name,
    // then variety, both ascending under the UNICODE collator. Any sortBy outside 0 to 3 falls
    // back to the name ordering.
    String order = "";
    if (isAsc) {
      order = " ASC";
    } else {
      order = " DESC";
    }

    switch (sortBy) {
      case 0:
        // Name and _id carry the table prefix so the clause stays unambiguous when reused in the
        // joined query of getAllMyPlantsForGarden; variety breaks ties between plants that share a
        // name.
        return "MyPlant.name COLLATE UNICODE" + order + ", variety COLLATE UNICODE" + order;
      case 1:
        return "sowDate" + order;
      case 2:
        return "MyPlant._id" + order;
      case 3:
        return "harvestDate" + order;
      default:
        return "MyPlant.name COLLATE UNICODE" + order + ", variety COLLATE UNICODE" + order;
    }
  }

  /**
   * Builds the column values for insert and update from a MyPlant and leaves out _id, so inserts
   * get a new row id and updates never change the key. Booleans are put as Boolean values, which
   * Android stores as 1 or 0 and cursorToPlant reads back with a greater-than-zero test.
   */
  private ContentValues renderContentValues(MyPlant myPlant) {
    ContentValues cv = new ContentValues();

    cv.put("name", myPlant.getName());
    cv.put("days", myPlant.getDays());
    cv.put("sowDate", myPlant.getSowDate());
    cv.put("harvestDate", myPlant.getHarvestDate());
    cv.put("plantType", myPlant.getPlantType());
    cv.put("image", myPlant.getImage());
    cv.put("thumbnail", myPlant.getThumbnail());
    cv.put("parseObject", myPlant.getParseObject());
    cv.put("transplant", myPlant.getTransplant());
    cv.put("water", myPlant.getWater());

    cv.put("lastWatered", myPlant.getLastWatered());
    cv.put("transplanted", myPlant.isTransplanted());
    cv.put("variety", myPlant.getVariety());
    cv.put("harvested", myPlant.isHarvested());

    // Only a bed with a positive id is linked. A null bed, or one with an id of 0 or less, writes
    // NULL, which is what the bedId IS NULL filters below select.
    if (myPlant.getBed() != null && myPlant.getBed().getId() > 0) {
      cv.put("bedId", myPlant.getBed().getId());
    } else {
      cv.putNull("bedId");
    }

    cv.put("bloomDate", myPlant.getBloomDate());
    cv.put("archived", myPlant.isArchived());

    return cv;
  }

  /**
   * Copies every column except _id from the cursor's current row, so the copy stored by
   * insert(Cursor) gets a fresh id; bedId is copied only when positive and is NULL otherwise.
   */
  private ContentValues renderContentValues(Cursor cursor) {
    ContentValues cv = new ContentValues();

    cv.put("name", cursor.getString(COLUMN_MY_PLANT_NAME_INDEX));
    cv.put("days", cursor.getInt(COLUMN_MY_PLANT_DAYS_INDEX));
    cv.put("sowDate", cursor.getLong(COLUMN_MY_PLANT_SOW_DATE_INDEX));
    cv.put("harvestDate", cursor.getLong(COLUMN_MY_PLANT_HARVEST_DATE_INDEX));
    cv.put("plantType", cursor.getInt(COLUMN_MY_PLANT_TYPE_INDEX));
    cv.put("image", cursor.getString(COLUMN_MY_PLANT_IMAGE_INDEX));
    cv.put("thumbnail", cursor.getString(COLUMN_MY_PLANT_THUMBNAIL_INDEX));
    cv.put("parseObject", cursor.getString(COLUMN_MY_PLANT_PARSE_OBJECT_INDEX));
    cv.put("transplant", cursor.getInt(COLUMN_MY_PLANT_TRANSPLANT_INDEX));
    cv.put("water", cursor.getInt(COLUMN_MY_PLANT_WATER_INDEX));

    cv.put("lastWatered", cursor.getLong(COLUMN_MY_PLANT_LAST_WATERED_INDEX));
    cv.put("transplanted", cursor.getInt(COLUMN_MY_PLANT_TRANSPLANTED_INDEX) > 0);
    cv.put("variety", cursor.getString(COLUMN_MY_PLANT_VARIETY_INDEX));
    cv.put("harvested", cursor.getInt(COLUMN_MY_PLANT_HARVESTED_INDEX) > 0);

    if (cursor.getInt(COLUMN_MY_PLANT_BED_ID_INDEX) > 0) {
      cv.put("bedId", cursor.getInt(COLUMN_MY_PLANT_BED_ID_INDEX));
    } else {
      cv.putNull("bedId");
    }

    cv.put("bloomDate", cursor.getLong(COLUMN_MY_PLANT_BLOOM_DATE_INDEX));
    cv.put("archived", cursor.getInt(COLUMN_MY_PLANT_ARCHIVED_INDEX) > 0);

    return cv;
  }

  /**
   * Same copy as above, then replaces bedId with the given value, overriding either the copied id
   * or the NULL.
   */
  private ContentValues renderContentValues(Cursor cursor, long bedId) {
    ContentValues cv = renderContentValues(cursor);
    cv.put("bedId", bedId);
    return cv;
  }

  /**
   * Returns the new row id from SQLiteDatabase.insert, which is -1 if the insert failed.
   */
  public long insert(MyPlant myPlant) {
    writeLock.lock();
    try {
      long id = database.insert("MyPlant", null, renderContentValues(myPlant));
      return id;
    } finally {
      writeLock.unlock();
    }
  }

  /**
   * Copies the cursor's current row into the table and returns a MyPlant built from that row but
   * carrying the new id, or -1 on failure. The cursor must already sit on a row; this method
   * neither moves nor closes it.
   */
  public MyPlant insert(Cursor cursor) {
    MyPlant myPlant;
    writeLock.lock();
    try {
      myPlant = cursorToPlant(cursor);
      long id = database.insert("MyPlant", null, renderContentValues(cursor));
      myPlant.setId(id);
    } finally {
      writeLock.unlock();
    }
    return myPlant;
  }

  /**
   * Like insert(Cursor), but the stored row is linked to the bedId argument whatever the cursor's
   * own bedId column holds.
   */
  public MyPlant insert(Cursor cursor, long bedId) {
    MyPlant myPlant;
    writeLock.lock();
    try {
      myPlant = cursorToPlant(cursor);
      long id = database.insert("MyPlant", null, renderContentValues(cursor, bedId));
      myPlant.setId(id);
    } finally {
      writeLock.unlock();
    }
    return myPlant;
  }

  /**
   * Overwrites all mapped columns of the row whose _id equals the plant's id; if no row has that
   * id, nothing changes.
   */
  public void update(MyPlant myPlant) {
    writeLock.lock();
    try {
      database.update("MyPlant", renderContentValues(myPlant), "_id = ?", new String[]{ String.valueOf(myPlant.getId()) });
    } finally {
      writeLock.unlock();
    }
  }

  /**
   * Removes the row whose _id matches the plant's id; the id is a long, so it is written straight
   * into the WHERE clause instead of bound.
   */
  public void delete(MyPlant myPlant) {
    writeLock.lock();
    try {
      database.delete("MyPlant", "_id = " + myPlant.getId(), null);
    } finally {
      writeLock.unlock();
    }
  }

  /**
   * Looks up one plant by its _id given as a string. It returns null when no row matches, because
   * moveToFirst on an empty cursor leaves it after the last row.
   */
  public MyPlant getMyPlant(String id) {
    MyPlant myPlant = null;
    readLock.lock();
    Cursor cursor = null;
    try {
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "_id = ?",
        new String[]{ id },
        null,
        null,
        null);
      cursor.moveToFirst();
      if (!cursor.isAfterLast()) {
        myPlant = cursorToPlant(cursor);
      }
    } finally {
      // endQuery is reached even when the query or the row mapping throws.
      endQuery(cursor);
    }
    return myPlant;
  }

  /**
   * Returns every unarchived plant, counting a NULL archived value as unarchived, ordered by the
   * sort field and direction saved in preferences.
   */
  public List<MyPlant> getAllMyPlants() {
    List<MyPlant> plants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      String orderBy = getOrderBy(prefsUtil.getMyPlantSortOrder(), prefsUtil.isMyPlantSortOrderAscending());
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "archived = ? OR archived IS NULL",
        new String[]{ Integer.toString(0) },
        null,
        null,
        orderBy);
      cursor.moveToFirst();
      // Sized to the row count so the list does not grow while filling; an empty result still
      // returns an empty list, not null.
      plants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        plants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return plants;
  }

  /**
   * Returns only rows with archived = 1, sorted by name ascending whatever the sort preferences
   * say.
   */
  public List<MyPlant> getArchivedMyPlants() {
    List<MyPlant> plants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "archived = ?",
        new String[]{ Integer.toString(1) },
        null,
        null,
        "name ASC");
      cursor.moveToFirst();
      plants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        plants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return plants;
  }

  /**
   * Returns the unarchived plants whose bed belongs to the given garden, plus every unarchived
   * plant with no bed.
   */
  public List<MyPlant> getAllMyPlantsForGarden(String gardenId) {
    List<MyPlant> plants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      String orderBy = getOrderBy(prefsUtil.getMyPlantSortOrder(), prefsUtil.isMyPlantSortOrderAscending());
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        null,
        null,
        null,
        null,
        orderBy);
      cursor.close();
      // The SELECT list repeats QUERY_COLUMNS in the same order with table prefixes, because
      // cursorToPlant reads by position. The LEFT JOINs keep bedless rows: with bedId NULL, the
      // Bed and Garden columns are NULL and the OR clause admits them. A plant whose bedId names
      // no existing bed is dropped, since Garden._id is NULL and bedId is not. orderBy is appended
      // as text, while gardenId and the archived flag are bound.
      cursor = database.rawQuery(
        "SELECT MyPlant._id, MyPlant.name, MyPlant.days, MyPlant.sowDate, MyPlant.harvestDate, MyPlant.plantType, " +
                "MyPlant.image, MyPlant.thumbnail, MyPlant.parseObject, MyPlant.transplant, MyPlant.water, " +
                "MyPlant.lastWatered, MyPlant.transplanted, MyPlant.variety, MyPlant.harvested, MyPlant.bedId, " +
                "MyPlant.bloomDate, MyPlant.archived" +
                " FROM MyPlant" +
                " LEFT JOIN Bed ON Bed._id = MyPlant.bedId" +
                " LEFT JOIN Garden ON Garden._id = Bed.gardenId" +
                " WHERE (Garden._id = ? OR MyPlant.bedId IS NULL)" +
                " AND (archived = ? OR archived IS NULL)" +
                " ORDER BY " + orderBy + ";",
        new String[]{ gardenId, Integer.toString(0) });
      cursor.moveToFirst();
      plants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        plants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return plants;
  }

  /**
   * Returns the unarchived plants with a NULL bedId, sorted by name.
   */
  public List<MyPlant> getMyPlantsWithoutBed() {
    List<MyPlant> plants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "bedId IS NULL AND (archived = ? OR archived IS NULL)",
        new String[]{ Integer.toString(0) },
        null,
        null,
        "name ASC");
      cursor.moveToFirst();
      plants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        plants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return plants;
  }

  /**
   * Prefix search by name among plants with a NULL bedId: "tom" becomes the pattern "tom%" and
   * matches "Tomato", since SQLite LIKE ignores ASCII case by default. The filter has no archived
   * condition, so archived bedless plants match too. A % or _ inside the query acts as a wildcard.
   */
  public List<MyPlant> searchMyPlantsWithoutBed(String query) {
    List<MyPlant> plants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "bedId IS NULL AND name LIKE ?",
        new String[]{ query + "%" },
        null,
        null,
        "name ASC");
      cursor.moveToFirst();
      plants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        plants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return plants;
  }

  /**
   * Same prefix search, limited to rows whose bedId equals the bed's id; each match still resolves
   * its bed through the lookup in cursorToPlant.
   */
  public List<MyPlant> searchMyPlantsForBed(String query, Bed bed) {
    List<MyPlant> plants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "bedId = ? AND name LIKE ?",
        new String[]{ Long.toString(bed.getId()), query + "%" },
        null,
        null,
        "name ASC");
      cursor.moveToFirst();
      plants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        plants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return plants;
  }

  /**
   * Counts all rows in the table, archived ones included.
   */
  public long getAmountOfMyPlants() {
    return DatabaseUtils.queryNumEntries(database, "MyPlant");
  }

  /**
   * Returns every plant, archived or not, whose parseObject column equals plantId, in no set order
   * since no ORDER BY is given.
   */
  public List<MyPlant> getAllMyPlantsWithPlantId(String plantId) {
    List<MyPlant> myPlants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "parseObject = ?",
        new String[]{ plantId },
        null,
        null,
        null);
      cursor.moveToFirst();
      myPlants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        myPlants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return myPlants;
  }

  /**
   * Returns the unarchived plants in one bed, ordered by the caller's sortBy and isAsc rather than
   * by preferences. The two-argument cursorToPlant reuses the given bed object for every row.
   */
  public List<MyPlant> getMyPlantsForBed(Bed bed, int sortBy, boolean isAsc) {
    List<MyPlant> myPlants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      String orderBy = getOrderBy(sortBy, isAsc);
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "bedId = ? AND (archived = ? OR archived IS NULL)",
        new String[]{ Long.toString(bed.getId()), Integer.toString(0) },
        null,
        null,
        orderBy);
      cursor.moveToFirst();
      myPlants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        myPlants.add(cursorToPlant(cursor, bed));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return myPlants;
  }

  /**
   * Selects plants whose thumbnail matches a fixed storage URL prefix under a thumbnails path and
   * contains .jpg somewhere after it; the % wildcards let any file name and any trailing query
   * string match.
   */
  public List<MyPlant> getMyPlantsWithJpgThumb() {
    List<MyPlant> myPlants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "thumbnail LIKE 'https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/thumbnails%.jpg%'",
        null,
        null,
        null,
        null);
      cursor.moveToFirst();
      myPlants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        myPlants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return myPlants;
  }

  /**
   * Returns plants, archived or not, that have NULL in the image column, the thumbnail column, or
   * both.
   */
  public List<MyPlant> getMyPlantsWithoutImages() {
    List<MyPlant> myPlants = new ArrayList<>();
    readLock.lock();
    Cursor cursor = null;
    try {
      cursor = database.query(
        "MyPlant",
        QUERY_COLUMNS,
        "image IS NULL OR thumbnail IS NULL",
        null,
        null,
        null,
        null);
      cursor.moveToFirst();
      myPlants = new ArrayList<>(cursor.getCount());
      while (!cursor.isAfterLast()) {
        myPlants.add(cursorToPlant(cursor));
        cursor.moveToNext();
      }
    } finally {
      endQuery(cursor);
    }
    return myPlants;
  }
}
