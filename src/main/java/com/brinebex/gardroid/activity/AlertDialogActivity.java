/*
 * Hosts an alert-editing fragment in a dialog-styled activity and closes with RESULT_OK once the
 * fragment reports a save. On creation it reuses the fragment the fragment manager still holds
 * under the tag "AlertFragment", pointing it back at this activity as listener, or else builds a
 * new one from the launching intent's extras.
 */
package com.brinebex.gardroid.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.alert.detail.AbstractAlertFragment;
import com.brinebex.gardroid.fragment.AlertFragment;

/**
 * Shows the {@link AlertFragment} as a dialog to create an alert on a two-pane layout.
 */
public class AlertDialogActivity extends DialogActivity implements AbstractAlertFragment.OnAlertFragmentListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertFragment fragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After a configuration change the manager can still hold the earlier fragment under this
        // tag, and its listener would refer to the old activity instance, so it is reset in the
        // else branch.
        final AlertFragment retainedAlertFragment = (AlertFragment) supportFragmentManager.findFragmentByTag("AlertFragment");
        if (retainedAlertFragment == null) {
            fragment = AlertFragment.newInstance(true, this);
            fragment.setArguments(getIntent().getExtras());
        } else {
            fragment = retainedAlertFragment;
            fragment.setListener(this);
        }
        // Replacing under the same tag keeps a single fragment in the container, so the lookup by
        // tag on the next creation finds it.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "AlertFragment")
                .commit();
    }

    @Override
    public void onAlertSaved() {
        // The result goes to whichever activity started this one for a result;
        // finishAfterTransition closes with the exit transition.
        setResult(Activity.RESULT_OK);
        finishAfterTransition();
    }
}
