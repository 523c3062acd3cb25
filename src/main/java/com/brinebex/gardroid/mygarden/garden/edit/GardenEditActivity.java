/*
 * Hosts EditGardenFragment in the container view below a toolbar. The garden to edit arrives as a
 * Parcelable under the "garden" extra, and its id chooses the create or edit title. The fragment
 * manager's existing fragment under the tag is reused; otherwise a new one is made from that
 * garden.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;
import com.brinebex.gardroid.model.pojo.Garden;

public class GardenEditActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the manager restores the earlier fragment under this tag, so looking it
        // up first keeps its state instead of building a new one.
        EditGardenFragment fragment = (EditGardenFragment) fragmentManager
                .findFragmentByTag("EditGardenFragment");

        Bundle extras = getIntent().getExtras();
        Garden garden = null;
        if (extras != null) {
            garden = extras.getParcelable("garden");
            if (garden != null) {
                toolbar.setTitle(garden.getId() == 0 ? R.string.create_garden : R.string.edit_garden);
            }
        }

        if (fragment == null) {
            fragment = EditGardenFragment.newInstance(garden);
        }
        fragmentManager.beginTransaction().replace(R.id.container, fragment, "EditGardenFragment").commit();
    }
}
