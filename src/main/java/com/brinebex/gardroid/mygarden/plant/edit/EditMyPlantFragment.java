/*
 * Edits one saved plant. It reads the plant id from the fragment arguments and binds a view model
 * whose live data fills the name, variety, days and two switches. On save it checks the name,
 * adjusts harvest alerts if the days value changed, writes the plant, sends a local broadcast and
 * closes the activity. The view model is built in onActivityCreated, which the fragment lifecycle
 * runs after onViewCreated has found the views, so observer updates have fields to write into.
 * isPristine compares the inputs with the loaded plant so the base class can tell whether anything
 * was edited.
 */
package com.brinebex.gardroid.mygarden.plant.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.Strings;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.AbstractEditFragment;
import com.brinebex.gardroid.model.pojo.MyPlant;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class EditMyPlantFragment extends AbstractEditFragment {

    public static final String TAG = "EditMyPlantFragment";

    private EditText edtName;
    private EditText edtVariety;
    private EditText edtDays;
    private TextInputLayout tilName;
    private MaterialSwitch swtHarvested;
    private MaterialSwitch swtTransplanted;
    private EditMyPlantViewModel viewModel;
    private MyPlant myPlant;

    @Inject
    ViewModelProvider.Factory factory;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private long myPlantId;

    /**
     * Injection runs in the constructor so the factory is set before onActivityCreated builds the
     * view model.
     */
    public EditMyPlantFragment() {
        Injector.component().inject(this);
    }

    /**
     * Static entry points that forward to the private show and store methods, so an object holding
     * only a fragment reference can update the form.
     */
    public static void setDaysText(EditMyPlantFragment fragment, Integer days) {
        fragment.showDays(days);
    }

    public static void setHarvestedChecked(EditMyPlantFragment fragment, Boolean harvested) {
        fragment.showHarvested(harvested);
    }

    public static void setMyPlant(EditMyPlantFragment fragment, MyPlant myPlant) {
        fragment.storeMyPlant(myPlant);
    }

    public static void setNameText(EditMyPlantFragment fragment, String name) {
        fragment.showName(name);
    }

    public static void setTransplantedChecked(EditMyPlantFragment fragment, Boolean transplanted) {
        fragment.showTransplanted(transplanted);
    }

    public static void setVarietyText(EditMyPlantFragment fragment, String variety) {
        fragment.showVariety(variety);
    }

    /**
     * Each observer gets its own index and is scoped to the view lifecycle owner, so it is removed
     * when the view is destroyed.
     */
    private void bindViewModel() {
        viewModel.getMyPlant().observe(getViewLifecycleOwner(), new EditMyPlantObserver(this, 0));
        viewModel.getMyPlantName().observe(getViewLifecycleOwner(), new EditMyPlantObserver(this, 1));
        viewModel.getMyPlantVariety()
                .observe(getViewLifecycleOwner(), new EditMyPlantObserver(this, 2));
        viewModel.getMyPlantDays().observe(getViewLifecycleOwner(), new EditMyPlantObserver(this, 3));
        viewModel.getMyPlantHarvested()
                .observe(getViewLifecycleOwner(), new EditMyPlantObserver(this, 4));
        viewModel.getMyPlantTransplanted()
                .observe(getViewLifecycleOwner(), new EditMyPlantObserver(this, 5));


        viewModel.loadMyPlant(myPlantId);
    }

    /**
     * Text that does not parse counts as changed, and a negative stored value is compared as 0.
     * For example, stored -1 with the field showing "0" is pristine. Needs myPlant to be loaded.
     */
    private boolean isDayPristine() {
        return viewModel.isParsable(edtDays.getText().toString())
                && Integer.parseInt(edtDays.getText().toString())
                == (myPlant.getDays() > -1 ? myPlant.getDays() : 0);
    }

    private void showDays(Integer days) {
        // Negative stored days are shown as 0, so -1 displays as "0".
        edtDays.setText(Integer.toString(days < 0 ? 0 : days));
    }

    private void showHarvested(Boolean harvested) {
        swtHarvested.setChecked(harvested);
    }

    private void showName(String name) {
        edtName.setText(name);
    }

    private void showTransplanted(Boolean transplanted) {
        swtTransplanted.setChecked(transplanted);
    }

    private void showVariety(String variety) {
        edtVariety.setText(variety);
    }

    private void storeMyPlant(MyPlant myPlant) {
        this.myPlant = myPlant;
    }

    @Override
    public boolean isPristine() {
        // Until the plant has loaded there is nothing to compare, so the form counts as unchanged.
        if (myPlant == null)
            return true;
        boolean pristine = true;

        // The checks stop at the first mismatch. A null variety compares equal to an empty field.
        if (!edtName.getText().toString().equals(myPlant.getName())) {
            pristine = false;
        } else if (!edtVariety.getText().toString().equals(myPlant.getVariety() == null ? "" : myPlant.getVariety())) {
            pristine = false;
        } else if (!isDayPristine()) {
            pristine = false;
        } else if (swtHarvested.isChecked() != (myPlant.isHarvested())) {
            pristine = false;
        } else if (swtTransplanted.isChecked() != (myPlant.isTransplanted())) {
            pristine = false;
        }

        return pristine;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, factory).get(EditMyPlantViewModel.class);

        bindViewModel();
    }

    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // The id of the plant to load, read here before bindViewModel passes it to
            // loadMyPlant.
            myPlantId = getArguments().getLong("myPlantId");
        }
        return inflater.inflate(R.layout.fragment_edit_my_plant, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Copies the current field contents into the view model, which outlives a configuration
        // change, so the observers can refill the form with these edits.
        viewModel.setMyPlantName(edtName.getText().toString());
        viewModel.setMyPlantVariety(edtVariety.getText().toString());
        viewModel.setMyPlantDays(edtDays.getText().toString());
        viewModel.setMyPlantHarvested(swtHarvested.isChecked());
        viewModel.setMyPlantTransplanted(swtTransplanted.isChecked());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tilName = view.findViewById(R.id.til_edit_my_plant_name);
        edtName = view.findViewById(R.id.edt_edit_my_plant_name);
        edtVariety = view.findViewById(R.id.edt_edit_my_plant_variety);
        edtDays = view.findViewById(R.id.edt_edit_my_plant_days);
        swtHarvested = view.findViewById(R.id.swt_edit_my_plant_harvested);
        swtTransplanted = view.findViewById(R.id.swt_edit_my_plant_transplanted);
    }

    @Override
    public void save() {
        // A blank or whitespace-only name shows an error on the input layout and saves nothing.
        if (Strings.isEmptyOrWhitespace(edtName.getText().toString())) {
            tilName.setError(getString(R.string.name_required));
        } else {
            if (!isDayPristine()) {
                // Unparsable text counts as 0 here. The alert shift is the new value minus the
                // stored one, so stored 60 and entered 75 gives 15.
                int days = viewModel.isParsable(edtDays.getText().toString())
                        ? Integer.parseInt(edtDays.getText().toString()) : 0;
                viewModel.updateHarvestAlerts(days - myPlant.getDays());
            }
            // Unparsable days are saved as -1, which showDays later displays as 0.
            viewModel.savePlant(edtName.getText().toString(), edtVariety.getText().toString(),
                    viewModel.isParsable(edtDays.getText().toString()) ? Integer.parseInt(edtDays.getText()
                            .toString()) : -1, swtHarvested.isChecked(), swtTransplanted.isChecked()
            );

            //broadcast that the plant has been edited
            Intent intent = new Intent("myplant-edit-event");
            // Listeners registered with LocalBroadcastManager for the "myplant-edit-event" action
            // get the event before the activity finishes.
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
            requireActivity().finish();
        }
    }
}
