/*
 * Screen that shows an alert-list fragment for the plant passed in the launching intent's extras,
 * below a toolbar with an up button. The static isRunning flag is true only between onStart and
 * onStop.
 */
package com.brinebex.gardroid.alert;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;

/**
 * Hosts the {@link AlertMainFragment} with the alerts of one my plant (extra "myplant").
 */
public class AlertActivity extends BaseActivity {
    /**
     * Static, so every instance writes the same flag and other code can read it without a
     * reference to the activity.
     */
    public static boolean isRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // On recreation the manager restores the tagged fragment itself, so a new one is created
        // and given the intent extras only on first creation.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("AlertMainFragment");
        if (fragment == null) {
            fragment = new AlertMainFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "AlertMainFragment")
                    .commit();
        }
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
