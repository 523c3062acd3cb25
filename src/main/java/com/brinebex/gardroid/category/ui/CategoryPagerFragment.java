/*
 * Base class for a page that shows a grid of plants for one category value. The constructor
 * injects dependencies, and onCreateView builds the grid, the empty notice and the progress
 * indicator and reads the page's position. onActivityCreated obtains the view model and hands
 * control to the subclass's bindViewModel, which is expected to feed results to showPlants. A
 * settings change notification reruns bindViewModel, and a tap on a plant either opens its detail
 * screen or shows a notice.
 */
package com.brinebex.gardroid.category.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.utils.recycler.RecyclerGridItemDecoration;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public abstract class CategoryPagerFragment extends Fragment implements CategoryAdapter.OnPlantCategoryClickListener, Observer {

    private RecyclerView rclCategoryPlants;
    private LinearLayout lltEmpty;
    private CircularProgressIndicator prgCategory;

    @Inject
    APIService apiService;
    @Inject
    ViewModelProvider.Factory factory;
    protected CategoryViewModel viewModel;
    @Inject
    SettingsObserver settingsObserver;

    /**
     * Page index within the category, taken from the arguments and replaced by the saved value
     * after recreation.
     */
    protected int fragmentPosition;
    private CategoryAdapter adapter;

    /**
     * Injecting in the constructor makes the fields available before onCreateView registers with
     * settingsObserver and before onActivityCreated reads factory.
     */
    public CategoryPagerFragment() {
        Injector.component().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so each page keeps its own view model across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(CategoryViewModel.class);
        bindViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_pager, container, false);

        rclCategoryPlants = view.findViewById(R.id.rcl_category_plants);
        rclCategoryPlants.setHasFixedSize(true);
        int offset = getResources().getDimensionPixelSize(R.dimen.spacing);
        rclCategoryPlants.addItemDecoration(new RecyclerGridItemDecoration(offset, false,
                rclCategoryPlants.getLayoutManager()));
        // The grid starts empty, and showPlants replaces the list once data arrives.
        adapter = new CategoryAdapter(Collections.emptyList(), this);
        rclCategoryPlants.setAdapter(adapter);
        lltEmpty = view.findViewById(R.id.llt_plant_empty);
        prgCategory = view.findViewById(R.id.prg_category);
        if (getArguments() != null)
            fragmentPosition = getArguments().getInt("fragmentPosition");
        if (savedInstanceState != null)
            fragmentPosition = savedInstanceState.getInt("fragmentPosition");

        settingsObserver.addObserver(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        settingsObserver.deleteObserver(this);
    }

    @Override
    public void onPlantClick(Plant plant) {
        Intent intent = new Intent(getActivity(), PlantActivity.class);
        // Only Vegetable items open the detail screen, keyed by getKey() under the extra
        // "vegetableId". Any other plant type gets a short toast instead.
        if (plant instanceof Vegetable) {
            intent.putExtra("vegetableId", plant.getKey());
            startActivity(intent);
        } else
            Toast.makeText(getActivity(), getString(R.string.available_premium_version), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragmentPosition", fragmentPosition);
    }

    public abstract void bindViewModel();

    public void showPlants(Resource<List<Plant>> response) {
        // Results can arrive after the fragment is detached, and its views should not be touched
        // then.
        if (getActivity() == null || !isAdded())
            return;

        if (response != null) {
            switch (response.status) {
                case SUCCESS:
                // An error is shown the same way as a success: any data carried with the error is
                // still listed, and missing or empty data shows the empty notice.
                case ERROR:
                    List<Plant> plants = response.data;
                    if (plants != null && plants.size() > 0) {
                        lltEmpty.setVisibility(View.GONE);
                        rclCategoryPlants.setVisibility(View.VISIBLE);
                        adapter.setPlants(plants);
                    } else {
                        lltEmpty.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the grid's space in the layout while it
                        // is hidden.
                        rclCategoryPlants.setVisibility(View.INVISIBLE);
                    }
                    prgCategory.setVisibility(View.GONE);
                    break;
                case LOADING:
                    prgCategory.setVisibility(View.VISIBLE);
                    lltEmpty.setVisibility(View.GONE);
                    rclCategoryPlants.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            // A null response only reveals the empty notice; the grid and the progress indicator
            // keep their current visibility.
            lltEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any settings change reruns the subclass binding, so the page can reload under the new
        // settings.
        bindViewModel();
    }
}
