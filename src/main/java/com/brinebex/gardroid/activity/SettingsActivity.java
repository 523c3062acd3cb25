/*
 * Shows the settings screen: a toolbar plus a settings fragment placed in the container.
 */
package com.brinebex.gardroid.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.fragment.SettingsFragment;

public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        SettingsFragment fragment = (SettingsFragment) supportFragmentManager.findFragmentByTag("SettingsFragment");
        // A fragment restored under the tag is reused so its state survives recreation. Replacing
        // the container with that same instance means a second copy is never added.
        if(fragment == null) fragment = new SettingsFragment();
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment, "SettingsFragment")
                .commit();
    }
}
