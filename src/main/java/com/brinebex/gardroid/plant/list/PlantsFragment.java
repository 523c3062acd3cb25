/*
 * Shows one category of plants in a list backed by a view model, and switches between a progress
 * wheel, the list and an empty view as loading, success or error results arrive. The selected row
 * is saved per category in preferences on stop and read back when the view is created. The first
 * successful list then re-checks that row in dual pane and reports its key to the host callback. A
 * settings change clears every saved selection, reloads the list and asks the view model whether
 * plants were filtered out.
 */
package com.brinebex.gardroid.plant.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.activity.SettingsActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.PlantInterface;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.viewmodel.Event;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

/**
 * A fragment representing a list of Plants. In dual-pane mode the selected list item is marked
 * as checked and its details are shown through the {@link PlantInterface} callback.
 */
public class PlantsFragment extends Fragment implements PlantAdapter.PlantAdapterListener, Observer {

    @Inject
    APIService apiService;

    /**
     * Static, so each call to newInstance overwrites the mode for every instance of this fragment.
     */
    public static boolean dualPane;
    public int plantType;
    @Inject
    PrefsUtil prefsUtil;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    SettingsObserver settingsObserver;

    private Context context;
    private PlantInterface callback;
    private RecyclerView rclPlants;
    private PlantAdapter plantAdapter;
    private LinearLayout lltEmpty;
    private CircularProgressIndicator prgWheel;
    /**
     * Row the user last picked, saved to preferences in onStop; starts as
     * ListView.INVALID_POSITION (-1).
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;
    /**
     * Saved row still waiting to be restored; -1 means there is nothing to restore.
     */
    private int position = -1;

    private PlantsViewModel viewModel;

    /**
     * Injects the fields marked for injection at construction, so prefsUtil and factory are ready
     * before onCreateView uses them.
     */
    public PlantsFragment() {
        Injector.component().inject(this);
    }

    private void bindViewModel() {
        // Observers are tied to the view lifecycle owner, so they stop with the view; loadPlants
        // runs only after all three are attached.
        viewModel.getPlants().observe(getViewLifecycleOwner(), this::handlePlantsState);
        viewModel.getNotification().observe(getViewLifecycleOwner(), this::handleNotificationEvent);
        viewModel.getSuitable().observe(getViewLifecycleOwner(), this::handleSuitableEvent);
        viewModel.loadPlants(plantType);
    }

    /**
     * Vegetables and any unknown type fall through to the seedling image.
     */
    private int getImageResource() {
        switch (plantType) {
            case Constants.HERB_TYPE:
                return R.drawable.herb;
            case Constants.FRUIT_TYPE:
                return R.drawable.fruit;
            case Constants.FLOWER_TYPE:
                return R.drawable.flower;
            default:
                return R.drawable.seedling;
        }
    }

    private void handlePlantsState(Resource<List<Plant>> resource) {
        if (resource == null) return;

        switch (resource.status) {
            case SUCCESS:
                showPlants(resource.data);
                break;
            case ERROR:
                showError();
                break;
            case LOADING:
                showProgress();
                break;
            default:
                break;
        }
    }

    /**
     * A null content skips the snackbar, so a message the event has already given out is not shown
     * again.
     */
    private void handleNotificationEvent(Event<String> event) {
        String message = event.getContentIfNotHandled();
        if (message != null) {
            showSnackbar(message);
        }
    }

    private void handleSuitableEvent(Event<Boolean> suitable) {
        if (suitable != null) {
            Boolean event = suitable.getContentIfNotHandled();
            // Shows the snackbar only for true; a false or null result does nothing.
            if (event != null && event) {
                showSuitableSnackbar();
            }
        }
    }

    private void openSettingsScreen(View view) {
        Intent settingsIntent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(settingsIntent);
    }

    /**
     * Callback and type are set as fields rather than arguments, so they are lost if the system
     * recreates the fragment; setCallback can supply the callback again.
     */
    public static PlantsFragment newInstance(PlantInterface callback, int type, boolean isDualPane) {
        PlantsFragment m = new PlantsFragment();
        m.callback = callback;
        m.plantType = type;
        dualPane = isDualPane;
        return m;
    }

    private void showError() {
        prgWheel.setVisibility(View.GONE);
        Toast.makeText(context, R.string.error_plants_not_found, Toast.LENGTH_SHORT).show();
        lltEmpty.setVisibility(View.VISIBLE);
    }

    private void showPlants(List<? extends Plant> data) {
        // Skips results that arrive while the fragment is detached, when its views and context
        // can't be used.
        if (getActivity() == null || !isAdded()) return;

        prgWheel.setVisibility(View.GONE);
        plantAdapter.setPlants(data);

        // A null context also takes the empty branch, which hides the list and clears the details
        // pane.
        if (context != null && data.size() > 0) {
            lltEmpty.setVisibility(View.GONE);
            rclPlants.setVisibility(View.VISIBLE);
            // Example: saved row 3 and five plants in dual pane checks row 3 and opens its
            // details; with two plants row 3 is out of range, so nothing is checked and position
            // is kept.
            if (position != -1 && position < data.size()) {
                if (dualPane) {
                    plantAdapter.setItemChecked(position);
                    mActivatedPosition = position;
                    callback.onPlantClick(plantAdapter.getPlant(mActivatedPosition).getKey());
                }
                // Cleared after one use, so later list updates don't re-select the row; in single
                // pane the saved row is dropped without being shown.
                position = -1;
            }
        } else {
            rclPlants.setVisibility(View.GONE);
            lltEmpty.setVisibility(View.VISIBLE);
            // Clears the details pane so it doesn't keep showing a plant that is no longer listed.
            callback.resetDetails();
        }
    }

    private void showProgress() {
        rclPlants.setVisibility(View.GONE);
        lltEmpty.setVisibility(View.GONE);
        prgWheel.setVisibility(View.VISIBLE);
    }

    private void showSnackbar(String message) {
        Snackbar.make(rclPlants, message, Snackbar.LENGTH_SHORT).show();
    }

    private void showSuitableSnackbar() {
        Snackbar.make(rclPlants, R.string.plants_filtered_out, Snackbar.LENGTH_SHORT)
                .setAction(R.string.settings, view -> openSettingsScreen(view))
                .show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model comes from the injected factory, which is why this waits until injection
        // and view creation are done.
        viewModel = ViewModelProviders.of(this, factory).get(PlantsViewModel.class);
        bindViewModel();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_plant_list, container, false);

        rclPlants = v.findViewById(R.id.rcl_plants);
        rclPlants.setLayoutManager(new LinearLayoutManager(getActivity()));
        rclPlants.setHasFixedSize(true);
        // The adapter gets the list mode, category image and unit setting once, when the view is
        // built.
        plantAdapter = new PlantAdapter(this, dualPane, getImageResource(), prefsUtil.isMetrics(), getActivity());
        rclPlants.setAdapter(plantAdapter);

        lltEmpty = v.findViewById(R.id.llt_plant_empty);
        prgWheel = v.findViewById(R.id.prg_plant);
        context = getActivity();
        // Registered here and removed in onDestroyView, so settings updates reach this fragment
        // only while its view exists.
        settingsObserver.addObserver(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        settingsObserver.deleteObserver(this);
    }

    @Override
    public void onFavouriteClick(Plant plant) {
        viewModel.toggleFavourite(plant);
    }

    @Override
    public void onPlantClick(int position, Plant plant) {
        // Remembers the row so onStop can save it for this category.
        mActivatedPosition = position;
        callback.onPlantClick(plant.getKey());
    }

    @Override
    public void onPlantDismiss(int position, Plant plant) {
    }

    @Override
    public void onPlantPlantClick(Plant plant) {
        viewModel.plant(plant);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each category keeps its own saved row; a type other than these four saves nothing.
        switch (plantType) {
            case Constants.VEGETABLE_TYPE:
                prefsUtil.applySelectedVegetablePosition(mActivatedPosition);
                break;
            case Constants.HERB_TYPE:
                prefsUtil.applySelectedHerbPosition(mActivatedPosition);
                break;
            case Constants.FRUIT_TYPE:
                prefsUtil.applySelectedFruitPosition(mActivatedPosition);
                break;
            case Constants.FLOWER_TYPE:
                prefsUtil.applySelectedFlowerPosition(mActivatedPosition);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Reads the saved row before onActivityCreated starts loading, so showPlants can restore
        // it on the first successful result.
        switch (plantType) {
            case Constants.VEGETABLE_TYPE:
                position = prefsUtil.getSelectedVegetablePosition();
                break;
            case Constants.HERB_TYPE:
                position = prefsUtil.getSelectedHerbPosition();
                break;
            case Constants.FRUIT_TYPE:
                position = prefsUtil.getSelectedFruitPosition();
                break;
            case Constants.FLOWER_TYPE:
                position = prefsUtil.getSelectedFlowerPosition();
                break;
        }
    }

    public void setCallback(PlantInterface callback) {
        this.callback = callback;
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only dual pane has a details pane to clear.
        if (dualPane) {
            callback.resetDetails();
        }
        // All four categories are cleared, not only this one, since a settings change can alter
        // every list; each call writes the same value, as mActivatedPosition was just set to
        // ListView.INVALID_POSITION.
        position = ListView.INVALID_POSITION;
        mActivatedPosition = ListView.INVALID_POSITION;
        prefsUtil.applySelectedVegetablePosition(ListView.INVALID_POSITION);
        prefsUtil.applySelectedHerbPosition(mActivatedPosition);
        prefsUtil.applySelectedFruitPosition(mActivatedPosition);
        prefsUtil.applySelectedFlowerPosition(mActivatedPosition);

        // Reloads with the new settings, then checks whether any plants are now filtered out,
        // which can show the snackbar linking to settings.
        viewModel.refreshPlants(plantType);
        viewModel.checkSuitable();
    }
}
