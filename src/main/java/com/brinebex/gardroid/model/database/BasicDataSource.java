package com.brinebex.gardroid.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brinebex.gardroid.dagger.Injector;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Inject;

/**
 * This class represents the data source for the database. It is used to open the database
 * and to execute the queries.
 *
 * To enable multithreading in a safe way, the class makes use of locks.
 * The children of this class are the ones that contain the specific implementation of the queries.
 * Every single database access is bracketed via lock.lock() and lock.unlock() using
 * finally for the unlock statement.
 */
public abstract class BasicDataSource {

    /**
     * used to call database helper methods.
     */
    @Inject
    DatabaseHelper databaseHelper;

    /**
     * Lock used to allow multithreading
     */
    protected final Lock readLock;

    /**
     * Lock used to allow multithreading
     */
    protected final Lock writeLock;

    /**
     * The database object used to execute our queries
     */
    protected SQLiteDatabase database;

    /**
     * String used to create arguments in SQL queries.
     */
    protected static final String ARGS = " = ?";

    /**
     * Injects the dependencies, creates the read/write locks and opens the database.
     */
    public BasicDataSource() {

        Injector.component().inject(this);

        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        readLock = reentrantReadWriteLock.readLock();
        writeLock = reentrantReadWriteLock.writeLock();

        open();
    }

    /**
     * Open the database
     */
    private void open() {

        if (database == null || !database.isOpen()) {
            database = databaseHelper.getWritableDatabase();
        }
    }

    /**
     * Closes a cursor opened for a read and releases the lock
     *
     * @param cursor the cursor to be closed
     */
    public void endQuery(Cursor cursor) {

        if (cursor != null) {
            cursor.close();
        }

        readLock.unlock();
    }
}
