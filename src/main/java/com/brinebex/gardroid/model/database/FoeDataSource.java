/*
 * Stores foe links between plants in the Foe table. Each row has one source column per plant
 * category (vegetable, herb, fruit, flower, custom plant) and a matching set of target columns,
 * all read as strings. CustomFoe objects are turned into ContentValues for insert and update, and
 * cursorToFoe rebuilds them from cursors for the list queries. Writes hold the inherited write
 * lock, and reads hold the inherited read lock with endQuery called in finally.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomFoe;
import com.brinebex.gardroid.model.pojo.CustomPlant;

import java.util.ArrayList;
import java.util.List;

public class FoeDataSource extends BasicDataSource {
	
	public static final String[] COLUMNS = {
			"_id",
			"fromVegetable", 
			"fromHerb", 
			"fromFruit", 
			"fromFlower",
			"fromCustomPlant",
			"toVegetable",
			"toHerb",
			"toFruit",
			"toFlower",
			"toCustomPlant"};

	/**
	 * Public, so callers can map their own cursors. It reads by position, so the cursor must carry
	 * the eleven columns in COLUMNS order, for example from a query projected with COLUMNS.
	 */
	public CustomFoe cursorToFoe(Cursor cursor) {
		CustomFoe foe = new CustomFoe();
		foe.setId(cursor.getLong(COLUMN_COMPANION_ID_INDEX));
		foe.setFromVegetable(cursor.getString(COLUMN_COMPANION_FROM_VEGETABLE_INDEX));
		foe.setFromHerb(cursor.getString(COLUMN_COMPANION_FROM_HERB_INDEX));
		foe.setFromFruit(cursor.getString(COLUMN_COMPANION_FROM_FRUIT_INDEX));
		foe.setFromFlower(cursor.getString(COLUMN_COMPANION_FROM_FLOWER_INDEX));
		foe.setFromCustomPlant(cursor.getString(COLUMN_COMPANION_FROM_CUSTOM_PLANT_INDEX));
		foe.setToVegetable(cursor.getString(COLUMN_COMPANION_TO_VEGETABLE_INDEX));
		foe.setToHerb(cursor.getString(COLUMN_COMPANION_TO_HERB_INDEX));
		foe.setToFruit(cursor.getString(COLUMN_COMPANION_TO_FRUIT_INDEX));
		foe.setToFlower(cursor.getString(COLUMN_COMPANION_TO_FLOWER_INDEX));
		foe.setToCustomPlant(cursor.getString(COLUMN_COMPANION_TO_CUSTOM_PLANT_INDEX));

		return foe;
	}

	/**
	 * Leaves out _id, so insert lets the database assign the row id and update never changes the
	 * key named in its where clause.
	 */
	private ContentValues renderContentValues(CustomFoe foe) {
		ContentValues values = new ContentValues();
		values.put(COLUMNS[COLUMN_COMPANION_FROM_VEGETABLE_INDEX] , foe.getFromVegetable());
		values.put(COLUMNS[COLUMN_COMPANION_FROM_HERB_INDEX] , foe.getFromHerb());
		values.put(COLUMNS[COLUMN_COMPANION_FROM_FRUIT_INDEX] , foe.getFromFruit());
		values.put(COLUMNS[COLUMN_COMPANION_FROM_FLOWER_INDEX] , foe.getFromFlower());
		values.put(COLUMNS[COLUMN_COMPANION_FROM_CUSTOM_PLANT_INDEX] , foe.getFromCustomPlant());
		values.put(COLUMNS[COLUMN_COMPANION_TO_VEGETABLE_INDEX] , foe.getToVegetable());
		values.put(COLUMNS[COLUMN_COMPANION_TO_HERB_INDEX] , foe.getToHerb());
		values.put(COLUMNS[COLUMN_COMPANION_TO_FRUIT_INDEX] , foe.getToFruit());
		values.put(COLUMNS[COLUMN_COMPANION_TO_FLOWER_INDEX] , foe.getToFlower());
		values.put(COLUMNS[COLUMN_COMPANION_TO_CUSTOM_PLANT_INDEX] , foe.getToCustomPlant());

		return values;
	}
	
	public long insert(CustomFoe foe) {
		writeLock.lock();
		try {
			// Passes back whatever database.insert reports for the new row; callers can keep it as
			// the foe's id for a later update or delete.
			return database.insert(
					"Foe", 
					null, 
					renderContentValues(foe));
		} finally {
			writeLock.unlock();
		}
	}
	
	public void update(CustomFoe foe) {
		writeLock.lock();
		try {
			database.update(
					"Foe",
					renderContentValues(foe),
					COLUMNS[COLUMN_COMPANION_ID_INDEX] + " = ?",
					new String[] {String.valueOf(foe.getId())});
		} finally {
			writeLock.unlock();
		}
	}
	
	public void delete(CustomFoe foe) {
		writeLock.lock();
		try {
			database.delete(
					"Foe",
					COLUMNS[COLUMN_COMPANION_ID_INDEX] + " = ?", 
					new String[] { String.valueOf(foe.getId())});
		} finally {
			writeLock.unlock();
		}		
	}
	
	/**
	 * Removes only rows where this plant is the source; rows that name it as a target stay. The
	 * plant's id is turned into text to match the string columns.
	 */
	public void deleteFoes(CustomPlant customPlant) {
		writeLock.lock();
		try {
			database.delete(
					"Foe",
					COLUMNS[COLUMN_COMPANION_FROM_CUSTOM_PLANT_INDEX] + " = ?", 
					new String[] { String.valueOf(customPlant.getId())});
		} finally {
			writeLock.unlock();
		}
	}
	
	/**
	 * Clears the plant from both sides: first rows where it is the source, then rows where it is
	 * the target. Both deletes run while one write lock is held, so no other writer using that
	 * lock sees the state between them.
	 */
	public void deleteLinkedFoes(String customPlant) {
		writeLock.lock();
		try {
			database.delete(
					"Foe",
					COLUMNS[COLUMN_COMPANION_FROM_CUSTOM_PLANT_INDEX] + " = ?",
					new String[] { customPlant});
			database.delete(
					"Foe",
					COLUMNS[COLUMN_COMPANION_TO_CUSTOM_PLANT_INDEX] + " = ?",
					new String[] { customPlant});
		} finally {
			writeLock.unlock();
		}
	}
	
	/**
	 * Filters only on the source custom-plant column, so foes recorded in the other direction are
	 * not returned. Each CustomFoe goes into the list as a Companion.
	 */
	public List<Companion> getFoes(String plantId) {		
		readLock.lock();
		Cursor cursor = null;

		try {
			cursor = database.query(
					"Foe", 
					COLUMNS, 
					COLUMNS[COLUMN_COMPANION_FROM_CUSTOM_PLANT_INDEX] + " = ?", 
					new String[] { plantId },
					null, 
					null, 
					null);
			cursor.moveToFirst();
			List<Companion> foes = new ArrayList<Companion>(cursor.getCount());

			while (!cursor.isAfterLast()) {
				foes.add(cursorToFoe(cursor));
				cursor.moveToNext();
			}
			return foes;
		} finally {
			endQuery(cursor);
		}
	}
	
	/**
	 * Unfiltered and unordered, so rows come back in whatever order the database yields.
	 */
	public List<CustomFoe> getAllFoes() {
		readLock.lock();
		Cursor cursor = null;

		try {
			cursor = database.query(
					"Foe", 
					COLUMNS, 
					null, 
					null,
					null, 
					null, 
					null);
			cursor.moveToFirst();

			List<CustomFoe> customFoes = new ArrayList<CustomFoe>(cursor.getCount());
			while (!cursor.isAfterLast()) {
				customFoes.add(cursorToFoe(cursor));
				cursor.moveToNext();
			}
			return customFoes;
		} finally {
			endQuery(cursor);
		}
	}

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

}
