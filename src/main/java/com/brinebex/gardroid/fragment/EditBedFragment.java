/*
 * Dialog for renaming a bed and changing its color, saving the result through the injected
 * BedService. A color wheel opened from the color button writes the chosen color to the bed at
 * once and recolors the button. The name is only read from the text field when OK is pressed; OK
 * then calls updateBed and asks OnEditBedListener to reload. The bed survives recreation in the
 * saved-state bundle under "bed", but the listener must be supplied again via setListener.
 */
package com.brinebex.gardroid.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.utils.ColorUtils;

import javax.inject.Inject;

public class EditBedFragment extends DialogFragment {

    @Inject
    BedService bedService;
    private Bed bed;

    private EditText edtName;
    private Button btnColorPicker;

    private OnEditBedListener listener;

    public static EditBedFragment newInstance(Bed bed, OnEditBedListener listener) {
        EditBedFragment f = new EditBedFragment();
        f.bed = bed;
        f.listener = listener;
        return f;
    }

    public EditBedFragment() {
        // Injection runs in the constructor, so bedService is set before any lifecycle callback.
        Injector.component().inject(this);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.fragment_edit_bed, null);

        if (savedInstanceState != null) {
            // A restored bed replaces the one from newInstance; bed must be non-null from here on,
            // since its name and color are read at once.
            bed = savedInstanceState.getParcelable("bed");
        }

        edtName = rootView.findViewById(R.id.edt_bed_name);
        edtName.setText(bed.getName());

        btnColorPicker = rootView.findViewById(R.id.btn_bed_color);
        btnColorPicker.setBackgroundColor(bed.getColor());
        // Label text is white on dark colors and black on light ones so it stays readable; the
        // same rule runs again after a new color is picked.
        btnColorPicker.setTextColor(ColorUtils.isColorDark(bed.getColor())
                ? ContextCompat.getColor(getActivity(), android.R.color.white)
                : ContextCompat.getColor(getActivity(), R.color.black));
        // Opens a flower-style wheel starting at the bed's current color; cancelling it leaves the
        // bed unchanged.
        btnColorPicker.setOnClickListener(v -> ColorPickerDialogBuilder
                .with(getContext())
                .setTitle(getString(R.string.pick_color))
                .initialColor(bed.getColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(8)
                .setPositiveButton(getString(R.string.ok), (dialog, selectedColor, allColors) -> {
                    // The color is stored on the bed right away but reaches BedService only if the
                    // edit dialog's OK is pressed afterwards.
                    bed.setColor(selectedColor);
                    btnColorPicker.setBackgroundColor(selectedColor);
                    btnColorPicker.setTextColor(ColorUtils.isColorDark(bed.getColor())
                            ? ContextCompat.getColor(getActivity(), android.R.color.white)
                            : ContextCompat.getColor(getActivity(), R.color.black));
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .build()
                .show());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.edit_bed)
                .setView(rootView)
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                    // Without a bed, OK just closes the dialog without saving or notifying.
                    if (bed != null) {
                        bed.setName(edtName.getText().toString());

                        bedService.updateBed(bed);

                        listener.reloadBed();
                    }
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        // requestFeature must run before the window content is installed on first show, so it
        // comes right after create().
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same button recoloring as the other dialogs, done once getButton can return the buttons.
        int color = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreateDialog restore the bed, including any color picked but not yet saved.
        outState.putParcelable("bed", bed);
    }

    public void setListener(OnEditBedListener listener) {
        this.listener = listener;
    }

    public interface OnEditBedListener {
        void reloadBed();
    }
}
