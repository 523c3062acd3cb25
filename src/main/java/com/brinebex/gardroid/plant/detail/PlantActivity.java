/*
 * Hosts one plant detail fragment chosen from the extras of the launching intent. On first
 * creation, onCreate picks the fragment type from whichever id key is present, checking the keys
 * in a fixed order, and attaches that fragment under the tag "PlantFragment" with the extras as
 * its arguments. After recreation it only looks the existing fragment up by that tag. The stored
 * reference lets onBackPressed ask the fragment to close its sliding panel first.
 */
package com.brinebex.gardroid.plant.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;
import com.brinebex.gardroid.customplant.detail.CustomPlantFragment;
import com.brinebex.gardroid.fragment.VegetableFragment;

public class PlantActivity extends BaseActivity {

    private PlantFragment plantFragment;

    private void showPlantFragment(PlantFragment plantFragment, Bundle fromBundle) {
        // Kept so onBackPressed can reach the current fragment.
        this.plantFragment = plantFragment;

        // The fragment reads its id key from these arguments in onCreateView.
        plantFragment.setArguments(fromBundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, plantFragment, "PlantFragment")
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when no fragment is held or closeSlidingPanel() returns
        // true; a false return consumes the press.
        if (plantFragment == null || plantFragment.closeSlidingPanel()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetable);

        // Transparent status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        Bundle fromBundle = getIntent().getExtras();
        // When savedInstanceState is non-null the fragment manager restores the fragment itself,
        // so adding a new one here would duplicate it.
        if (savedInstanceState == null && fromBundle != null) {
            // A local variable; the field is set only through showPlantFragment on this path.
            PlantFragment plantFragment = (PlantFragment) getSupportFragmentManager()
                    .findFragmentByTag("PlantFragment");
            if (plantFragment == null) {
                // Keys are tested in this order, so extras holding both "vegetableId" and "herbId"
                // produce a VegetableFragment.
                if (fromBundle.containsKey("vegetableId")) {
                    plantFragment = new VegetableFragment();
                } else if (fromBundle.containsKey("herbId")) {
                    plantFragment = new HerbFragment();
                } else if (fromBundle.containsKey("fruitId")) {
                    plantFragment = new FruitFragment();
                } else if (fromBundle.containsKey("flowerId")) {
                    plantFragment = new FlowerFragment();
                } else if (fromBundle.containsKey("customPlantId")) {
                    plantFragment = new CustomPlantFragment();
                }
            }

            // Extras with none of the five keys attach nothing and leave the field null, so back
            // presses fall straight through.
            if (plantFragment != null) {
                showPlantFragment(plantFragment, fromBundle);
            }
        } else {
            // Restores the field after recreation; on a first launch without extras this also
            // finds nothing.
            plantFragment = (PlantFragment) getSupportFragmentManager()
                    .findFragmentByTag("PlantFragment");
        }
    }
}
