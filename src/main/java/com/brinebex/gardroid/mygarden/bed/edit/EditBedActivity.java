/*
 * Shows the bed-editing screen by placing an edit-bed fragment into this activity's container,
 * below a toolbar, and passes the launching intent's extras to the fragment as its arguments.
 */
package com.brinebex.gardroid.mygarden.bed.edit;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;

public class EditBedActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        // Looking the fragment up by tag first reuses one restored after recreation instead of
        // always building a new one.
        Fragment f = getSupportFragmentManager().findFragmentByTag("EditBedFragment");
        if (f == null) f = new EditBedFragment();
        f.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, f, "EditBedFragment").commit();
    }
}
