/*
 * Shows the detail screen for a flower and injects its own dependencies in the constructor. The
 * "flowerId" argument becomes plantKey with plantType 4. renderPlantState stores the loaded
 * Flower, builds a FlowerHelper when a context is available, renders through setupViews and logs
 * the view. plant() then hands off to the helper, either directly or through its dialog, depending
 * on PrefsUtil.
 */
package com.brinebex.gardroid.plant.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.helper.FlowerHelper;

import javax.inject.Inject;

public class FlowerFragment extends PlantFragment {

    @Inject PrefsUtil prefsUtil;

    private Flower flower;
    private FlowerHelper flowerHelper;

    public FlowerFragment() {
        // Injection runs at construction, so prefsUtil and the inherited fields are set before any
        // lifecycle callback reads them.
        Injector.component().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Context is taken from the hosting activity here so that renderPlantState can construct
        // the FlowerHelper.
        context = getActivity();
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            plantKey = getArguments().getString("flowerId");
        }
        plantType = 4;
        return view;
    }

    private void setupViews() {
        // The image and action bar are requested before the helper check, so they run even when
        // the views end up hidden.
        downloadImage(flower, context);
        setupActionBar(flower);
        if (flowerHelper != null) {
            showViews();
            setupRecyclerViewAdapter(flower, flowerHelper);
            fillTextFields(flower);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    public void onFlowerClick(String flowerId) {
        if (flowerId != null) {
            // 4 matches the plantType set in onCreateView.
            viewModel.onPlantClick(flowerId, 4);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    @Override
    public void plant() {
        // Unlike vegetables and herbs, flowers get no grow-period check before planting.
        if (!errorLayout.isShown() && flower != null && flowerHelper != null) {
            if (prefsUtil.skipDialog()) {
                flowerHelper.plant();
            } else {
                flowerHelper.showDialog();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_flower_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void renderErrorState() {
        hideViews(getString(R.string.error_flower_not_found));
    }

    @Override
    public void renderPlantState(Plant plant) {
        // The cast assumes a Flower arrives for plantType 4.
        this.flower = (Flower) plant;
        if (context != null) {
            flowerHelper = new FlowerHelper(flower, context);
        }
        setupViews();
        logContentView("Flower", flower.getName());
    }
}
