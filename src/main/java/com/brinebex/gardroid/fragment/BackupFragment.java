/*
 * Dialog that collects a backup name and a target directory and hands both to a listener when the
 * positive button is pressed. The name starts as a timestamped default. The directory URI starts
 * null and is set only when the user picks a folder in the system document-tree picker, whose
 * result arrives in onActivityResult under request code 100. On Android Q and later the browse
 * button is hidden and only the displayed path text changes, so the listener gets null unless a
 * folder was picked earlier.
 */
package com.brinebex.gardroid.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BackupFragment extends DialogFragment {

    private EditText edtBackup;
    private TextView txtBackupPath;
    private Button btnBrowse;
    /**
     * Tree URI chosen by the user; stays null until onActivityResult stores one and is passed to
     * the listener as is.
     */
    private Uri backupPath;
    private OnBackupFragmentListener listener;

    public interface OnBackupFragmentListener {
        void onBackup(String backup, Uri backupDirectory);
    }

    public BackupFragment() {
        Injector.component().inject(this);
    }

    private void browseDirectory() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Launches the picker only if some app can handle the tree intent; otherwise a toast
        // reports that no file explorer is available.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_directory)), 100);
        } else {
            Toast.makeText(getContext(), getString(R.string.error_explorer), Toast.LENGTH_SHORT).show();
        }

    }

    private void onBrowseClicked(View view) {
        browseDirectory();
    }

    public static com.brinebex.gardroid.fragment.BackupFragment newInstance(OnBackupFragmentListener listener) {
        BackupFragment fragment = new BackupFragment();
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code must match the one passed to startActivityForResult; a null intent, as when the
        // picker is closed without a choice, keeps the previous path and label.
        if (requestCode == 100 && data != null) {
            backupPath = data.getData();
            txtBackupPath.setText(getString(R.string.backup_location, backupPath.getPath()));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.backup))
                .setPositiveButton(getString(R.string.backup), (dialog, which) -> listener.onBackup(edtBackup.getText().toString(), backupPath))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        View view = View.inflate(getActivity(), R.layout.fragment_backup, null);

        edtBackup = view.findViewById(R.id.edt_backuo_name);

        // The pattern gives an eight-digit date, an underscore and a six-digit time, so default
        // names differ between backups unless two are made within the same second.
        String dateSDF = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String nameDefault = "Gardroid" + dateSDF;
        edtBackup.setText(nameDefault);

        txtBackupPath = view.findViewById(R.id.txt_backup_path);
        txtBackupPath.setText(getString(R.string.backup_location, "Gardroid/Backup"));

        btnBrowse = view.findViewById(R.id.btn_backup_browse);
        btnBrowse.setOnClickListener(this::onBrowseClicked);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            btnBrowse.setVisibility(View.GONE);
            txtBackupPath.setText(getString(R.string.backup_location, "Documents/Gardroid/Backup"));
        }

        builder.setView(view);

        return builder.create();
    }

    public void setListener(OnBackupFragmentListener listener) {
        this.listener = listener;
    }
}
