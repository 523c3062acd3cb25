/*
 * Shows a restore dialog that lists the backup files BackupUtils reports, with a button to browse
 * for another file and a cancel button. Choosing a listed file or pressing browse forwards the
 * choice to the listener and then dismisses the dialog. BackupUtils is injected in the
 * constructor, so it is set before onCreateDialog reads it. The listener is not saved with the
 * fragment's state, so after recreation a host must call setListener again, as SettingsFragment
 * does in onResume.
 */
package com.brinebex.gardroid.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.BackupAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.utils.BackupUtils;

import java.io.File;

import javax.inject.Inject;

public class RestoreFragment extends DialogFragment {

    private OnRestoreFragmentListener listener;
    private RecyclerView rclRestore;
    private Button btnPicker;
    @Inject
    BackupUtils backupUtils;

    /**
     * Injecting here means each instance has backupUtils, including one the system recreates
     * through this no-argument constructor.
     */
    public RestoreFragment() {
        Injector.component().inject(this);
    }

    public static RestoreFragment newInstance(OnRestoreFragmentListener listener) {
        RestoreFragment fragment = new RestoreFragment();
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.restore))
                .setNegativeButton(getString(R.string.cancel), (dialog, i) -> dialog.dismiss());

        View view = View.inflate(getActivity(), R.layout.fragment_restore, null);
        rclRestore = view.findViewById(R.id.rcl_restore);
        rclRestore.setLayoutManager(new LinearLayoutManager(getActivity()));
        rclRestore.setHasFixedSize(true);
        // The file list is read once, when the dialog is built, and is not refreshed while it
        // stays open. The listener runs before dismiss, while the dialog is still attached.
        rclRestore.setAdapter(new BackupAdapter(backupUtils.getBackupFiles(), file -> {
            listener.onRestoreFileClick(file);
            dismiss();
        }));

        btnPicker = view.findViewById(R.id.btn_restore_pick);
        // Browsing hands control back to the host, which opens its own file picker; this dialog
        // closes right after.
        btnPicker.setOnClickListener(v -> {
            listener.onBrowse();
            dismiss();
        });
        builder.setView(view);

        return builder.create();
    }

    public void setListener(OnRestoreFragmentListener listener) {
        this.listener = listener;
    }

    public interface OnRestoreFragmentListener {
        void onRestoreFileClick(File filePath);

        void onBrowse();
    }
}
