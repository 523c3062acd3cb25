/*
 * Sets up the toolbar and puts the plant list fragment in the container, giving it the launching
 * intent's extras as arguments, which carry the bed to show. A fragment already registered under
 * the same tag is looked up first and reused. isRunning is a static flag that is true between
 * onStart and onStop, readable by other code without a reference to the activity.
 */
package com.brinebex.gardroid.mygarden.bed.detail;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;
import com.brinebex.gardroid.fragment.MyPlantMainFragment;

/**
 * Shows the plants of one bed (extra "bedId") in a {@link MyPlantMainFragment}.
 */
public class BedActivity extends BaseActivity {
    /**
     * Static, so one flag covers every instance: the latest onStart or onStop of any BedActivity
     * decides its value.
     */
    public static boolean isRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_plant_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MyPlantMainFragment");
        if (fragment == null) {
            fragment = new MyPlantMainFragment();
        }
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "MyPlantMainFragment").commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        isRunning = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isRunning = false;
    }
}
