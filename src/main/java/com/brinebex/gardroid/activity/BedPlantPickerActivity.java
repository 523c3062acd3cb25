/*
 * Shows a plant-choosing dialog for a bed and returns the choice to the caller. A new fragment is
 * built from the "bed" extra only when none is registered under "PlantDialogFragment"; a restored
 * one just gets this activity re-set as its listener. Results separate a general plant (code 200,
 * extra "plant") from one of the user's own plants (code 100, extra "myplant").
 */
package com.brinebex.gardroid.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.fragment.PlantDialogFragment;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;

public class BedPlantPickerActivity extends DialogActivity implements PlantDialogFragment.OnPlantDialogListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlantDialogFragment plantDialog;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        final PlantDialogFragment retainedPlantFragment = (PlantDialogFragment) supportFragmentManager.findFragmentByTag("PlantDialogFragment");
        if (retainedPlantFragment == null) {
            Bundle bundle = getIntent().getExtras();
            // On first creation without extras this returns early, before any fragment is added,
            // so the dialog container stays empty.
            if (bundle == null) return;

            Bed bed = bundle.getParcelable("bed");
            // The bed read from the extras may be null if the bundle has no "bed" entry; it is
            // passed on unchanged.
            plantDialog = PlantDialogFragment.newInstance(bed, this);
        } else {
            plantDialog = retainedPlantFragment;
            plantDialog.setListener(this);
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, plantDialog, "PlantDialogFragment")
                .commit();
    }

    @Override
    public void onPlantSelected(Plant selectedPlant) {
        Intent result = new Intent();
        result.putExtra("plant", selectedPlant);
        setResult(200, result);
        finish();
    }

    @Override
    public void onMyPlantSelected(MyPlant myPlant) {
        Intent result = new Intent();
        result.putExtra("myplant", myPlant);
        // Code 100 with the "myplant" key marks a user plant, whereas code 200 marks a catalogue
        // plant.
        setResult(100, result);
        finish();
    }
}
