/*
 * Sets up the toolbar and puts the garden list fragment in the container, reusing one already
 * registered under the same tag. It uses the plant list layout, which supplies the toolbar and
 * container ids. The result code and the chosen garden id are set by the fragment.
 */
package com.brinebex.gardroid.mygarden.garden.list;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;

/**
 * Hosts the list of gardens. Returns result 400 when a garden was chosen.
 */
public class GardenActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plant_list);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("GardensFragment");
        if (fragment == null) fragment = new GardensFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "GardensFragment").commit();
    }
}
