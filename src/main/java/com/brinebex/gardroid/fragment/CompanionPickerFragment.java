/*
 * Shows every locally stored plant in a dialog and lets the user tick which ones are companions or
 * foes of one CustomPlant, editing that plant in place. newInstance sets the plant and the mode,
 * and onCreateView builds the list and calls loadPlants. loadPlants fetches all plants, then the
 * companion or foe records for the custom plant, and only then creates the adapter. Each tick
 * comes back through onPlantClicked, which updates both the plant objects and the keys on the
 * CustomPlant and refreshes the toolbar count. Both customPlant and pickType are written to the
 * saved state so they survive recreation.
 */
package com.brinebex.gardroid.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.CompanionPickerAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.LocalService;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

import javax.inject.Inject;

public class CompanionPickerFragment extends DialogFragment implements CompanionPickerAdapter.PlantAdapterListener {

    /**
     * Bundle keys used by onSaveInstanceState and read back when the fragment is recreated.
     */
    private static final String CUSTOM_PLANT_LOCAL = "customPlant";
    private static final String PICK_TYPE_LOCAL = "pickType";
    /**
     * loadPlants treats any value other than PICK_COMPANIONS as foes, while onPlantClicked acts
     * only on these two values.
     */
    public static final int PICK_COMPANIONS = 0;
    public static final int PICK_FOES = 1;

    private CompanionPickerAdapter companionPickerAdapter;
    private CustomPlant customPlant;
    private int pickType;
    private RecyclerView rclPicker;
    private Toolbar toolbar;
    private ProgressWheel prgPicker;
    @Inject
    LocalService localService;

    /**
     * The fields are set directly rather than through arguments, so after the system recreates the
     * fragment they come back only from the saved instance state.
     */
    public static CompanionPickerFragment newInstance(CustomPlant customPlant, int pickType) {
        CompanionPickerFragment pickerFragment = new CompanionPickerFragment();
        pickerFragment.customPlant = customPlant;
        pickerFragment.pickType = pickType;
        return pickerFragment;
    }

    /**
     * Injecting in the constructor makes localService available before any lifecycle method runs.
     */
    public CompanionPickerFragment() {
        Injector.component().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog gets its content, so it is done here, before
        // onCreateView. Without a title bar, the layout's toolbar acts as the header.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View container_layout = inflater.inflate(R.layout.fragment_picker, container, false);
        rclPicker = container_layout.findViewById(R.id.rcl_plants);

        rclPicker.setLayoutManager(new LinearLayoutManager(getActivity()));
        rclPicker.setHasFixedSize(true);
        RecyclerView.ItemAnimator itemAnimator = rclPicker.getItemAnimator();
        // Change animations are switched off only on devices older than Lollipop, and only when
        // the animator supports the setting.
        if (itemAnimator instanceof SimpleItemAnimator && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        toolbar = container_layout.findViewById(R.id.toolbar);
        prgPicker = container_layout.findViewById(R.id.prg_picker);
        toolbar.setTitle(getString(R.string.select_plants));

        // pickType is restored here, before loadPlants reads it. customPlant is restored later, in
        // onActivityCreated.
        if (savedInstanceState != null && savedInstanceState.containsKey(PICK_TYPE_LOCAL))
            pickType = savedInstanceState.getInt(PICK_TYPE_LOCAL);

        loadPlants();

        return container_layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CUSTOM_PLANT_LOCAL, customPlant);
        outState.putInt(PICK_TYPE_LOCAL, pickType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(CUSTOM_PLANT_LOCAL))
                customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT_LOCAL);
        }
    }

    private void loadPlants() {
        // Chains two asynchronous lookups. The full plant list is needed first, so it is captured
        // for the companion or foe request that follows.
        localService.retrieveAllPlants(new APIListCallback<Plant>() {
            @Override
            public void onSuccess(List<Plant> objectList) {
                if (pickType == PICK_COMPANIONS)
                    loadCompanions(objectList);
                else
                    loadFoes(objectList);
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    private void loadCompanions(final List<Plant> plantList) {
        localService.retrieveCompanions(customPlant, new APIListCallback<Companion>() {
            @Override
            public void onSuccess(List<Companion> companionList) {
                // The callback can arrive after the fragment has been detached, and getString and
                // the views need an attached activity.
                if (getActivity() == null || !isAdded())
                    return;
                // The adapter receives the custom plant's companion keys together with both lists.
                // The title changes only when the adapter reports at least one selected item;
                // otherwise it keeps the select-plants text.
                companionPickerAdapter = new CompanionPickerAdapter(customPlant.getCompanionKeys(),
                        plantList, companionList, CompanionPickerFragment.this);
                rclPicker.setAdapter(companionPickerAdapter);
                if (companionPickerAdapter.getSelectedItemsCount() > 0)
                    toolbar.setTitle(getString(R.string.selected,
                            companionPickerAdapter.getSelectedItemsCount()));
                prgPicker.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    private void loadFoes(final List<Plant> plantList) {
        localService.retrieveFoes(customPlant, new APIListCallback<Companion>() {
            @Override
            public void onSuccess(List<Companion> companionList) {
                if (getActivity() == null || !isAdded())
                    return;
                // Same as the companion branch, but it passes the foe keys and the foe records.
                companionPickerAdapter = new CompanionPickerAdapter(customPlant.getFoeKeys(),
                        plantList, companionList, CompanionPickerFragment.this);
                rclPicker.setAdapter(companionPickerAdapter);
                if (companionPickerAdapter.getSelectedItemsCount() > 0)
                    toolbar.setTitle(getString(R.string.selected,
                            companionPickerAdapter.getSelectedItemsCount()));
                prgPicker.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    @Override
    public void onPlantClicked(Plant plant, boolean checked) {
        // The plant object and its key are added or removed together, so the two collections on
        // the CustomPlant stay in step.
        switch (pickType) {
            case PICK_COMPANIONS:
                if (checked) {
                    customPlant.addCompanion(plant);
                    customPlant.addCompanionKey(plant.getKey());
                } else {
                    customPlant.removeCompanion(plant);
                    customPlant.removeCompanionKey(plant.getKey());
                }
                break;
            case PICK_FOES:
                if (checked) {
                    customPlant.addFoe(plant);
                    customPlant.addFoeKey(plant.getKey());
                } else {
                    customPlant.removeFoe(plant);
                    customPlant.removeFoeKey(plant.getKey());
                }
                break;
        }
        // The title shows the adapter's current selected count. For example, after three plants
        // are ticked it formats the selected string with 3. The select-plants text appears only
        // when no adapter exists yet.
        if (companionPickerAdapter != null)
            toolbar.setTitle(getString(R.string.selected, companionPickerAdapter.getSelectedItemsCount()));
        else
            toolbar.setTitle(getString(R.string.select_plants));
    }
}
