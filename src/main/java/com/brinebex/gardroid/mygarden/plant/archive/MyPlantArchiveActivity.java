/*
 * Shows the plant archive screen by setting the list layout and toolbar and placing a
 * MyPlantArchiveMainFragment into the container. The activity's intent extras, with dualPane
 * forced to false, become the fragment's arguments. A static flag records whether an instance is
 * between onStart and onStop.
 */
package com.brinebex.gardroid.mygarden.plant.archive;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;

public class MyPlantArchiveActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance of this activity and readable without a reference
     * to one.
     */
    public static boolean isRunning = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_plant_list);

        // Inject toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // Reuses a fragment already registered under this tag, such as one restored after
        // recreation, instead of building a new one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MyPlantArchiveMainFragment");
        if (null == fragment) {
            // Inject fragment dynamically
            fragment = new MyPlantArchiveMainFragment();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.putBoolean("dualPane", false);
            // getLong returns 0 when bedId is absent, so the arguments always carry a bedId,
            // defaulting to 0.
            extras.putLong("bedId", extras.getLong("bedId"));

            fragment.setArguments(extras);
        }
        // Uses the same tag as the lookup above so that a later onCreate can find this fragment
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "MyPlantArchiveMainFragment").commit();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        isRunning = true;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        isRunning = false;
    }
}
