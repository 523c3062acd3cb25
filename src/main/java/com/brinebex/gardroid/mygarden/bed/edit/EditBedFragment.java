/*
 * Runs the screen for editing an existing garden bed's name and color. The fragment reads the bed
 * id from its arguments, binds three ViewModel LiveData streams to observers and then asks the
 * ViewModel to load the bed. It keeps the chosen color in a local field that the picker dialog,
 * the dirty check and save all read. Before the fragment's state is saved, the edits are copied
 * back into the ViewModel. Saving checks the name, stores the bed, broadcasts "bed-event" locally
 * and finishes the host activity.
 */
package com.brinebex.gardroid.mygarden.bed.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.ClickActionListener;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.AbstractEditFragment;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.utils.ColorUtils;

import javax.inject.Inject;

public class EditBedFragment extends AbstractEditFragment {

    @Inject
    ViewModelProvider.Factory factory;

    private EditBedViewModel viewModel;

    /**
     * Stays 0 when the fragment is created without arguments.
     */
    private long bedId;

    private Bed bed;

    private EditText edtName;
    private TextInputLayout tilName;
    private Button btnColorPicker;

    /**
     * Working color, set first from the loaded bed and then by handleColor; save and isPristine
     * compare and store this value, not the ViewModel's.
     */
    private int color;

    public EditBedFragment() {
        Injector.component().inject(this);
    }

    public static void onColorPickerClick(EditBedFragment e, View v) {
        e.showColorPicker(v);
    }

    public static void onBedChanged(EditBedFragment e, Bed b) {
        e.fillViews(b);
    }

    private void bindViewModel() {

        // Each observer gets its own integer code. The load request comes last so that all three
        // observers are registered before any value arrives.
        viewModel.getBed().observe(getViewLifecycleOwner(), new EditBedObserver(this, 0));
        viewModel.getBedName().observe(getViewLifecycleOwner(), new EditBedObserver(this, 1));
        viewModel.getBedColor().observe(getViewLifecycleOwner(), new EditBedObserver(this, 2));
        viewModel.loadBed(bedId);
    }

    public static void onColorChanged(EditBedFragment e, int color) {
        e.handleColor(color);
    }

    public static void onColorPicked(EditBedFragment e, DialogInterface d, int i, Integer[] integers) {
        e.applyColor(d, i, integers);
    }

    public static void onDialogDismiss(DialogInterface d, int i) {
        dismissDialog(d, i);
    }

    private void fillViews(Bed b) {
        // A null bed leaves the fields untouched and the color button without a listener.
        if (b == null)
            return;

        this.bed = b;
        color = bed.getColor();

        // Opens the color picker when the button is clicked
        btnColorPicker.setOnClickListener(v -> onColorPickerClick(this, v));
    }

    private void handleColor(int newColor) {
        color = newColor;
        btnColorPicker.setBackgroundColor(newColor);
        // Chooses white text on a dark background and black text otherwise, so the label stays
        // readable on any picked color.
        btnColorPicker.setTextColor(ColorUtils.isColorDark(newColor)
                ? ContextCompat.getColor(requireActivity(), android.R.color.white)
                : ContextCompat.getColor(requireActivity(), R.color.black));
    }

    public static void onNameChanged(EditBedFragment e, String s) {
        e.setNameText(s);
    }

    private void setNameText(String s) {
        edtName.setText(s);
    }

    private void applyColor(DialogInterface d, int i, Integer[] integers) {
        // The picked color goes into the ViewModel's LiveData, not into the color field directly.
        // The integers array is ignored.
        viewModel.setBedColor(i);
        d.dismiss();
    }

    private static void dismissDialog(DialogInterface d, int i) {
        d.dismiss();
    }

    private void showColorPicker(View v) {
        ColorPickerDialogBuilder
                .with(requireContext())
                .setTitle(getString(R.string.pick_color))
                .initialColor(color)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(8)
                .setPositiveButton(getString(R.string.ok), (d, i, integers) -> onColorPicked(this, d, i, integers))
                .setNegativeButton(getString(R.string.cancel), new ClickActionListener(3))
                .build()
                .show();
    }

    public static EditBedFragment newInstance() {
        return new EditBedFragment();
    }

    @Override
    public boolean isPristine() {
        // While no bed has loaded, there is nothing to lose, so the screen counts as unchanged.
        if (bed == null)
            return true;
        // Both the name and the color must match the loaded bed. For example, a bed named "Herbs"
        // becomes dirty when the user types "Herbs2", even with the same color.
        return edtName.getText().toString().equals(bed.getName()) && color == bed.getColor();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the same ViewModel, with its loaded bed, survives a
        // configuration change.
        viewModel = new ViewModelProvider(this, factory).get(EditBedViewModel.class);
        bindViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (getArguments() != null)
            bedId = getArguments().getLong("bedId");

        return inflater.inflate(R.layout.fragment_edit_bed, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Copies the unsaved edits into the ViewModel. After recreation, loadBed skips reloading
        // because a bed is already held, so these values are not overwritten.
        viewModel.setBedName(edtName.getText().toString());
        viewModel.setBedColor(color);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tilName = view.findViewById(R.id.til_bed_name);
        edtName = view.findViewById(R.id.edt_bed_name);
        btnColorPicker = view.findViewById(R.id.btn_bed_color);
    }

    @Override
    public void save() {
        // A blank or whitespace-only name shows an inline error and stops the save, so the bed is
        // not stored, nothing is broadcast and the activity stays open.
        if (Strings.isEmptyOrWhitespace(edtName.getText().toString())) {
            tilName.setError(getString(R.string.name_required));
            return;
        }

        viewModel.saveBed(edtName.getText().toString(), color);

        Intent intent = new Intent("bed-event");
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);

        requireActivity().finish();
    }
}
