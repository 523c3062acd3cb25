/*
 * Dialog activity that hosts a plant picker and returns the tapped plant under "plant" with result
 * code 100. A picker already registered under its tag is reused, with this activity re-set as its
 * listener. Otherwise a new one is created with newInstance(true, this).
 */
package com.brinebex.gardroid.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;

public class PlantDialogActivity extends DialogActivity implements PlantPickerFragment.OnPlantPickerListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlantPickerFragment fragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        final PlantPickerFragment retainedPlantFragment = (PlantPickerFragment) supportFragmentManager.findFragmentByTag("PlantPickerFragment");
        if (retainedPlantFragment == null) {
            fragment = PlantPickerFragment.newInstance(true, this);
        } else {
            fragment = retainedPlantFragment;
            // The restored picker's old listener belongs to the destroyed activity, so it is
            // pointed at this one.
            fragment.setListener(this);
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "PlantPickerFragment")
                .commit();
    }

    @Override
    public void onPlantClick(Plant plant) {
        Intent data = new Intent();
        data.putExtra("plant", plant);
        // finish() is used rather than finishAfterTransition, so choosing a plant skips the
        // dialog's exit transition.
        setResult(100, data);
        finish();
    }
}
