/*
 * Pairs the herb list with an optional herb detail pane, both held as children of this fragment.
 * Injection happens in the constructor, so prefsUtil is ready before onCreateView reads the saved
 * herb position. onCreateView enables dual-pane mode when the detail container is present, then
 * attaches or rewires the list with plant type 1. Clicks go to onPlantClick, which updates the
 * pane or opens PlantActivity.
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
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.plant.detail.HerbFragment;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.plant.list.PlantsFragment;

public class HerbMainFragment extends PlantMainFragment {

    private HerbFragment herbFragment;

    public HerbMainFragment() {
        // Injecting at construction means the inherited prefsUtil is set before any lifecycle
        // callback reads it.
        Injector.component().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        FragmentManager fragmentManager = getChildFragmentManager();

        // The detail container appears only in the two-pane layout; finding it is what enables
        // dualPane.
        if (view.findViewById(R.id.fgm_plant_detail) != null) {
            dualPane = true;
            // A tagged fragment restored by the FragmentManager is reused, so at most one
            // HerbFragment sits under this tag.
            herbFragment = (HerbFragment) fragmentManager.findFragmentByTag("HerbFragment");

            if (herbFragment == null) {
                herbFragment = new HerbFragment();
            }

            // A saved position of 0 or more, above INVALID_POSITION (-1), restores the herb
            // details; -1 shows the placeholder.
            if (prefsUtil.getSelectedHerbPosition() > AdapterView.INVALID_POSITION) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Plain commit() throws IllegalStateException if the host state was already saved,
                // unlike the commits in onPlantClick.
                fragmentTransaction.replace(R.id.fgm_plant_detail, herbFragment, "HerbFragment").commit();
            } else {
                showEmptyFragment();
            }
        }

        PlantsFragment plantsFragment = (PlantsFragment) fragmentManager.findFragmentByTag("PlantsFragment");
        if (plantsFragment == null) {
            // Plant type 1 identifies herbs; the list calls back into this fragment.
            plantsFragment = PlantsFragment.newInstance(this, 1, dualPane);

            FragmentTransaction plantsTransaction = fragmentManager.beginTransaction();
            plantsTransaction.replace(R.id.fgm_plant_list, plantsFragment, "PlantsFragment").commit();
        } else {
            // A restored list gets this host as its callback again; the static dualPane is updated
            // for every PlantsFragment.
            plantsFragment.setCallback(this);
            PlantsFragment.dualPane = dualPane;
            plantsFragment.plantType = 1;
        }

        return view;
    }

    @Override
    public void onPlantClick(@Nullable String herbId) {
        if (dualPane) {
            // Clicks are ignored until a detail fragment exists and while HomeActivity.isRunning
            // is false.
            if (herbFragment != null && HomeActivity.isRunning) {
                if (herbId != null) {
                    // A detached detail fragment gets the id as the "herbId" argument before being
                    // added; an attached one is updated through onHerbClick.
                    if (getChildFragmentManager().findFragmentByTag("HerbFragment") == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("herbId", herbId);
                        herbFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fgm_plant_detail, herbFragment, "HerbFragment").commitAllowingStateLoss();
                    } else {
                        herbFragment.onHerbClick(herbId);
                    }
                } else {
                    // A null id clears the pane to the placeholder.
                    showEmptyFragment();
                }
            }
        } else {
            if (HomeActivity.isRunning) {
                // The saved herb position is cleared before PlantActivity starts with the id,
                // which may be null.
                prefsUtil.removeSelectedHerbPosition();
                Intent intent = new Intent(getActivity(), PlantActivity.class);
                intent.putExtra("herbId", herbId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void resetDetails() {
        // Only set during dual-pane setup; committing with state loss allowed avoids an exception
        // after the state has been saved.
        if (herbFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(herbFragment).commitAllowingStateLoss();
        }
    }
}
