/*
 * Reads and writes rows of the Note table and maps them to Note objects. Inserts, updates and
 * deletes hold the inherited write lock. Queries take the read lock and call endQuery(cursor) in
 * their finally block. Each query walks its cursor from first row to after-last and maps rows
 * through a cursorToNote overload, which either attaches the plant or bed the caller passed or
 * looks the plant up through the injected MyPlantDatasource. The Cursor-taking inserts copy a row
 * from another cursor laid out as COLUMNS, optionally relinking it to a plant or bed.
 */
package com.brinebex.gardroid.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoteDataSource extends BasicDataSource {

    /**
     * The index constants below are positions in this array, so a reorder must update them, and
     * cursors handed to the insert overloads must use the same order.
     */
    public static final String[] COLUMNS = {
            "_id",
            "createdAt",
            "noteText",
            "myPlantId",
            "image"};

    private static final int COLUMN_NOTE_ID_INDEX = 0;
    private static final int COLUMN_NOTE_CREATED_AT_INDEX = 1;
    private static final int COLUMN_NOTE_TEXT = 2;
    private static final int COLUMN_NOTE_MY_PLANT_ID_INDEX = 3;
    private static final int COLUMN_NOTE_IMAGE_INDEX = 4;

    /**
     * Used only by cursorToNote(Cursor) to turn a stored myPlantId into a MyPlant.
     */
    @Inject MyPlantDatasource datasource;

    public NoteDataSource() {
        Injector.component().inject(this);
    }

    /**
     * Matches by id alone; an id with no row changes nothing.
     */
    public void delete(Note note) {
        this.writeLock.lock();
        try {
            this.database.delete("Note",
                    "_id = ?",
                    new String[]{String.valueOf(note.getId())});
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * No ORDER BY is given, so the order is unspecified; an empty table gives an empty list
     * because isAfterLast is already true after moveToFirst.
     */
    public List<Note> getAllNotes() {
        this.readLock.lock();
        // Declared before the try so the finally block can still hand it to endQuery, as null,
        // when the query itself throws.
        Cursor cursor = null;
        try {
            cursor = this.database.query("Note", COLUMNS, null, null, null, null, null);
            cursor.moveToFirst();
            List<Note> noteList = new ArrayList<Note>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                noteList.add(cursorToNote(cursor));
                cursor.moveToNext();
            }
            return noteList;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Newest first; each note gets the caller's Bed object and no plant, since
     * cursorToNote(cursor, bed) never reads myPlantId.
     */
    public List<Note> getAllNotesForBed(Bed bed) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Note", COLUMNS, "bedId = ?",
                    new String[]{Long.toString(bed.getId())}, null, null, "createdAt DESC");
            cursor.moveToFirst();
            List<Note> notes = new ArrayList<Note>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                notes.add(cursorToNote(cursor, bed));
                cursor.moveToNext();
            }
            return notes;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * For a plant with id 7 the bound argument is "7"; rows come newest first and every note
     * carries the caller's MyPlant.
     */
    public List<Note> getAllNotesForMyPlant(MyPlant myPlant) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Note", COLUMNS, "myPlantId = ?",
                    new String[]{Long.toString(myPlant.getId())}, null, null, "createdAt DESC");
            cursor.moveToFirst();
            List<Note> notes = new ArrayList<Note>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                notes.add(cursorToNote(cursor, myPlant));
                cursor.moveToNext();
            }
            return notes;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Keeps notes whose myPlantId and bedId are each NULL or equal to the bound argument, newest
     * first.
     */
    public List<Note> getGeneralNotes() {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Note", COLUMNS, "(myPlantId IS NULL OR myPlantId = ?)" +
                    " AND (bedId IS NULL OR bedId = ?)", new String[] {"", ""}, null, null, "createdAt DESC");
            cursor.moveToFirst();
            List<Note> notes = new ArrayList<Note>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                notes.add(cursorToNote(cursor));
                cursor.moveToNext();
            }
            return notes;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * Returns null when nothing matches; with several matches only the first row is mapped.
     */
    public Note getNote(String noteId) {
        this.readLock.lock();
        Cursor cursor = null;
        try {
            cursor = this.database.query("Note", COLUMNS,
                    "_id = ?",
                    new String[]{noteId}, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                return cursorToNote(cursor);
            }
            return null;
        } finally {
            endQuery(cursor);
        }
    }

    /**
     * The row id that database.insert produces is not stored back on the note.
     */
    public void insert(Note note) {
        this.writeLock.lock();
        try {
            this.database.insert("Note", null, renderContentValues(note));
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * renderContentValues(Note) omits myPlantId and bedId when the note has no plant or bed, so an
     * update never clears an existing link.
     */
    public void update(Note note) {
        this.writeLock.lock();
        try {
            this.database.update("Note", renderContentValues(note),
                    "_id = ?",
                    new String[]{String.valueOf(note.getId())});
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * The returned Note is mapped from the source row, so its plant follows the source myPlantId,
     * while the stored row has no plant or bed link; its id is the one database.insert returns.
     */
    public Note insert(Cursor cursor) {
        this.writeLock.lock();
        try {
            Note note = cursorToNote(cursor);
            note.setId(this.database.insert("Note",
                    null, renderContentValues(cursor)));
            return note;
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * The stored row points at myPlantId, but the returned Note's plant still comes from the
     * source cursor.
     */
    public Note insert(Cursor cursor, long myPlantId) {
        this.writeLock.lock();
        try {
            Note note = cursorToNote(cursor);
            note.setId(this.database.insert("Note",
                    null, renderContentValues(cursor, myPlantId)));
            return note;
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Same copy as insert(Cursor), with the stored row linked to the given bed's id.
     */
    public Note insert(Cursor cursor, Bed bed) {
        this.writeLock.lock();
        try {
            Note note = cursorToNote(cursor);
            note.setId(this.database.insert("Note",
                    null, renderContentValues(cursor, bed)));
            return note;
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Only a positive myPlantId triggers a getMyPlant call, one per such row; otherwise the note
     * has no plant, and no bed is ever set here.
     */
    private Note cursorToNote(Cursor cursor) {
        Note note = new Note();
        note.setId(cursor.getLong(COLUMN_NOTE_ID_INDEX));
        note.setCreatedAt(cursor.getLong(COLUMN_NOTE_CREATED_AT_INDEX));
        note.setNoteText(cursor.getString(COLUMN_NOTE_TEXT));
        if(cursor.getLong(COLUMN_NOTE_MY_PLANT_ID_INDEX) > 0){
            MyPlant plant = datasource.getMyPlant(String.valueOf(cursor.getLong(COLUMN_NOTE_MY_PLANT_ID_INDEX)));
            note.setMyPlant(plant);
        }
        note.setImage(cursor.getString(COLUMN_NOTE_IMAGE_INDEX));
        return note;
    }

    private Note cursorToNote(Cursor cursor, MyPlant myPlant) {
        Note note = new Note();
        note.setId(cursor.getLong(COLUMN_NOTE_ID_INDEX));
        note.setCreatedAt(cursor.getLong(COLUMN_NOTE_CREATED_AT_INDEX));
        note.setNoteText(cursor.getString(COLUMN_NOTE_TEXT));
        note.setMyPlant(myPlant);
        note.setImage(cursor.getString(COLUMN_NOTE_IMAGE_INDEX));
        return note;
    }

    /**
     * Copies only creation time, text and image; _id and both link columns are left out.
     */
    private ContentValues renderContentValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put("createdAt", cursor.getLong(COLUMN_NOTE_CREATED_AT_INDEX));
        values.put("noteText", cursor.getString(COLUMN_NOTE_TEXT));
        values.put("image", cursor.getString(COLUMN_NOTE_IMAGE_INDEX));
        return values;
    }

    private ContentValues renderContentValues(Cursor cursor, long myPlantId) {
        ContentValues values = new ContentValues();
        values.put("createdAt", cursor.getLong(COLUMN_NOTE_CREATED_AT_INDEX));
        values.put("noteText", cursor.getString(COLUMN_NOTE_TEXT));
        values.put("myPlantId", myPlantId);
        values.put("image", cursor.getString(COLUMN_NOTE_IMAGE_INDEX));
        return values;
    }

    private ContentValues renderContentValues(Cursor cursor, Bed bed) {
        ContentValues values = new ContentValues();
        values.put("createdAt", cursor.getLong(COLUMN_NOTE_CREATED_AT_INDEX));
        values.put("noteText", cursor.getString(COLUMN_NOTE_TEXT));
        values.put("bedId", bed.getId());
        values.put("image", cursor.getString(COLUMN_NOTE_IMAGE_INDEX));
        return values;
    }

    /**
     * Each link column is added only when its object is non-null, so a note with both a plant and
     * a bed stores both ids.
     */
    private ContentValues renderContentValues(Note note) {
        ContentValues values = new ContentValues();
        values.put("createdAt", note.getCreatedAt());
        values.put("noteText", note.getNoteText());
        MyPlant plant = note.getMyPlant();
        if(plant != null){
            values.put("myPlantId", plant.getId());
        }
        Bed bed = note.getBed();
        if(bed != null){
            values.put("bedId", bed.getId());
        }
        values.put("image", note.getImage());
        return values;
    }

    /**
     * Attaches the caller's bed and reads no link column.
     */
    private Note cursorToNote(Cursor cursor, Bed bed) {
        Note note = new Note();
        note.setId(cursor.getLong(COLUMN_NOTE_ID_INDEX));
        note.setCreatedAt(cursor.getLong(COLUMN_NOTE_CREATED_AT_INDEX));
        note.setNoteText(cursor.getString(COLUMN_NOTE_TEXT));
        note.setBed(bed);
        note.setImage(cursor.getString(COLUMN_NOTE_IMAGE_INDEX));
        return note;
    }

}
