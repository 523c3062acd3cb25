/*
 * Maps rows of the Favourite table, a text _id and an integer plantType, to Favourite objects and
 * back. Reads take the inherited read lock and call endQuery in a finally block. Writes take the
 * inherited write lock and release it in finally, so a thrown database error still unlocks. The
 * index constants at the bottom must match the order of COLUMNS, because queries project exactly
 * that array.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.brinebex.gardroid.model.pojo.Favourite;

import java.util.ArrayList;
import java.util.List;

public class FavouriteDataSource extends BasicDataSource {

	public static final String[] COLUMNS = {
			"_id", 
			"plantType"	
			};
	
	public FavouriteDataSource() {
	}
	
	/**
	 * Reads by position, so the cursor must be projected with COLUMNS or in the same order; the id
	 * is read as text.
	 */
	private Favourite cursorToFavourite(Cursor cursor) {
		Favourite favourite = new Favourite();
		
		favourite.setId(cursor.getString(COLUMN_FAVOURITE_ID_INDEX));
		favourite.setPlantType(cursor.getInt(COLUMN_FAVOURITE_PLANT_TYPE_INDEX));
		
		return favourite;
		
	}

	
	private ContentValues renderContentValues(Favourite favourite) {
		ContentValues values = new ContentValues();
		values.put(COLUMNS[COLUMN_FAVOURITE_ID_INDEX], favourite.getId());
		values.put(COLUMNS[COLUMN_FAVOURITE_PLANT_TYPE_INDEX], favourite.getPlantType());
		
		return values;
	}
	
	public void deleteFavourite(String id) {
		writeLock.lock();
		try {
			database.delete(
					"Favourite",
					COLUMNS[COLUMN_FAVOURITE_ID_INDEX] + " = ?", 
					new String[] { String.valueOf(id)});
		} finally {
			writeLock.unlock();
		}
	}
	
	/**
	 * Returns null when no row has this id: on an empty cursor moveToFirst leaves it after the
	 * last row, so the check below skips mapping. Only the first match is mapped.
	 */
	public Favourite getFavourite(String id) {
		readLock.lock();
		Cursor cursor = null;

		try {
			Favourite favourite = null;
			cursor = database.query(
					"Favourite", 
					COLUMNS, 
					COLUMNS[COLUMN_FAVOURITE_ID_INDEX] + " = ?", 
					new String[] { id}, 
					null, 
					null, 
					null);
			cursor.moveToFirst();

			if (!cursor.isAfterLast()) {
				favourite = cursorToFavourite(cursor);
			}
			
			return favourite;
		} finally {
			// Runs in finally, so it is reached even when the query throws; this method has no
			// other release of the read lock taken above.
			endQuery(cursor);
		}
		}

	public List<Favourite> findAll() {
		readLock.lock();
		Cursor cursor = null;

		try {
			cursor = database.query(
					"Favourite", 
					COLUMNS, 
					null, 
					null, 
					null, 
					null, 
					null);
			cursor.moveToFirst();

			List<Favourite> favourites = new ArrayList<Favourite>(cursor.getCount());
			while (!cursor.isAfterLast()) {
				favourites.add(cursorToFavourite(cursor));
				cursor.moveToNext();
			}
			
			return favourites;
		} finally {
			endQuery(cursor);
		}
	}

	public Favourite insert(Favourite favourite) {
		writeLock.lock();
		try {
			database.insert(
					"Favourite", 
					null, 
					renderContentValues(favourite));
		} finally {
			writeLock.unlock();
		}	
		
		return favourite;
	}

	/**
	 * Reads the source cursor at raw positions 0 and 1, so that cursor must hold _id first and
	 * plantType second, whatever projection it came from.
	 */
	private ContentValues renderContentValues(Cursor cursor) {
		ContentValues values = new ContentValues();
		values.put(COLUMNS[COLUMN_FAVOURITE_ID_INDEX], cursor.getString(0));
		values.put(COLUMNS[COLUMN_FAVOURITE_PLANT_TYPE_INDEX], cursor.getInt(1));
		return values;
	}
	
	public void insert(Cursor cursor) {
		writeLock.lock();
		try {
			// Uses replace rather than insert, so an incoming row whose _id collides with a unique
			// key overwrites the stored row instead of failing.
			database.replace(
					"Favourite",
					null,
					renderContentValues(cursor));
		} catch (Exception e) {
			e.getStackTrace();
		} finally {
			writeLock.unlock();
		}
	}


	private static final int COLUMN_FAVOURITE_ID_INDEX = 0;
	private static final int COLUMN_FAVOURITE_PLANT_TYPE_INDEX = 1;

}
