/*
 * Pairs the fruit list with an optional fruit detail pane inside this fragment's child
 * FragmentManager. When the inflated layout has a detail container, onCreateView switches to
 * dual-pane mode, reuses or creates the detail fragment and shows it or a placeholder. It then
 * attaches or rewires the list with plant type 2. List clicks reach onPlantClick, which drives the
 * detail pane or starts PlantActivity; resetDetails detaches the pane.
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
import com.brinebex.gardroid.plant.detail.FruitFragment;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.plant.list.PlantsFragment;

public class FruitMainFragment extends PlantMainFragment {

    private FruitFragment fruitFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // prefsUtil is filled here, after the parent view is inflated and before it is read for
        // the saved position.
        Injector.component().inject(this);

        FragmentManager fragmentManager = getChildFragmentManager();

        // Only the two-pane layout contains the detail container; its presence is the sole trigger
        // for dual-pane mode.
        if (view.findViewById(R.id.fgm_plant_detail) != null) {
            dualPane = true;
            // Looking up the tag first picks up a fragment restored after recreation, so a new
            // FruitFragment is made only when none exists.
            fruitFragment = (FruitFragment) fragmentManager.findFragmentByTag("FruitFragment");

            if (fruitFragment == null) {
                fruitFragment = new FruitFragment();
            }

            // Any saved fruit position of 0 or more is above INVALID_POSITION (-1) and brings the
            // detail pane back; -1 leaves the placeholder.
            if (prefsUtil.getSelectedFruitPosition() > AdapterView.INVALID_POSITION) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fgm_plant_detail, fruitFragment, "FruitFragment").commitAllowingStateLoss();
            } else {
                showEmptyFragment();
            }
        }

        PlantsFragment plantsFragment = (PlantsFragment) fragmentManager.findFragmentByTag("PlantsFragment");
        if (plantsFragment == null) {
            // Plant type 2 marks the list as fruits; this host becomes its click callback.
            plantsFragment = PlantsFragment.newInstance(this, 2, dualPane);

            FragmentTransaction plantsTransaction = fragmentManager.beginTransaction();
            plantsTransaction.replace(R.id.fgm_plant_list, plantsFragment, "PlantsFragment").commitAllowingStateLoss();
        } else {
            // A restored list is rewired to this host; dualPane is a static field, so the value is
            // shared by all PlantsFragment instances.
            plantsFragment.setCallback(this);
            PlantsFragment.dualPane = dualPane;
            plantsFragment.plantType = 2;
        }

        return view;
    }

    @Override
    public void onPlantClick(@Nullable String fruitId) {
        if (dualPane) {
            // Nothing happens unless a detail fragment exists and HomeActivity.isRunning is true.
            if (fruitFragment != null && HomeActivity.isRunning) {
                if (fruitId != null) {
                    // The first click after setup passes the id through arguments under "fruitId";
                    // later clicks call onFruitClick on the attached fragment.
                    if (getChildFragmentManager().findFragmentByTag("FruitFragment") == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fruitId", fruitId);
                        fruitFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.fgm_plant_detail, fruitFragment, "FruitFragment").commitAllowingStateLoss();
                    } else {
                        fruitFragment.onFruitClick(fruitId);
                    }
                } else {
                    // A null id swaps the pane back to the placeholder.
                    showEmptyFragment();
                }
            }
        } else {
            if (HomeActivity.isRunning) {
                // Single pane: the saved fruit position is cleared and PlantActivity gets the id
                // as an extra, even if it is null.
                prefsUtil.removeSelectedFruitPosition();
                Intent intent = new Intent(getActivity(), PlantActivity.class);
                intent.putExtra("fruitId", fruitId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void resetDetails() {
        // Null unless dual-pane setup ran; the removal is committed allowing state loss, so it
        // does not throw once the state has been saved.
        if (fruitFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(fruitFragment).commitAllowingStateLoss();
        }
    }
}
