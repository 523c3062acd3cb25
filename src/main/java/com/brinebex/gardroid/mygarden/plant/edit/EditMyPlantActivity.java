/*
 * Hosts the plant-editing screen by inflating the layout and installing the toolbar through the
 * base class. It then reuses a fragment found under the shared tag or creates one, gives it the
 * launching intent's extras as its arguments, and places it in the container.
 */
package com.brinebex.gardroid.mygarden.plant.edit;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;

public class EditMyPlantActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        // Looking up by tag first lets a fragment that the fragment manager restored after
        // recreation be reused rather than paired with a second instance.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(EditMyPlantFragment.TAG);
        if (fragment == null) {
            fragment = new EditMyPlantFragment();
        }
        fragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, EditMyPlantFragment.TAG)
                .commit();
    }
}
