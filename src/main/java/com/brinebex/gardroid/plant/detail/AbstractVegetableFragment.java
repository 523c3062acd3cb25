/*
 * Shows the detail screen for a vegetable inside the shared PlantFragment layout. onCreateView
 * turns the "vegetableId" argument into plantKey and sets plantType to 0. renderPlantState later
 * receives the loaded Plant, casts it, builds a VegetableHelper when a context exists, and
 * setupViews either fills the views or hides them. plant() depends on that state and acts only
 * once both the vegetable and its helper are set and the error layout is hidden.
 */
package com.brinebex.gardroid.plant.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.helper.VegetableHelper;

import javax.inject.Inject;

public abstract class AbstractVegetableFragment extends PlantFragment {

    /**
     * Read in plant() to choose between planting at once and showing the helper's dialog first.
     */
    @Inject PrefsUtil prefsUtil;

    private Vegetable vegetable;
    private VegetableHelper vegetableHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            plantKey = getArguments().getString("vegetableId");
        }
        // 0 is the type code this fragment also passes to viewModel.onPlantClick.
        plantType = 0;
        return view;
    }

    private void setupViews() {
        // The helper marks readiness: it stays null if context was null when renderPlantState ran,
        // and then the views are hidden instead of filled.
        if (vegetableHelper != null) {
            showViews();
            downloadImage(vegetable, context);
            setupRecyclerViewAdapter(vegetable, vegetableHelper);
            fillTextFields(vegetable);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    public void onVegetableClick(String vegetableId) {
        // A null id hides the views rather than querying the view model.
        if (vegetableId != null) {
            viewModel.onPlantClick(vegetableId, 0);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    @Override
    public void plant() {
        if (!errorLayout.isShown()&&vegetable != null && vegetableHelper != null) {
            // A grow period of zero or fewer days is rejected with a toast; for example, getDay()
            // returning 0 never reaches the helper.
            if (vegetable.getDay() > 0) {
                if (prefsUtil.skipDialog()) {
                    vegetableHelper.plant();
                } else {
                    vegetableHelper.showDialog();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_grow_period), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_plant_not_loaded), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void renderErrorState() {
        hideViews(getString(R.string.error_vegetable_not_found));
    }

    @Override
    public void renderPlantState(Plant plant) {
        // The cast assumes the view model delivers a Vegetable for plantType 0; any other Plant
        // subtype throws ClassCastException here.
        vegetable = (Vegetable) plant;
        if (context != null) {
            vegetableHelper = new VegetableHelper(context, vegetable);
        }
        setupViews();
        logContentView("Vegetable", vegetable.getName());
    }
}
