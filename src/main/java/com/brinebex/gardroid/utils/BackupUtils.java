/*
 * Packs the app's SQLite database and the local image files of notes and custom plants into a zip,
 * and does the reverse by loading a zip's database over the current tables and putting back
 * missing images. exportDb and restoreBackup each start one AsyncTask whose background step runs
 * writeBackup or readBackup and whose main-thread step passes success or the caught exception to
 * the caller's callback. Both paths share the injected DatabaseHelper connection, the TABLES order
 * and getImagePaths, which reads image URIs from the notes and custom plants stored at that
 * moment. A restore also cancels and reschedules the alert alarm so that it follows the restored
 * data.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;
import com.brinebex.gardroid.model.database.DatabaseHelper;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.service.APIImportCallback;
import com.brinebex.gardroid.model.service.APIProgressCallback;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.alert.AlertManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Backup and restore: a zip holding the database and the images of the notes and custom plants.
 */
public class BackupUtils {

    // Parents before children, as the foreign keys need them
    private static final String[] TABLES = {
            DatabaseHelper.TABLE_GARDEN, DatabaseHelper.TABLE_BED, DatabaseHelper.TABLE_MY_PLANT,
            DatabaseHelper.TABLE_NOTE, DatabaseHelper.TABLE_CUSTOM_PLANT, DatabaseHelper.TABLE_CUSTOM_PLANT_LOCAL,
            DatabaseHelper.TABLE_COMPANION, DatabaseHelper.TABLE_FOE, DatabaseHelper.TABLE_ALERT,
            DatabaseHelper.TABLE_TILE, DatabaseHelper.TABLE_FAVOURITE};

    /**
     * These fields are null until the Injector call in the constructor fills them, so no method
     * may run before construction ends.
     */
    @Inject
    AlertManager alertManager;
    @Inject
    LocalService localService;
    @Inject
    GardenDataSource gardenDataSource;
    @Inject
    BedDataSource bedDataSource;
    @Inject
    TileDataSource tileDataSource;
    @Inject
    MyPlantDatasource myPlantDatasource;
    @Inject
    NoteDataSource noteDataSource;
    @Inject
    AlertDataSource alertDataSource;
    @Inject
    CustomPlantDataSource customPlantDataSource;
    @Inject
    CustomPlantLocalDataSource customPlantLocalDataSource;
    @Inject
    CompanionDataSource companionDataSource;
    @Inject
    FoeDataSource foeDataSource;
    @Inject
    FavouriteDataSource favouriteDataSource;
    @Inject
    DatabaseHelper databaseHelper;

    private final Context context;

    /**
     * Injection runs in the constructor, so a BackupUtils is ready for use as soon as it is built.
     */
    public BackupUtils(Context context) {
        this.context = context;
        Injector.component().inject(this);
    }

    /**
     * The match ignores case, so "Backup.ZIP" passes as well as "backup.zip"; only the name is
     * checked, never the file's content.
     */
    public static boolean acceptZipFile(File file, String name) {
        return name.toLowerCase().endsWith(".zip");
    }

    /**
     * Folder the backups go to when the user picks none: Gardroid/Backup, under Documents from Android 10 on.
     */
    private static File getBackupDirectory() {
        File root = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                : Environment.getExternalStorageDirectory();
        return new File(root, "Gardroid/Backup");
    }

    /**
     * @return the backups in the default backup folder
     */
    public File[] getBackupFiles() {
        // File.listFiles returns null when the folder does not exist yet, for example before the
        // first backup to the default folder, so callers must handle null as well as an empty
        // array.
        return getBackupDirectory().listFiles(new BackupFileFilter(0));
    }

    /**
     * Writes the backup {@code backupName}.zip into the chosen folder, or the default one when it is null.
     */
    public void exportDb(String backupName, Uri backupLocation, APIProgressCallback callback) {
        new ExportData(backupName, backupLocation, callback).execute();
    }

    /**
     * Replaces the app's data with the content of a backup zip.
     */
    public void restoreBackup(Uri backupUri, APIImportCallback callback) {
        new ImportData(backupUri, callback).execute();
    }

    /**
     * The result holds only files on local storage; an image given as any other kind of URI is
     * neither backed up nor restored.
     */
    private List<String> getImagePaths() {
        List<String> paths = new ArrayList<>();
        for (Note note : noteDataSource.getAllNotes()) {
            addImagePath(paths, note.getImage());
        }
        for (CustomPlant customPlant : customPlantDataSource.getAllCustomPlants()) {
            addImagePath(paths, customPlant.getImage());
        }
        return paths;
    }

    private static void addImagePath(List<String> paths, String image) {
        // Both the null check and the prefix check skip an entry, so a note without an image adds
        // nothing.
        if (image != null && image.startsWith("file:")) {
            paths.add(Uri.parse(image).getPath());
        }
    }

    /**
     * Runs on the AsyncTask's worker thread, so startProgress is called off the main thread,
     * whereas onProgress reaches the callback through publishProgress on the main thread.
     */
    private void writeBackup(String backupName, Uri backupLocation, ExportData exportData) throws IOException {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // Bring the pending write-ahead log into the database file
        Cursor cursor = database.rawQuery("PRAGMA wal_checkpoint(FULL)", null);
        // rawQuery only prepares the statement, so moving the cursor is what runs the checkpoint;
        // without it recent writes could stay in the log file and be missing from the zipped
        // database.
        cursor.moveToFirst();
        cursor.close();

        List<String> files = getImagePaths();
        // The database goes first, so the progress total is images plus one: three notes and one
        // custom plant with local images give five steps.
        files.add(0, database.getPath());
        exportData.callback.startProgress(files.size());

        OutputStream outputStream;
        if (backupLocation != null) {
            // With a folder picked through the storage access framework, the file is created
            // through a DocumentFile and written through the content resolver, because such a tree
            // URI is not a plain path.
            DocumentFile backup = DocumentFile.fromTreeUri(context, backupLocation).createFile("application/zip", backupName);
            outputStream = context.getContentResolver().openOutputStream(backup.getUri());
        } else {
            File directory = getBackupDirectory();
            // mkdirs creates Gardroid/Backup on first use; if the folder already exists it does
            // nothing.
            directory.mkdirs();
            outputStream = new FileOutputStream(new File(directory, backupName + ".zip"));
        }
        ZipUtils.zipStream(files.toArray(new String[0]), outputStream, new ExportProgressCallback(exportData));
    }

    private void readBackup(Uri backupUri) throws IOException {
        // The extraction folder is emptied first, so files left by an earlier restore cannot be
        // taken for images from this backup.
        File restoreDirectory = new File(context.getCacheDir(), "restore");
        FileHandler.deleteFile(restoreDirectory);
        ZipUtils.unzip(backupUri, restoreDirectory.getPath(), context);

        // The extracted database is looked up by the app's own database name at the top of the
        // folder, so a zip without it fails here before any data is touched.
        File backupDatabase = new File(restoreDirectory, DatabaseHelper.DATABASE_NAME);
        if (!backupDatabase.exists()) {
            throw new IOException("No database in backup");
        }

        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // Attaching lets one SQL statement copy each table from the backup file into the open main
        // database.
        database.execSQL("ATTACH DATABASE ? AS backup", new Object[]{backupDatabase.getPath()});

        // The alarm of the current data goes; the restored alerts get theirs below
        Alert firstAlert = alertDataSource.getFirstActiveAlert();
        if (firstAlert != null) alertManager.cancelAlert(firstAlert);
        // If the transaction throws, it rolls back and the current data stays, so the catch
        // schedules its alarm again before passing the error on.
        try {
            database.beginTransaction();
            try {
                // Tables are emptied in reverse order, children before parents (favourites first,
                // gardens last), and then filled in forward order, parents first, so foreign keys
                // hold at every step.
                for (int i = TABLES.length - 1; i >= 0; i--) {
                    database.execSQL("DELETE FROM main." + TABLES[i]);
                }
                for (String table : TABLES) {
                    // SELECT * copies columns by position, so each backup table needs the same
                    // columns in the same order as the current one.
                    database.execSQL("INSERT INTO main." + table + " SELECT * FROM backup." + table);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (RuntimeException e) {
            alertManager.scheduleFirstAlert();
            throw e;
        } finally {
            // The detach runs after endTransaction has closed the transaction, on success and on
            // failure alike, so the backup file is never left attached.
            database.execSQL("DETACH DATABASE backup");
        }

        // Put the images back where the restored notes and custom plants look for them
        for (String path : getImagePaths()) {
            // Paths now come from the restored rows, so each image goes back to the place where
            // the restored note or custom plant expects it.
            File image = new File(path);
            File restoredImage = new File(restoreDirectory, image.getName());
            // An image that is already in place is kept, and nothing is copied when the zip holds
            // no file of that name.
            if (!image.exists() && restoredImage.exists()) {
                try {
                    image.getParentFile().mkdirs();
                    FileHandler.copyFile(restoredImage, image);
                } catch (IOException e) {
                    // the folder of the backed up device is not writable here: the note keeps no image
                }
            }
        }
        // The extraction folder is removed only once the copying has run; an exception thrown
        // earlier returns before this line.
        FileHandler.deleteFile(restoreDirectory);

        // Picks the first alert from the restored data, now that the old alarm has been cancelled.
        alertManager.scheduleFirstAlert();
    }

    /**
     * Returns the exception rather than throwing it, so that onPostExecute on the main thread can
     * report it through the callback.
     */
    class ExportData extends AsyncTask<Void, Void, Exception> {
        private final String backupName;
        private final Uri backupLocation;
        private final APIProgressCallback callback;

        ExportData(String backupName, Uri backupLocation, APIProgressCallback callback) {
            this.backupName = backupName;
            this.backupLocation = backupLocation;
            this.callback = callback;
        }

        /**
         * Exposes the protected publishProgress to ExportProgressCallback, which gets this task
         * from writeBackup.
         */
        void requestProgressUpdate() {
            publishProgress();
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            try {
                writeBackup(backupName, backupLocation, this);
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            callback.onProgress();
        }

        @Override
        protected void onPostExecute(Exception e) {
            if (e == null) {
                callback.onComplete();
            } else {
                callback.onError(e);
            }
        }
    }

    /**
     * Same pattern as ExportData, but without progress updates: the callback learns only the end
     * result.
     */
    class ImportData extends AsyncTask<Void, Void, Exception> {
        private final Uri backupUri;
        private final APIImportCallback callback;

        ImportData(Uri backupUri, APIImportCallback callback) {
            this.backupUri = backupUri;
            this.callback = callback;
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            try {
                readBackup(backupUri);
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception e) {
            if (e == null) {
                callback.onComplete();
            } else {
                callback.onError(e);
            }
        }
    }
}
