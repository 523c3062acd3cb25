/*
 * Provides the screen for creating or editing a garden's name, height and width. The hosting
 * activity passes a Garden through newInstance; onViewCreated looks up the widgets and configures
 * the pickers. onActivityCreated then obtains the EditGardenViewModel, registers three
 * EditGardenObserver instances on its LiveData and has loadGarden push the garden's values. save
 * checks the input, hands it to the view model, sends a local "garden-event" broadcast and closes
 * the activity. The garden survives recreation through the saved-instance Bundle.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.Strings;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.AbstractEditFragment;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.mygarden.garden.manager.view.GardenDrawer;

import java.lang.reflect.Field;

import javax.inject.Inject;

public class EditGardenFragment extends AbstractEditFragment {

    /**
     * Set by Dagger from the constructor and used in onActivityCreated to build the view model, so
     * it must be present before that callback.
     */
    @Inject
    ViewModelProvider.Factory factory;

    private EditGardenViewModel viewModel;
    /**
     * The garden being edited; set by newInstance or restored from the saved Bundle, and changed
     * in place by the view model's save.
     */
    private Garden garden;
    private EditText edtName;
    private TextInputLayout tilName;

    private NumberPicker nmbHeight;
    private NumberPicker nmbWidth;

    /**
     * Injecting here means instances the framework recreates through this no-argument constructor
     * also get the factory.
     */
    public EditGardenFragment() {
        Injector.component().inject(this);
    }

    /**
     * Static entry points that take the fragment explicitly; each forwards the value to the
     * matching private show method, which writes it into its widget.
     */
    public static void onWidthChanged(EditGardenFragment fragment, Integer width) {
        fragment.showWidth(width);
    }

    public static void onNameChanged(EditGardenFragment fragment, String name) {
        fragment.showName(name);
    }

    /**
     * Observers are registered before loadGarden so the values it sets reach them; each gets a
     * distinct int: 0 for name, 1 for height, 2 for width. They are tied to the view lifecycle, so
     * they stop when the view is destroyed.
     */
    private void bindViewModel() {
        viewModel.getGardenName().observe(getViewLifecycleOwner(), new EditGardenObserver(this, 0));
        viewModel.getGardenHeight().observe(getViewLifecycleOwner(), new EditGardenObserver(this, 1));
        viewModel.getGardenWidth().observe(getViewLifecycleOwner(), new EditGardenObserver(this, 2));

        viewModel.loadGarden(garden);
    }

    public static void onHeightChanged(EditGardenFragment fragment, Integer height) {
        fragment.showHeight(height);
    }

    private void showName(String name) {
        edtName.setText(name);
    }

    private void showHeight(Integer height) {
        nmbHeight.setValue(height);
    }

    private void showWidth(Integer width) {
        nmbWidth.setValue(width);
    }

    /**
     * The garden is kept in a field, not in the arguments Bundle; onSaveInstanceState and
     * onCreateView carry it across recreation instead.
     */
    public static EditGardenFragment newInstance(Garden garden) {
        EditGardenFragment fragment = new EditGardenFragment();
        fragment.garden = garden;

        return fragment;
    }

    private void setDividerColor(NumberPicker picker, int color) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();

        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Both size pickers allow 1 to 100; with wrapping on, scrolling past 100 returns to 1.
     */
    private void setupNumberPicker(NumberPicker numberPicker) {
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(100);
        numberPicker.setWrapSelectorWheel(true);
    }

    /**
     * Unchanged only when the text and both picker values equal the garden's fields; a null garden
     * name compares as an empty string, so an empty field counts as unchanged.
     */
    @Override
    public boolean isPristine() {
        return edtName.getText().toString().equals(garden.getName() != null ? garden.getName() : "") &&
                nmbHeight.getValue() == garden.getHeight() && nmbWidth.getValue() == garden.getWidth();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This callback runs after onViewCreated, so the widgets the observers write into already
        // exist when bindViewModel calls loadGarden.
        viewModel = new ViewModelProvider(this, factory).get(EditGardenViewModel.class);
        bindViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On recreation the garden saved under "garden" replaces the field, which newInstance set
        // only on the first instance.
        if (savedInstanceState != null) {
            garden = savedInstanceState.getParcelable("garden");
        }
        return inflater.inflate(R.layout.fragment_edit_garden, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The current field and picker values are also copied into the view model, which outlives
        // the fragment's view.
        outState.putParcelable("garden", garden);

        viewModel.setGardenName(edtName.getText().toString());
        viewModel.setGardenHeight(nmbHeight.getValue());
        viewModel.setGardenWidth(nmbWidth.getValue());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tilName = view.findViewById(R.id.til_garden_name);
        edtName = view.findViewById(R.id.edt_garden_name);
        nmbHeight = view.findViewById(R.id.nmb_garden_height);
        nmbWidth = view.findViewById(R.id.nmb_garden_width);
        setupNumberPicker(nmbHeight);
        setupNumberPicker(nmbWidth);

        // A positive id means a stored garden, so the title reads edit; otherwise it reads create.
        requireActivity().setTitle(garden.getId() > 0 ? R.string.edit_garden : R.string.create_garden);
    }

    @Override
    public void save() {
        // There are three outcomes: a blank or whitespace-only name puts an error on the name
        // layout and returns, a size check follows, and data is saved only when both pass.
        if (Strings.isEmptyOrWhitespace(edtName.getText().toString())) {
            tilName.setError(getString(R.string.name_required));
            return;
        } else if (nmbHeight.getValue() - 1 < GardenDrawer.getMaxRow()
                || nmbWidth.getValue() - 1 < GardenDrawer.getMaxColumn()) {
            // Reached when height minus one is below GardenDrawer.getMaxRow() or width minus one
            // is below getMaxColumn(). For example, with getMaxRow() at 5, height 5 gives 4 < 5
            // and lands here, while height 6 passes. Nothing is saved.
            Toast.makeText(requireContext(), R.string.error_garden_size, Toast.LENGTH_SHORT).show();
        } else {
            // The view model writes the values into the garden and creates or updates it; the
            // broadcast then reaches receivers registered for "garden-event" before the activity
            // finishes.
            viewModel.save(garden, edtName.getText().toString(), nmbHeight.getValue(), nmbWidth.getValue());

            Intent intent = new Intent("garden-event");
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
            requireActivity().finish();
        }
    }

}
