/*
 * Hosts the flower list and, on layouts that have a detail container, a flower detail pane beside
 * it, both as child fragments. onCreateView builds both children or reattaches the ones the child
 * FragmentManager restored, then registers this fragment as the list's click callback.
 * onPlantClick either updates the detail pane in place or, on single-pane layouts, opens
 * PlantActivity with the id. dualPane and prefsUtil are inherited from PlantMainFragment.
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
import com.brinebex.gardroid.plant.detail.FlowerFragment;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.plant.list.PlantsFragment;

public class FlowerMainFragment extends PlantMainFragment {

    private FlowerFragment flowerFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection runs on every view creation and must come before prefsUtil is read below.
        Injector.component().inject(this);

        FragmentManager fragmentManager = getChildFragmentManager();

        // The detail container exists only in the two-pane layout, so its presence turns on
        // dualPane; this method never sets it back to false.
        if (view.findViewById(R.id.fgm_plant_detail) != null) {
            dualPane = true;
            // Reusing the tagged instance keeps the fragment the FragmentManager restored after
            // recreation, instead of adding a second one under the same tag.
            flowerFragment = (FlowerFragment) fragmentManager.findFragmentByTag("FlowerFragment");

            if (flowerFragment == null) {
                flowerFragment = new FlowerFragment();
            }

            // A stored position above INVALID_POSITION (-1) means a flower was selected earlier,
            // so the detail fragment is shown; 0 or more shows details, -1 shows the placeholder.
            if (prefsUtil.getSelectedFlowerPosition() > AdapterView.INVALID_POSITION) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fgm_plant_detail, flowerFragment, "FlowerFragment").commitAllowingStateLoss();
            } else {
                showEmptyFragment();
            }
        }

        PlantsFragment plantsFragment = (PlantsFragment) fragmentManager.findFragmentByTag("PlantsFragment");
        if (plantsFragment == null) {
            // Plant type 4 is the value this host passes for flowers; the list receives this
            // fragment as its click callback.
            plantsFragment = PlantsFragment.newInstance(this, 4, dualPane);

            FragmentTransaction plantsTransaction = fragmentManager.beginTransaction();
            plantsTransaction.replace(R.id.fgm_plant_list, plantsFragment, "PlantsFragment").commitAllowingStateLoss();
        } else {
            plantsFragment.setCallback(this);
            // dualPane is static on PlantsFragment, so this write is seen by every PlantsFragment
            // instance, not only the restored one.
            PlantsFragment.dualPane = dualPane;
            plantsFragment.plantType = 4;
        }

        return view;
    }

    @Override
    public void onPlantClick(@Nullable String flowerId) {
        if (dualPane) {
            // Clicks are dropped while HomeActivity.isRunning is false or while no detail fragment
            // was created, which is always the case in single-pane mode.
            if (flowerFragment != null && HomeActivity.isRunning) {
                if (flowerId != null) {
                    // When the detail fragment is not attached yet, the id travels in its
                    // arguments under "flowerId"; when it is attached, it is told directly.
                    if (getChildFragmentManager().findFragmentByTag("FlowerFragment") == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flowerId", flowerId);
                        flowerFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fgm_plant_detail, flowerFragment, "FlowerFragment").commitAllowingStateLoss();
                    } else {
                        flowerFragment.onFlowerClick(flowerId);
                    }
                } else {
                    // A null id clears the pane back to the placeholder.
                    showEmptyFragment();
                }
            }
        } else {
            if (HomeActivity.isRunning) {
                // The saved flower position is cleared before launching, and the id is put in the
                // intent even when it is null.
                prefsUtil.removeSelectedFlowerPosition();
                Intent intent = new Intent(getActivity(), PlantActivity.class);
                intent.putExtra("flowerId", flowerId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void resetDetails() {
        // The fragment is non-null only after a dual-pane onCreateView; allowing state loss keeps
        // the removal from throwing after the state has been saved.
        if (flowerFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(flowerFragment).commitAllowingStateLoss();
        }
    }
}
