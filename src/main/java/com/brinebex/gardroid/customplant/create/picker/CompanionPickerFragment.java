/*
 * Shows a dialog that lists plants with checkboxes, where the user picks either companions or foes
 * for a CustomPlant depending on pickType. The CustomPlant and pickType are set by newInstance,
 * kept across recreation through the saved-instance Bundle, and passed to
 * CompanionPickerViewModel. When the ViewModel's LiveData delivers a success result, the fragment
 * builds a CompanionPickerAdapter from it. Each checkbox change is written straight into the
 * CustomPlant object, both as a Plant and as its key, and the toolbar title shows the selected
 * count.
 */
package com.brinebex.gardroid.customplant.create.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.CompanionPickerAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CompanionPickerFragment extends DialogFragment implements CompanionPickerAdapter.PlantAdapterListener {
    private CompanionPickerAdapter companionPickerAdapter;
    private static final String CUSTOM_PLANT_LOCAL = "customPlant";
    private static final String PICK_TYPE_LOCAL = "pickType";

    @Inject
    ViewModelProvider.Factory factory;
    private CompanionPickerViewModel viewModel;

    private RecyclerView rclPicker;

    private Toolbar toolbar;

    private CircularProgressIndicator progressBar;

    /**
     * Values for pickType. With any other value, onPlantClicked changes nothing and
     * renderCompanions uses the foe keys.
     */
    public static final int PICK_COMPANIONS = 0;
    public static final int PICK_FOES = 1;

    private CustomPlant customPlant;
    private int pickType;

    /**
     * Fields are injected here, at construction, so factory is ready before onActivityCreated
     * builds the ViewModel.
     */
    public CompanionPickerFragment() {
        Injector.component().inject(this);
    }

    /**
     * The arguments are stored in fields rather than in an arguments Bundle. After recreation they
     * come back only through onSaveInstanceState and onActivityCreated.
     */
    public static CompanionPickerFragment newInstance(CustomPlant customPlant, int pickType) {
        final CompanionPickerFragment companionPickerFragment = new CompanionPickerFragment();
        companionPickerFragment.customPlant = customPlant;
        companionPickerFragment.pickType = pickType;
        return companionPickerFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, factory).get(CompanionPickerViewModel.class);

        // Restores what onSaveInstanceState wrote; pickType falls back to the current field value
        // when its key is absent.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(CUSTOM_PLANT_LOCAL)) {
                customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT_LOCAL);
            }
            pickType = savedInstanceState.getInt(PICK_TYPE_LOCAL, pickType);
        }

        // Binding runs after the restore so that loadCompanions receives the restored plant and
        // pick type.
        bindViewModel();
    }

    private void bindViewModel() {
        // The observer is registered before the load request. The ViewModel skips the load when it
        // already holds a value, so after recreation the retained result is delivered to this
        // observer instead.
        viewModel.getCompanionsData().observe(this, this::handleCompanionsResult);
        viewModel.loadCompanions(customPlant, pickType == PICK_COMPANIONS);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_picker, container, false);

        rclPicker = view.findViewById(R.id.rcl_plants);
        rclPicker.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's own size does not depend on its items, so RecyclerView need not relayout
        // itself when items change.
        rclPicker.setHasFixedSize(true);

        toolbar = view.findViewById(R.id.toolbar);
        progressBar = view.findViewById(R.id.prg_picker);

        toolbar.setTitle(getString(R.string.select_plants));

        return view;
    }

    @Override
    public void onPlantClicked(Plant plant, boolean isChecked) {

        // Both the Plant and its key are updated so the CustomPlant's plant list and key set for
        // this pick type stay in step. The key set is what renderCompanions reads.
        if (pickType == PICK_COMPANIONS) {
            if (isChecked) {
                customPlant.addCompanion(plant);
                customPlant.addCompanionKey(plant.getKey());
            } else {
                customPlant.removeCompanion(plant);
                customPlant.removeCompanionKey(plant.getKey());
            }
        } else if (pickType == PICK_FOES) {
            if (isChecked) {
                customPlant.addFoe(plant);
                customPlant.addFoeKey(plant.getKey());
            } else {
                customPlant.removeFoe(plant);
                customPlant.removeFoeKey(plant.getKey());
            }
        }

        // Before renderCompanions has built an adapter there is no count to show, so the generic
        // title is used.
        if (companionPickerAdapter != null) {
            toolbar.setTitle(getString(R.string.selected, companionPickerAdapter.getSelectedItemsCount()));
        } else {
            toolbar.setTitle(getString(R.string.select_plants));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Parcelable CustomPlant carries the companions and foes picked so far, so the
        // selections survive recreation.
        outState.putParcelable(CUSTOM_PLANT_LOCAL, customPlant);
        outState.putInt(PICK_TYPE_LOCAL, pickType);
    }

    private void handleCompanionsResult(Resource<Pair<List<Plant>, List<Companion>>> result) {
        if (result != null) {
            // A null result, which the ViewModel posts after a failed load, is skipped here and
            // changes nothing on screen.
            switch (result.status) {
                case SUCCESS:
                    // The pair holds plants first and companions second, so the order is swapped
                    // to match renderCompanions's parameters.
                    renderCompanions(result.data.second, result.data.first);
                    break;

                case LOADING:
                    progressBar.setVisibility(View.VISIBLE);
                    break;

                // Other statuses are ignored and leave the progress indicator as it was.
                default:
                    break;
            }
        }
    }

    private void renderCompanions(List<Companion> companions, List<Plant> plants) {

        final Set<String> keys;

        if (pickType == PICK_COMPANIONS) {
            // Picks the key set that matches pickType, the same set onPlantClicked edits. Any
            // value other than PICK_COMPANIONS selects the foe keys.
            keys = customPlant.getCompanionKeys();
        } else {
            keys = customPlant.getFoeKeys();
        }

        // A new adapter is built on each success result and replaces any previous one.
        companionPickerAdapter = new CompanionPickerAdapter(keys, plants, companions, this);
        rclPicker.setAdapter(companionPickerAdapter);

        // The title changes only when something is already selected; otherwise the title set in
        // onCreateView stays.
        if (companionPickerAdapter.getSelectedItemsCount() > 0) {
            toolbar.setTitle(getString(R.string.selected, companionPickerAdapter.getSelectedItemsCount()));
        }

        // The indicator is hidden only after the list is attached, so it stays visible for the
        // whole load.
        progressBar.setVisibility(View.GONE);
    }
}
