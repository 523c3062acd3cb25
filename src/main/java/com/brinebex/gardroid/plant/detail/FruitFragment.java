/*
 * Shows the detail screen for a fruit on top of PlantFragment. The constructor injects
 * dependencies, and onCreateView turns the "fruitId" argument into plantKey with plantType 2.
 * renderPlantState stores the loaded Fruit, creates a FruitHelper when a context exists, renders
 * through setupViews and logs the view. Until both the fruit and the helper exist, plant() only
 * shows a toast.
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
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.helper.FruitHelper;

import javax.inject.Inject;

public class FruitFragment extends PlantFragment {

    @Inject PrefsUtil prefsUtil;

    private Fruit fruit;
    private FruitHelper fruitHelper;

    public FruitFragment() {
        // Injecting at construction sets prefsUtil before plant() can read it.
        Injector.component().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            plantKey = getArguments().getString("fruitId");
        }
        plantType = 2;
        return view;
    }

    private void setupViews() {
        downloadImage(fruit, context);
        setupActionBar(fruit);
        // A null helper means context was unavailable when the fruit arrived; the views are hidden
        // even though the image and action bar were already requested.
        if (fruitHelper != null) {
            showViews();
            setupRecyclerViewAdapter(fruit, fruitHelper);
            fillTextFields(fruit);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    public void onFruitClick(String fruitId) {
        if (fruitId != null) {
            // Passes the same type code 2 that onCreateView assigns to plantType.
            viewModel.onPlantClick(fruitId, 2);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    @Override
    public void plant() {
        // Fruit planting has no grow-period check; while the error layout is shown, planting is
        // blocked even if a fruit was loaded earlier.
        if (!errorLayout.isShown()&&fruit != null && fruitHelper != null) {
            if (prefsUtil.skipDialog()) {
                fruitHelper.plant();
            } else {
                fruitHelper.showDialog();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_plant_not_loaded), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void renderErrorState() {
        hideViews(getString(R.string.error_fruit_not_found));
    }

    @Override
    public void renderPlantState(Plant plant) {
        // The cast relies on the view model returning a Fruit for plantType 2.
        this.fruit = (Fruit) plant;
        if (context != null) {
            fruitHelper = new FruitHelper(fruit, context);
        }
        setupViews();
        logContentView("Fruit", fruit.getName());
    }
}
