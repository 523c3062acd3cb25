/*
 * Activity that places the garden edit fragment in its container and finishes when the fragment
 * reports a save or a cancel. The garden to edit is read from the intent extras under "garden" and
 * stays null when there are no extras.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.DialogActivity;
import com.brinebex.gardroid.model.pojo.Garden;

/**
 * {@link DialogActivity} hosting the {@link GardenDialogFragment}
 */
public class GardenDialogActivity extends DialogActivity implements GardenDialogFragment.OnGardenEditFragmentListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        // Looking up by the class's simple name finds a fragment the manager already holds, for
        // example after recreation. This avoids making a second one.
        GardenDialogFragment dialogFragment = (GardenDialogFragment) fm.findFragmentByTag(GardenDialogFragment.class.getSimpleName());
        Bundle extras = getIntent().getExtras();
        Garden garden = null;
        if (extras != null) {
            garden = extras.getParcelable("garden");
        }

        if (dialogFragment == null) {
            dialogFragment = GardenDialogFragment.newInstance(garden, this);
        } else {
            // A fragment that already exists gets this activity set as its listener again, so its
            // callbacks reach the current instance.
            dialogFragment.setListener(this);
        }

        // The same tag is used here and in the lookup above, so a fragment added now can be found
        // on the next create.
        fm.beginTransaction()
                .replace(R.id.container, dialogFragment, GardenDialogFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void reloadGarden() {
        // Sets result code 100 before closing, so the caller can tell a save apart from a cancel,
        // which sets no result.
        setResult(100);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onCancel() {
        ActivityCompat.finishAfterTransition(this);
    }
}
