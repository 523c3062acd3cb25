/*
 * Shows the detail screen for a herb on top of PlantFragment. The constructor injects
 * dependencies, and onCreateView turns the "herbId" argument into plantKey with plantType 1.
 * renderPlantState stores the loaded Herb, builds a HerbHelper when a context exists, renders
 * through setupViews and logs the view. plant() then checks the herb's grow period before handing
 * off to the helper, either directly or through its dialog.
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
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.helper.HerbHelper;

import javax.inject.Inject;

public class HerbFragment extends PlantFragment {

    @Inject PrefsUtil prefsUtil;

    private Herb herb;
    private HerbHelper herbHelper;

    public HerbFragment() {
        // Injection here sets prefsUtil before plant() can use it.
        Injector.component().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            plantKey = getArguments().getString("herbId");
        }
        // 1 is the same code onHerbClick passes to viewModel.onPlantClick.
        plantType = 1;
        return view;
    }

    private void setupViews() {
        downloadImage(herb, context);
        setupActionBar(herb);
        // A null helper means context was null during renderPlantState; the views are hidden,
        // although the image and action bar were already requested.
        if (herbHelper != null) {
            showViews();
            setupRecyclerViewAdapter(herb, herbHelper);
            fillTextFields(herb);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    public void onHerbClick(String herbId) {
        // A null id hides the views rather than asking the view model for a herb.
        if (herbId != null) {
            viewModel.onPlantClick(herbId, 1);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    @Override
    public void plant() {
        // All three conditions must hold; otherwise a generic "not loaded" toast is shown, even
        // when the error layout is the only cause.
        if(!errorLayout.isShown()&&herb != null && herbHelper != null) {
            // A herb with getDay() of 0 or below is refused, for example one with no grow period
            // set, and the helper is never called.
            if (herb.getDay() > 0) {
                if (prefsUtil.skipDialog()) {
                    herbHelper.plant();
                } else {
                    herbHelper.showDialog();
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
        hideViews(getString(R.string.error_herb_not_found));
    }

    @Override
    public void renderPlantState(Plant plant) {
        // The cast assumes a Herb arrives for plantType 1; any other subtype throws
        // ClassCastException.
        this.herb = (Herb) plant;
        if (context != null) {
            herbHelper = new HerbHelper(herb, context);
        }
        setupViews();
        logContentView("Herb", herb.getName());
    }
}
