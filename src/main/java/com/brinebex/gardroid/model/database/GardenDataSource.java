/*
 * Maps rows of the Garden table (_id, name, height, width) to Garden objects and writes them back,
 * either from a Garden or straight from another cursor's current row. Writes run under the
 * inherited write lock, and reads run under the read lock with endQuery in finally. Neither
 * ContentValues builder includes _id, so inserts get a database-assigned id and updates leave the
 * key as it is.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Garden;

import java.util.ArrayList;
import java.util.List;

public class GardenDataSource extends BasicDataSource {

	public static final String[] COLUMNS = {
			"_id", 
			"name", 
			"height", 
			"width"};
	
	/**
	 * Runs Dagger injection on this instance as part of construction.
	 */
	public GardenDataSource() {
		Injector.component().inject(this);
	}

	private Garden cursorToGarden(Cursor cursor) {
		Garden garden = new Garden();
		garden.setId(cursor.getLong(COLUMN_GARDEN_ID_INDEX));
		garden.setName(cursor.getString(COLUMN_GARDEN_NAME_INDEX));
		garden.setHeight(cursor.getInt(COLUMN_GARDEN_HEIGHT_INDEX));
		garden.setWidth(cursor.getInt(COLUMN_GARDEN_WIDTH_INDEX));
		return garden;
	}
	
	private ContentValues renderContentValues(Garden garden) {
		ContentValues values = new ContentValues();
		values.put("name", garden.getName());
		values.put("height", garden.getHeight());
		values.put("width", garden.getWidth());
		
		return values;
	}

	public long insert(Garden garden) {
		writeLock.lock();
		try {
			return database.insert(
					"Garden", 
					null, 
					renderContentValues(garden));
		} finally {
			writeLock.unlock();
		}
	}
	
	public void delete(Garden garden) {
		writeLock.lock();
		try {
			database.delete(
					"Garden",
					"_id = ?", 
					new String[] { String.valueOf(garden.getId())});
		} finally {
			writeLock.unlock();
		}		
	}
	
	public void update(Garden garden) {
		writeLock.lock();
		try {
			database.update(
					"Garden",
					renderContentValues(garden),
					"_id = ?",
					new String[] {String.valueOf(garden.getId())});
		} finally {
			writeLock.unlock();
		}
	}
	

	
	public List<Garden> getGardens() {
		readLock.lock();		
		Cursor cursor = null;

		try {
			// Sorted by name ascending with Android SQLite's UNICODE collation, so names follow
			// Unicode collation rules rather than raw byte comparison.
			cursor = database.query(
					"Garden", 
					COLUMNS, 
					null, 
					null,
					null, 
					null, 
					"name COLLATE UNICODE ASC");
			cursor.moveToFirst();

			List<Garden> gardens = new ArrayList<Garden>(cursor.getCount());
			while (!cursor.isAfterLast()) {
				gardens.add(cursorToGarden(cursor));
				cursor.moveToNext();
			}
			return gardens;
		} finally {
			endQuery(cursor);
		}
	}
	
	/**
	 * Takes the id as a string for the selection argument; returns null when no row matches,
	 * because isAfterLast is true on an empty cursor.
	 */
	public Garden getGarden(String id) {
		readLock.lock();
		Cursor cursor = null;

		try {
			Garden garden = null;
			cursor = database.query(
					"Garden", 
					COLUMNS, 
					"_id = ?", 
					new String[] { id}, 
					null, 
					null, 
					null);
			cursor.moveToFirst();

			if (!cursor.isAfterLast()) {
				garden = cursorToGarden(cursor);
			}
			
			return garden;
		} finally { 
			endQuery(cursor);
		}
	}
	
	public static final int COLUMN_GARDEN_ID_INDEX = 0;
	private static final int COLUMN_GARDEN_NAME_INDEX = 1;
	private static final int COLUMN_GARDEN_HEIGHT_INDEX = 2;
	private static final int COLUMN_GARDEN_WIDTH_INDEX = 3;

	private ContentValues renderContentValues(Cursor cursor) {
		ContentValues values = new ContentValues();
		values.put("name", cursor.getString(COLUMN_GARDEN_NAME_INDEX));
		values.put("height", cursor.getInt(COLUMN_GARDEN_HEIGHT_INDEX));
		values.put("width", cursor.getInt(COLUMN_GARDEN_WIDTH_INDEX));
		return values;
	}

	/**
	 * Copies another cursor's current row in as a new garden. The cursor's own _id is dropped, so
	 * the returned Garden carries the id from insert: a source row with _id 7 inserted as row 12
	 * returns a Garden with id 12 and the cursor's name, height and width.
	 */
	public Garden insert(Cursor cursor) {
		writeLock.lock();
		Garden garden;
		try {
			garden = cursorToGarden(cursor);			
			garden.setId(database.insert(
					"Garden",
					null, 
					renderContentValues(cursor)));
		} finally {
			writeLock.unlock();
		}		
		return garden;
	}
	
	/**
	 * Keyed on the source cursor's own _id, so it changes a row only when this table already holds
	 * that id. The returned Garden is built from the cursor, not re-read from the table.
	 */
	public Garden update(Cursor cursor) {
		writeLock.lock();
		Garden garden;
		try {
			garden = cursorToGarden(cursor);
			database.update(
					"Garden", 
					renderContentValues(cursor), 
					"_id = ?",
					new String[]{String.valueOf(cursor.getLong(COLUMN_GARDEN_ID_INDEX))});
		} finally {
			writeLock.unlock();
		}		
		return garden;
	}


}
