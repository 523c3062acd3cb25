/*
 * Full-screen activity with a toolbar that hosts an alert-editing fragment and navigates up to its
 * parent once the alert is saved. Dependencies are injected after the content view is set. On
 * first creation the intent extras become the fragment's arguments and the fragment is committed.
 * On recreation the fragment manager restores the fragment itself, so only its listener is
 * re-attached.
 */
package com.brinebex.gardroid.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.alert.detail.AbstractAlertFragment;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.AlertFragment;

public class CreateAlertActivity extends BaseActivity implements AbstractAlertFragment.OnAlertFragmentListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        Injector.component().inject(this);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        AlertFragment alertFragment;
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final AlertFragment retainedConfigFragment = (AlertFragment) supportFragmentManager.findFragmentByTag("AlertFragment");
        // Branching on savedInstanceState, not only on the tag lookup, means a restored fragment
        // is never replaced or given new arguments a second time.
        if(savedInstanceState == null) {
            final Bundle bundle = getIntent().getExtras();
            if (retainedConfigFragment == null) {
                alertFragment = AlertFragment.newInstance(false, this);
            } else {
                alertFragment = retainedConfigFragment;
                alertFragment.setListener(this);
            }
            // Arguments are set on both a new and a reused fragment. They are null when the intent
            // carries no extras.
            alertFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, alertFragment, "AlertFragment")
                    .commit();
        }
        else {
            // The restored fragment still holds a listener from the destroyed activity, so this
            // one takes its place.
            if(retainedConfigFragment != null)
                retainedConfigFragment.setListener(this);
        }
    }

    @Override
    public void onAlertSaved() {
        // Finishes this screen and returns to the parent activity declared for it, in the same
        // task.
        NavUtils.navigateUpFromSameTask(this);
    }

}
