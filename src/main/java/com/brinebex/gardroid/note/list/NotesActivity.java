/*
 * Hosts the notes list. It inflates activity_notes and installs the toolbar, and on first creation
 * it puts a NotesFragment into the container, giving it the launching intent's extras (such as
 * bedId) as arguments.
 */
package com.brinebex.gardroid.note.list;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;

public class NotesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        Fragment fragment =
                (NotesFragment) getSupportFragmentManager()
                        .findFragmentByTag("NotesFragment");

        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        // After recreation the fragment manager restores the tagged fragment itself, so replacing
        // it again here would discard the restored state.
        if (savedInstanceState == null) {
            if (fragment == null) fragment = new NotesFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, "NotesFragment")
                    .commit();
        }
    }
}
