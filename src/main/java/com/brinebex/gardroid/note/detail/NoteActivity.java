/*
 * Shows one note. The activity injects itself, sets up the toolbar and places a NoteFragment in
 * the container, handing its own intent extras on as the fragment's arguments.
 */
package com.brinebex.gardroid.note.detail;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;
import com.brinebex.gardroid.dagger.Injector;

/**
 * Hosts the {@link NoteFragment} with the extras "noteId", "myPlantId" and "bedId".
 */
public class NoteActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        Injector.component().inject(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        // After a configuration change the fragment manager restores the tagged fragment, so a new
        // one is created only when none exists; otherwise the restored fragment and its state
        // would be replaced.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("NoteFragment");
        if (fragment == null) {
            fragment = new NoteFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, "NoteFragment")
                    .commit();
        }
    }
}
