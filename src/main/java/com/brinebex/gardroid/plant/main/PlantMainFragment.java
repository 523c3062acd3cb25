package com.brinebex.gardroid.plant.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.fragment.EmptyFragment;
import com.brinebex.gardroid.fragment.PlantInterface;
import com.brinebex.gardroid.utils.PrefsUtil;

import javax.inject.Inject;

/**
 * Holds the list of one plant type and, on larger screens, the details of the selected plant
 * next to it (dual pane). Subclasses pick the list type and the detail fragment.
 */
public abstract class PlantMainFragment extends Fragment implements PlantInterface {

    @Inject
    PrefsUtil prefsUtil;

    protected boolean dualPane;

    /**
     * Shows an empty fragment in the detail pane. Used in dual pane mode when no plant is selected.
     */
    protected void showEmptyFragment() {
        if (dualPane && isAdded()) {
            EmptyFragment emptyFragment = (EmptyFragment) getChildFragmentManager().findFragmentByTag("EmptyFragment");
            if (emptyFragment == null) {
                emptyFragment = EmptyFragment.newInstance(R.drawable.seedling, getString(R.string.no_plant_selected));
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fgm_plant_detail, emptyFragment, "EmptyFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plant_main, container, false);
    }
}
