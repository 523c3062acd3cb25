/*
 * Pairs the vegetable list with an optional vegetable detail pane, both child fragments of this
 * one, with the detail type taken from the fragment package rather than plant.detail. The
 * constructor injects prefsUtil, so onCreateView can read the saved vegetable position at once.
 * When the detail container is present, dual-pane mode turns on and the detail fragment is
 * restored or created. The list is then attached or rewired with plant type 0, and its clicks come
 * back through onPlantClick.
 */
package com.brinebex.gardroid.plant.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.VegetableFragment;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.plant.list.PlantsFragment;

public class VegetableMainFragment extends PlantMainFragment {

    private VegetableFragment vegetableFragment;

    public VegetableMainFragment() {
        // Injection at construction sets the inherited prefsUtil before onCreateView uses it.
        Injector.component().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        FragmentManager fragmentManager = getChildFragmentManager();

        // Only the two-pane layout holds this container, so finding it switches on dualPane, which
        // this method never turns off.
        if (view.findViewById(R.id.fgm_plant_detail) != null) {
            dualPane = true;
            // Reuses the instance restored under the tag so that recreation does not add a
            // duplicate detail fragment.
            vegetableFragment = (VegetableFragment) fragmentManager.findFragmentByTag("VegetableFragment");

            if (vegetableFragment == null) {
                vegetableFragment = new VegetableFragment();
            }

            // Any saved position of 0 or more is above INVALID_POSITION (-1) and shows the
            // details; -1 shows the placeholder instead.
            if (prefsUtil.getSelectedVegetablePosition() > AdapterView.INVALID_POSITION) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // commit() here throws IllegalStateException if state has already been saved; the
                // click path uses commitAllowingStateLoss instead.
                fragmentTransaction.replace(R.id.fgm_plant_detail, vegetableFragment, "VegetableFragment").commit();
            } else {
                showEmptyFragment();
            }
        }

        PlantsFragment plantsFragment = (PlantsFragment) fragmentManager.findFragmentByTag("PlantsFragment");
        if (plantsFragment == null) {
            // Plant type 0 makes the list show vegetables, with this fragment as its callback.
            plantsFragment = PlantsFragment.newInstance(this, 0, dualPane);

            FragmentTransaction plantsTransaction = fragmentManager.beginTransaction();
            plantsTransaction.replace(R.id.fgm_plant_list, plantsFragment, "PlantsFragment").commit();
        } else {
            // A list restored by the FragmentManager is handed this host again; since dualPane is
            // static, the write affects every PlantsFragment.
            plantsFragment.setCallback(this);
            PlantsFragment.dualPane = dualPane;
            plantsFragment.plantType = 0;
        }

        return view;
    }

    @Override
    public void onPlantClick(@Nullable String vegetableId) {
        if (dualPane) {
            // A click does nothing unless a detail fragment exists and HomeActivity.isRunning is
            // true.
            if (vegetableFragment != null && HomeActivity.isRunning) {
                if (vegetableId != null) {
                    // Before the detail fragment is attached, the id goes into its arguments as
                    // "vegetableId"; afterwards onVegetableClick updates it directly.
                    if (getChildFragmentManager().findFragmentByTag("VegetableFragment") == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("vegetableId", vegetableId);
                        vegetableFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fgm_plant_detail, vegetableFragment, "VegetableFragment").commitAllowingStateLoss();
                    } else {
                        vegetableFragment.onVegetableClick(vegetableId);
                    }
                } else {
                    // A null id returns the pane to the placeholder.
                    showEmptyFragment();
                }
            }
        } else {
            if (HomeActivity.isRunning) {
                // Single pane: the saved vegetable position is cleared and PlantActivity is
                // started with the id, even a null one.
                prefsUtil.removeSelectedVegetablePosition();
                Intent intent = new Intent(getActivity(), PlantActivity.class);
                intent.putExtra("vegetableId", vegetableId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void resetDetails() {
        // Non-null only after dual-pane setup; allowing state loss lets the removal run even after
        // the state has been saved.
        if (vegetableFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(vegetableFragment).commitAllowingStateLoss();
        }
    }
}
