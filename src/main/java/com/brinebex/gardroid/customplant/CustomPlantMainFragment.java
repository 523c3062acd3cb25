package com.brinebex.gardroid.customplant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.customplant.detail.CustomPlantFragment;
import com.brinebex.gardroid.customplant.list.CustomPlantsFragment;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.EmptyFragment;
import com.brinebex.gardroid.fragment.PlantInterface;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.utils.PrefsUtil;

import javax.inject.Inject;

/**
 * Holds the {@link  CustomPlantFragment CustomPlantFragment} for larger screens
 * and the {@link CustomPlantsFragment CustomPlantsFragment} in any case
 */

public class CustomPlantMainFragment extends Fragment implements PlantInterface {
    @Inject
    PrefsUtil prefsUtil;
    private CustomPlantFragment customPlantFragment;
    /**
     * Static, so every instance shares the last value written by onCreateView; it also seeds
     * CustomPlantsFragment.dualPane.
     */
    private static boolean dualPane;

    public CustomPlantMainFragment() {
        // Injected in the constructor so prefsUtil is ready before onCreateView reads it.
        Injector.component().inject(this);
    }

    /**
     * This method returns true if the app is currently in dual-pane mode, as can be determined from the presence of a view in the
     * layout with ID {@code R.id.fgm_plant_detail}.
     *
     * @return true if the app is displaying two panes.
     */
    private boolean isDualPane() {
        View v = getView();
        // Before onCreateView returns, or after the view is destroyed, there is no view, so this
        // reports false.
        return v != null && v.findViewById(R.id.fgm_plant_detail) != null;
    }

    /**
     * Display a blank fragment if no custom plant is selected
     */
    private void showEmptyFragment() {
        // commit() throws IllegalStateException once the host has saved its state; it is recorded
        // to Crashlytics instead of crashing.
        try {
            // Only when attached and in dual-pane mode.
            if (getActivity() != null && isAdded() && isDualPane()) {
                EmptyFragment emptyFragment = (EmptyFragment) getChildFragmentManager().findFragmentByTag("EmptyFragment");
                if (emptyFragment == null) {
                    // No empty fragment added yet, create one
                    emptyFragment = EmptyFragment.newInstance(R.drawable.seedling, getString(R.string.no_plant_selected));
                }
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fgm_plant_detail, emptyFragment, "EmptyFragment")
                        .commit();
            }

        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plant_main, container, false);

        FragmentManager fragmentManager = getChildFragmentManager();

        // Check to see if we have a frame in which to embed the details fragment directly in the containing UI.
        View detailsFrame = view.findViewById(R.id.fgm_plant_detail);
        dualPane = detailsFrame != null;
        if (detailsFrame != null) {
            // We are running in dual-pane mode.
            dualPane = true;
            // Reuse a restored detail fragment so the child manager never holds two under the same
            // tag.
            customPlantFragment = (CustomPlantFragment) fragmentManager.findFragmentByTag("CustomPlantFragment");
            if (customPlantFragment == null) {
                customPlantFragment = new CustomPlantFragment();
            }
            // If there is a selected plant put it in
            if (prefsUtil.getSelectedCustomPlantPosition() > -1) {
                fragmentManager.beginTransaction()
                        .replace(R.id.fgm_plant_detail, customPlantFragment, "CustomPlantFragment")
                        .commit();
            } else {
                // The view is not returned yet, so add the empty fragment directly
                EmptyFragment emptyFragment = (EmptyFragment) fragmentManager.findFragmentByTag("EmptyFragment");
                if (emptyFragment == null) {
                    emptyFragment = EmptyFragment.newInstance(R.drawable.seedling, getString(R.string.no_plant_selected));
                }
                fragmentManager.beginTransaction()
                        .replace(R.id.fgm_plant_detail, emptyFragment, "EmptyFragment")
                        .commit();
            }
        }
        CustomPlantsFragment customPlantsFragment = (CustomPlantsFragment) fragmentManager.findFragmentByTag("CustomPlantsFragment");
        // After a restore the child manager already holds the list, so it is reused but pointed
        // back at this new instance and the current pane mode, which may differ after rotation.
        if (customPlantsFragment == null) {
            customPlantsFragment = CustomPlantsFragment.newInstance(this, dualPane);
            fragmentManager.beginTransaction()
                    .replace(R.id.fgm_plant_list, customPlantsFragment, "CustomPlantsFragment")
                    .commit();
        } else {
            customPlantsFragment.setCallback(this);
            CustomPlantsFragment.dualPane = dualPane;
        }

        return view;
    }


    @Override
    public void onPlantClick(String key) {
        if (HomeActivity.isRunning) {
            if (dualPane && customPlantFragment != null) {
                // Make new fragment to show this selection.
                if (key != null) {
                    // The tag is absent while the empty placeholder occupies the pane, so the id
                    // goes in through arguments.
                    if (this.getChildFragmentManager().findFragmentByTag("CustomPlantFragment") == null) {
                        Bundle args = new Bundle();
                        args.putString("customPlantId", key);
                        // the plant fragment is not shown yet, add it with the selected plant
                        customPlantFragment.setArguments(args);
                        this.getChildFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fgm_plant_detail, customPlantFragment, "CustomPlantFragment")
                                .commitAllowingStateLoss();
                    } else {
                        // Already shown, switch it to the selected plant
                        customPlantFragment.showCustomPlant(Long.valueOf(key));
                    }
                } else {
                    showEmptyFragment();
                }

            } else {
                // Previously selected position is reset when in small mode
                prefsUtil.removeSelectedCustomPlantPosition();
                // Otherwise launch a new activity to display the selected plant.
                Intent intent = new Intent(getActivity(), PlantActivity.class);
                // This branch has no null check, so a null key reaches PlantActivity as a null
                // extra.
                intent.putExtra("customPlantId", key);
                startActivity(intent);
            }
        }
    }

    @Override
    public void resetDetails() {
        // Clear the detail view in dual-pane mode
        showEmptyFragment();
    }
}
