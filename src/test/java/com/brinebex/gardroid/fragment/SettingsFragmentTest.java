/*
 * Drives SettingsActivity under Robolectric to check that preferences reach PrefsUtil, that the
 * stored theme is applied again at start, and that backup and restore carry the database and note
 * photos through a zip. openSettings must run first in each test, because it prepares the device
 * and sets the controller and fragment that every helper uses. Dialogs are opened by clicking
 * their preference and then found by fragment tag. File-picker results are returned through the
 * shadow activity's receiveResult. Background work is awaited either through Waiter directly or
 * through the toast it shows when done.
 */
package com.brinebex.gardroid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Planting;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.SettingsActivity;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.service.APIProgressCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** The settings reach PrefsUtil and the screens; backup to a zip and restore from it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Shared by helpers and tests for resource strings, folders and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<SettingsActivity> controller;
    private SettingsFragment settings;

    private void openSettings() throws Exception {
        Device.prepare(app);
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Found by its tag; the tests read its package-visible fields prefsUtil, backupUtils and
        // settingsObserver directly.
        settings = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SettingsFragment");
    }

    @Test
    public void changedPreferencesReachPrefsUtilAndAGardenChangeTellsTheScreens() throws Exception {
        openSettings();
        List<Object> told = new ArrayList<>();
        // Each notification is recorded so the test can see exactly when the screens are told.
        settings.settingsObserver.addObserver((observable, arg) -> told.add(observable));

        AlertDialog dialog = openDialogOf(R.string.preference_alarm_time, "TimePickerFragment");
        TimePicker picker = dialog.findViewById(R.id.tmp_preference);
        picker.setHour(7);
        picker.setMinute(15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waiter.idle();
        // 7:15 chosen on the picker must come back from prefsUtil once the positive button has
        // been pressed.
        assertEquals(List.of(7, 15), List.of(settings.prefsUtil.getDefaultAlertHour(), settings.prefsUtil.getDefaultAlertMinute()));

        settings.findPreference(app.getString(R.string.preference_suitable_my_garden)).performClick();
        assertTrue(settings.prefsUtil.isSuitableMyGarden());
        // The garden change is not sent on click but when the activity pauses, so the count moves
        // from 0 to 1 only after pause.
        assertEquals(0, told.size());
        controller.pause();
        assertEquals(1, told.size());
    }

    @Test
    public void theStoredThemeIsAppliedAtEveryStart() throws Exception {
        // a first start: the default theme, dark
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Setting the list preference stores the theme choice that the restart below reads back.
        openSettings();
        ((ListPreference) settings.findPreference(app.getString(R.string.preference_theme))).setValue("1");

        // the next start
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        ((Application) app).onCreate();
        // onCreate replaced the unspecified mode set just before with the stored choice.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Clicks the preference, idles so the dialog fragment commits, then returns its dialog by tag;
     * a tag other than the one the fragment is shown under makes findFragmentByTag return null.
     */
    private AlertDialog openDialogOf(int key, String tag) throws Exception {
        settings.findPreference(app.getString(key)).performClick();
        Waiter.idle();
        return (AlertDialog) ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void frostDateIsStoredAndTheDialogReopensOnIt() throws Exception {
        openSettings();
        AlertDialog dialog = openDialogOf(R.string.preference_last_frost_date, "FrostDatePickerFragment");
        ((NumberPicker) dialog.findViewById(R.id.nmb_frost_month)).setValue(4);
        ((NumberPicker) dialog.findViewById(R.id.nmb_frost_day)).setValue(15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waiter.idle();
        Calendar lastFrost = Calendar.getInstance();
        lastFrost.setTime(settings.prefsUtil.getLastFrostDate());
        // The month picker counts from 1 while Calendar counts from 0, so picker value 4 comes
        // back as Calendar.APRIL, which is 3.
        assertEquals(List.of(15, Calendar.APRIL), List.of(lastFrost.get(Calendar.DAY_OF_MONTH), lastFrost.get(Calendar.MONTH)));

        // Reopening shows the stored day and month, and the day range follows that month.
        dialog = openDialogOf(R.string.preference_last_frost_date, "FrostDatePickerFragment");
        assertEquals(15, ((NumberPicker) dialog.findViewById(R.id.nmb_frost_day)).getValue());
        assertEquals(4, ((NumberPicker) dialog.findViewById(R.id.nmb_frost_month)).getValue());
        assertEquals(30, ((NumberPicker) dialog.findViewById(R.id.nmb_frost_day)).getMaxValue());   // April has no 31st
    }

    /**
     * Backup and restore end with a toast, so waiting for the expected text waits for that work to
     * finish.
     */
    private void waitForToast(int text) throws Exception {
        Waiter.until(() -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A note with a photo, stored as the note screen stores a camera photo. */
    private File notePhoto() throws Exception {
        // The photo sits in the app's pictures folder, and its file name is the entry name the
        // backup is expected to write.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Gardroid_peas.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Note note = new Note();
        // The note refers to the photo by a file: URI of its path.
        note.setImage("file:" + photo.getPath());
        new NoteDataSource().insert(note);
        return photo;
    }

    @Test
    public void backupWritesAZipWithTheDatabaseAndTheNoteImages() throws Exception {
        openSettings();
        Planting.tomato();
        notePhoto();

        settings.findPreference(app.getString(R.string.preference_export)).performClick();
        Waiter.idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("BackupFragment")).getDialog();
        ((EditText) dialog.findViewById(R.id.edt_backuo_name)).setText("MyGarden");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(R.string.plants_exported);

        // The backup is written under Documents/Gardroid/Backup with the typed name plus .zip.
        File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Gardroid/Backup/MyGarden.zip");
        try (ZipFile entries = new ZipFile(zip)) {
            // The database file comes first, then each note image under its own file name.
            assertEquals(List.of("gardroid.db", "Gardroid_peas.jpg"),
                    entries.stream().map(ZipEntry::getName).collect(Collectors.toList()));
        }
    }

    @Test
    public void restoreBringsBackTheBackedUpPlantWithItsAlarmAndTheNoteImage() throws Exception {
        openSettings();
        MyPlant tomato = Planting.tomato();
        File photo = notePhoto();
        AtomicBoolean done = new AtomicBoolean();
        // Runs the backup directly instead of through the dialog; onComplete sets the flag waited
        // on below and onError fails the test.
        settings.backupUtils.exportDb("Before", null, new APIProgressCallback() {
            @Override public void startProgress(int maxProgress) {}
            @Override public void onProgress() {}
            @Override public void onComplete() { done.set(true); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
        Waiter.until(done::get);
        // The plant, the photo and every scheduled alarm are removed, so each can only come back
        // from the zip.
        new MyPlantDatasource().delete(tomato);
        photo.delete();
        ShadowAlarmManager.reset();

        settings.findPreference(app.getString(R.string.preference_import)).performClick();
        // Import starts a document picker for a result, and that result is supplied with the zip's
        // file URI.
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Gardroid/Backup/Before.zip");
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        waitForToast(R.string.plants_imported);

        assertEquals("Tomato", new MyPlantDatasource().getMyPlant(Long.toString(tomato.getId())).getName());
        List<Alert> alerts = new AlertDataSource().getAlerts(Long.toString(tomato.getId()));
        // Two alerts are restored for the plant, and the one with type 5 is the one whose alarm is
        // checked.
        assertEquals(2, alerts.size());
        Alert water = alerts.stream().filter(alert -> alert.getType() == 5).findFirst().get();
        assertEquals("custom://" + water.getId(), shadowOf(shadowOf(app.getSystemService(AlarmManager.class))
                .peekNextScheduledAlarm().operation).getSavedIntent().getDataString());
        // The photo deleted before the restore is written back from the zip.
        assertTrue(photo.exists());
    }

    @Test
    public void aZipWithoutTheDatabaseIsRefusedAndTheDataStays() throws Exception {
        openSettings();
        MyPlant tomato = Planting.tomato();
        // A zip holding one image entry and no database file.
        File zip = new File(app.getCacheDir(), "photos.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("Gardroid_peas.jpg"));
            out.write(1);
        }
        settings.findPreference(app.getString(R.string.preference_import)).performClick();
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // Import ends with the error toast, and the tomato row still being there shows the stored
        // data was left as it was.
        waitForToast(R.string.error_plants_not_imported);
        assertEquals("Tomato", new MyPlantDatasource().getMyPlant(Long.toString(tomato.getId())).getName());
    }
}
