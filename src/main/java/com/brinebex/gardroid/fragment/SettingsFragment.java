/*
 * Hosts the app's preference screen and the backup and restore flows started from it. On Android
 * 11 and newer, the import preference opens a document picker and the export preference opens the
 * backup dialog straight away. On older versions both first obtain storage permission, possibly
 * after a rationale dialog, and continue in onRequestPermissionsResult. Restore choices come back
 * through RestoreFragment callbacks or onActivityResult and end in importPlants, which runs
 * BackupUtils.restoreBackup behind a spinner. Preference changes are observed only between
 * onResume and onPause: garden-related keys set a flag that notifies SettingsObserver at the next
 * pause, and a theme change takes effect at once.
 */
package com.brinebex.gardroid.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.service.APIImportCallback;
import com.brinebex.gardroid.model.service.APIProgressCallback;
import com.brinebex.gardroid.settings.FrostDatePickerFragment;
import com.brinebex.gardroid.settings.FrostDatePickerPreference;
import com.brinebex.gardroid.settings.TimePickerFragment;
import com.brinebex.gardroid.settings.TimePickerPreference;
import com.brinebex.gardroid.utils.BackupUtils;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.io.File;

import javax.inject.Inject;

public class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener, BackupFragment.OnBackupFragmentListener, RestoreFragment.OnRestoreFragmentListener {
    /**
     * Activity result codes and permission request codes are matched in separate callbacks, so the
     * permission code 1 sharing a value with BACKUP_PICKER_REQUEST_CODE causes no clash.
     */
    private static final int PICK_ZIP_FILE = 2;
    private static final int BACKUP_PICKER_REQUEST_CODE = 1;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    @Inject
    BackupUtils backupUtils;
    @Inject
    PrefsUtil prefsUtil;
    @Inject
    SettingsObserver settingsObserver;
    /**
     * Holds whichever progress dialog was shown last, for import or export, so onPause can dismiss
     * it.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by onSharedPreferenceChanged for a fixed list of keys and read in onPause to decide
     * whether to notify settingsObserver.
     */
    private boolean myGardenChanged;
    /**
     * The hosting activity, captured in onCreatePreferences. onCreateView, the permission checks,
     * dialogs and toasts all use it afterwards.
     */
    private Context context;

    /**
     * Injecting in the constructor gives every instance its dependencies, including one recreated
     * by the system.
     */
    public SettingsFragment() {
        Injector.component().inject(this);
    }

    /**
     * Recreating the activity is what makes the new default night mode show on the current screen.
     */
    private void applyTheme() {
        applyNightMode(prefsUtil);
        getActivity().recreate();
    }

    /**
     * Sets the night mode of the theme stored in the settings
     */
    public static void applyNightMode(PrefsUtil prefsUtil) {
        // Preference 0 depends on the platform version. On Android 9 and newer it follows the
        // system; below that it becomes MODE_NIGHT_AUTO_BATTERY. For example, 0 on API 27 gives
        // AUTO_BATTERY, 2 gives YES, and an unknown value such as 5 falls to FOLLOW_SYSTEM on any
        // version.
        int defaultTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            defaultTheme = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
        }
        int nightMode;
        switch (prefsUtil.getThemePreference()) {
            case 1:
                nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case 2:
                nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            case 0:
                nightMode = defaultTheme;
                break;
            default:
                nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }

        // The AppCompat default night mode is process-wide, so this also affects activities
        // created later.
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    /**
     * The tag "BackupFragment" is what onResume searches for to reattach the listener.
     * commitAllowingStateLoss avoids the exception a plain commit throws when the activity's state
     * is already saved, but in that case the transaction can be lost.
     */
    private void exportData() {
        BackupFragment fragment = BackupFragment.newInstance(this);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, "BackupFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Registered under "RestoreFragment" so onResume can find it and set this fragment as its
     * listener again.
     */
    private void importData() {
        RestoreFragment fragment = RestoreFragment.newInstance(this);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, "RestoreFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * OK button of the read rationale dialog. It requests write and read together under the read
     * code, so a grant leads to importData.
     */
    private void onReadPermissionConfirmed(DialogInterface dialogInterface, int i) {
        requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
    }

    /**
     * Returns true on every path, so the preference always treats the click as handled.
     */
    boolean onImportClicked(Preference preference) {
        // From Android 11 the document picker needs no storage permission; its result comes back
        // in onActivityResult as PICK_ZIP_FILE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/zip");
            startActivityForResult(intent, PICK_ZIP_FILE);
            return true;
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, the request waits for the dialog's OK button; otherwise it
            // is made at once. Either way the outcome arrives in onRequestPermissionsResult.
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(context)
                        .setMessage(getText(R.string.access_read_storage_backup))
                        .setPositiveButton(getString(R.string.ok),
                                (dialog, i) -> onReadPermissionConfirmed(dialog, i))
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
                return true;
            } else {
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                return true;
            }
        } else {
            // Permission already held, so the restore dialog opens without asking.
            importData();
            return true;
        }
    }

    /**
     * Shows a spinner that cannot be cancelled, then starts the restore. Both callbacks check that
     * the fragment is still attached, because they may arrive after it has left its activity.
     */
    private void importPlants(Uri fileUri) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(getString(R.string.importing));
        progressDialog.setMessage(getString(R.string.importing_plants));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        backupUtils.restoreBackup(fileUri,
                new APIImportCallback() {
                    @Override
                    public void onComplete() {
                        if (getActivity() != null && isAdded()) {
                            Toast.makeText(context, getString(R.string.plants_imported), Toast.LENGTH_SHORT).show();
                            // Three local broadcasts, "garden-event", "customPlant-event" and
                            // "note-event", let registered receivers reload after the restore.
                            Intent gardenUpdate = new Intent("garden-event");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(gardenUpdate);
                            Intent customPlantUpdate = new Intent("customPlant-event");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(customPlantUpdate);
                            Intent personalNoteUpdate = new Intent("note-event");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(personalNoteUpdate);
                            progressDialog.dismiss();
                            // Rebuilding the screen from XML creates new Preference objects
                            // without click listeners, so setPreferenceClickListeners must run
                            // after addPreferencesFromResource.
                            setPreferenceScreen(null);
                            addPreferencesFromResource(R.xml.preferences);
                            setPreferenceClickListeners();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the preference screen is left as it was; only the toast is
                        // shown and the spinner dismissed.
                        if (getActivity() != null && isAdded()) {
                            Toast.makeText(context, getString(R.string.error_plants_not_imported), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * OK button of the write rationale dialog. It requests both permissions under the write code,
     * so a grant leads to exportData.
     */
    private void onWritePermissionConfirmed(DialogInterface dialogInterface, int i) {
        requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Mirrors onImportClicked, except that on Android 11 and newer it opens the backup dialog
     * directly instead of a picker.
     */
    boolean onExportClicked(Preference preference) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            exportData();
            return true;
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(context)
                        .setMessage(getText(R.string.access_write_storage_backup))
                        .setPositiveButton(getString(R.string.ok),
                                (dialog, that) -> onWritePermissionConfirmed(dialog, that))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                        .show();
                return true;
            } else {
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                return true;
            }
        } else {
            exportData();
            return true;
        }
    }

    /**
     * Opens an app store search through a market: URI only if some app can handle it; otherwise it
     * shows a toast instead of starting an activity that would fail.
     */
    private void searchExplorerOnPlayStore() {
        Uri marketUri = Uri.parse("market://search?q=application/zip");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        if (myAppLinkToMarket.resolveActivity(context.getPackageManager()) != null) {
            startActivity(myAppLinkToMarket);
        } else
            Toast.makeText(context, getString(R.string.play_store_not_found), Toast.LENGTH_SHORT).show();
    }

    /**
     * Both keys must exist in the current screen, because findPreference returns null for a
     * missing key and the call would then throw. This runs after every (re)load of the XML.
     */
    private void setPreferenceClickListeners() {
        findPreference(getString(R.string.preference_import)).setOnPreferenceClickListener(preference -> onImportClicked(preference));
        findPreference(getString(R.string.preference_export)).setOnPreferenceClickListener(preference -> onExportClicked(preference));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri fileUri;
        // Cancelled or failed picks are ignored. BACKUP_PICKER_REQUEST_CODE comes from onBrowse
        // and PICK_ZIP_FILE from onImportClicked; both lead to importPlants with the picked Uri.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BACKUP_PICKER_REQUEST_CODE: {
                    fileUri = data.getData();
                    importPlants(fileUri);
                    break;
                }

                case PICK_ZIP_FILE: {
                    if (data != null) {
                        fileUri = data.getData();
                        importPlants(fileUri);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onBackup(String backupName, Uri backupLocation) {
        backupUtils.exportDb(backupName, backupLocation, new APIProgressCallback() {
            @Override
            public void startProgress(int maxValue) {
                // The dialog is created through a main-looper Handler, so it is shown whichever
                // thread calls startProgress. It is a horizontal bar with max maxValue, so for
                // maxValue 40, forty onProgress calls fill it.
                new Handler(Looper.getMainLooper()).post(() -> {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setTitle(getString(R.string.exporting));
                    progressDialog.setMessage(getString(R.string.exporting_plants));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.setMax(maxValue);
                    progressDialog.show();
                });
            }

            @Override
            public void onProgress() {
                progressDialog.incrementProgressBy(1);
            }

            @Override
            public void onComplete() {
                if (isAdded()) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(context, getString(R.string.plants_exported), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Exception e) {
                // The exception is recorded even if the fragment has already detached; only the UI
                // part depends on isAdded.
                FirebaseCrashlytics.getInstance().recordException(e);
                if (isAdded()) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(context, getString(R.string.error_plants_not_exported), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBrowse() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        String[] mimeTypes = {"application/zip", "text/plain"};
        i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        if (i.resolveActivity(context.getPackageManager()) != null)
            startActivityForResult(i, BACKUP_PICKER_REQUEST_CODE);
        else {
            // With no app able to pick files, the user is sent to a store search and also shown an
            // error toast.
            searchExplorerOnPlayStore();
            Toast.makeText(context, getString(R.string.error_explorer), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        // Runs during onCreate, before onCreateView, which is why context can be assigned here and
        // used there.
        setPreferencesFromResource(R.xml.preferences, rootKey);
        setPreferenceClickListeners();
        context = getActivity();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // ColorUtils.getColorSurface supplies a color resource id, which ContextCompat.getColor
        // resolves for the current theme.
        v.setBackgroundColor(ContextCompat.getColor(context,
                ColorUtils.getColorSurface(context)));
        return v;
    }

    @Override
    public void onDisplayPreferenceDialog(@NonNull Preference preference) {
        // FrostDatePickerPreference and TimePickerPreference get their own dialog fragments,
        // created from the preference key. Any other preference uses the default dialog.
        PreferenceDialogFragmentCompat dialogFragment = null;
        if (preference instanceof FrostDatePickerPreference) {
            dialogFragment = FrostDatePickerFragment.newInstance(preference.getKey());
        }
        if (preference instanceof TimePickerPreference) {
            dialogFragment = TimePickerFragment.newInstance(preference.getKey());
        }
        if (dialogFragment != null) {
            // PreferenceDialogFragmentCompat finds its preference through the target fragment, so
            // this link is needed for the key to resolve.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getParentFragmentManager(),
                    dialogFragment.getClass().getSimpleName());
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Observers are told once per pause rather than on every individual key change.
        if (myGardenChanged)
            settingsObserver.settingsChanged();
        PreferenceManager.getDefaultSharedPreferences(requireActivity())
                .unregisterOnSharedPreferenceChangeListener(this);
        // Dismissing here keeps a shown progress dialog from outliving the paused screen.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives empty arrays and is ignored. Only grantResults[0] is checked;
        // both requests list WRITE_EXTERNAL_STORAGE first, so that entry is the write result even
        // under the read code.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        exportData();
                    else
                        Toast.makeText(context, context.getString(R.string.access_write_storage_backup_denied), Toast.LENGTH_SHORT).show();
                    break;
                case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        importData();
                    else
                        Toast.makeText(context, context.getString(R.string.access_read_storage_backup_denied), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onRestoreFileClick(File filePath) {
        // Turns the listed backup file into a file: Uri so it takes the same import path as a
        // picked document.
        importPlants(Uri.fromFile(filePath));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so changes are seen only while
        // the screen is resumed.
        PreferenceManager.getDefaultSharedPreferences(requireActivity()).registerOnSharedPreferenceChangeListener(this);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // Backup and restore dialogs restored by the system come back without a listener, so this
        // fragment is set on them again if they are present.
        RestoreFragment restoreFragment = (RestoreFragment) fragmentManager.findFragmentByTag("RestoreFragment");
        if (restoreFragment != null)
            restoreFragment.setListener(this);
        BackupFragment backupFragment = (BackupFragment) fragmentManager.findFragmentByTag("BackupFragment");
        if (backupFragment != null)
            backupFragment.setListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is ignored. Each of the listed keys, for example PH_PREFERENCE, only sets the
        // flag, while THEME_PREFERENCE reapplies night mode and recreates the activity at once.
        if (key != null) {
            if ((key.equals(prefsUtil.HEMISPHERE_PREFERENCE)) || (key.equals(prefsUtil.HARDINESS_ZONE_PREFERENCE)) ||
                    (key.equals(prefsUtil.SUITABLE_PREFERENCE)) || (key.equals(prefsUtil.PH_PREFERENCE)) ||
                    (key.equals(prefsUtil.HOME_FAVOURITE)) || (key.equals(prefsUtil.LOCATION_TYPE_PREFERENCE)) ||
                    (key.equals(prefsUtil.CATEGORY_PREFERENCE)) || (key.equals(prefsUtil.SHOW_PLANTS_BEDS_OF_SELECTED_GARDEN)))
                myGardenChanged = true;
            if (key.equals(prefsUtil.THEME_PREFERENCE))
                applyTheme();
        }
    }
}
