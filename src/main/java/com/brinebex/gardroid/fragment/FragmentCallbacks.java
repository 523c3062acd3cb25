package com.brinebex.gardroid.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinebex.gardroid.adapter.BackupAdapter;

import java.io.File;

public final class FragmentCallbacks implements ColorPickerClickListener, ActivityResultCallback, BottomNavigationView.OnNavigationItemSelectedListener, BackupAdapter.OnBackupAdapterListener {
    public final Fragment fragment;

    public FragmentCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        CreateCustomPlantImageFragment.handleMediaPicked((CreateCustomPlantImageFragment) this.fragment, (Uri) obj);
    }

    @Override // com.brinebex.gardroid.adapter.BackupAdapter.OnBackupAdapterListener
    public void onBackupClick(File file) {
        RestoreFragment.onBackupFileClick((RestoreFragment) this.fragment, file);
    }

    @Override // com.flask.colorpicker.builder.ColorPickerClickListener
    public void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
        BedDialogFragment.onColorPicked((BedDialogFragment) this.fragment, dialogInterface, i, numArr);
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return MyGardenFragment.onBottomNavigationItemSelected((MyGardenFragment) this.fragment, menuItem);
    }
}
