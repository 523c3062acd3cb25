/*
 * Dialog for creating or editing a garden bed's name, color and optional initial size, reporting
 * each outcome to an OnBedDialogListener. The Bed and Tile from newInstance are edited in place:
 * the color picker, number pickers and save handler write straight into bed. onSaveInstanceState
 * keeps both in the bundle so onCreateDialog can restore them after recreation. Save and cancel
 * handlers are attached in the show listener so an empty name can show an error. Spot, tile, fill
 * and clear actions appear only for a bed with a positive id and an x other than -1.
 */
package com.brinebex.gardroid.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.utils.ColorUtils;

public class BedDialogFragment extends DialogFragment implements NumberPicker.OnValueChangeListener {

    private EditText edtBedName;
    private CheckBox chkBedSize;
    private LinearLayout lltBedSize;
    private NumberPicker nmbRow;
    private NumberPicker nmbColumn;
    private Button btnColorPicker;
    private RelativeLayout rltBed;
    private Bed bed;
    private Tile tile;
    private OnBedDialogListener listener;
    private Button btnSpotPicker;
    private Button btnTilePicker;
    private Button btnFillBed;
    private Button btnClearArea;
    private TextInputLayout tilName;
    /**
     * True when opened from the bed list; the size checkbox is then never made visible here.
     */
    private boolean bedList;

    public interface OnBedDialogListener {
        void onSaveBed(Bed bed, Tile tile);

        void onCancel();

        void onPickSpot(Bed bed, Tile tile);

        void onPickTiles(Bed bed);

        void onFillBed(Bed bed);

        void onClearArea(Bed bed);
    }

    private void toggleBedSize(CompoundButton compoundButton, boolean checked) {
        lltBedSize.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs from the color picker's OK button; besides storing the color, it picks white or black
     * text so the button label stays readable on the new background.
     */
    private void applyColor(DialogInterface dialog, int color, Integer[] allColors) {
        bed.setColor(color);
        btnColorPicker.setBackgroundColor(color);
        btnColorPicker.setTextColor(ContextCompat.getColor(getActivity(), ColorUtils.isColorDark(bed.getColor()) ? android.R.color.white : R.color.black));
    }

    private void notifyCancel(View view) {
        listener.onCancel();
        this.dismiss();
    }

    private void showColorPicker(View view) {
        ColorPickerDialogBuilder.with(getContext())
                .setTitle(getString(R.string.pick_color))
                .initialColor(bed.getColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(8)
                .setPositiveButton(getString(R.string.ok), this::applyColor)
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                })
                .build()
                .show();
    }

    private void pickSpotAndClose(View view) {
        listener.onPickSpot(bed, tile);
        this.dismiss();
    }


    private void pickTilesAndClose(View view) {
        listener.onPickTiles(bed);
        this.dismiss();
    }

    /**
     * Unlike the spot and tile actions, fill and clear leave the dialog open after notifying the
     * listener.
     */
    private void notifyFillBed(View view) {
        listener.onFillBed(bed);
    }

    private void notifyClearArea(View view) {
        listener.onClearArea(bed);
    }

    /**
     * Uses the name field's window token, so tapping anywhere on the bed layout hides the keyboard
     * opened for that field.
     */
    private void hideSoftKeyboard(View view) {
        ((InputMethodManager) this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtBedName.getWindowToken(), 0);
    }

    private void saveBedInternal(View view) {
        Editable name = edtBedName.getText();

        // A name made only of whitespace, such as three spaces, counts as empty and shows the
        // required error; a valid name is stored untrimmed.
        if (name != null && !name.toString().trim().isEmpty()) {
            bed.setName(name.toString());
            // Records whether the length and width chosen in the pickers should be applied to the
            // bed.
            bed.setInitializeWithSize(chkBedSize.isChecked());
            listener.onSaveBed(bed, tile);
            tilName.setErrorEnabled(false);
            this.dismiss();
        } else {
            tilName.setError(getString(R.string.name_required));
        }
    }

    public static BedDialogFragment newInstance(Bed bed, Tile tile, boolean bedList, OnBedDialogListener listener) {
        BedDialogFragment fragment = new BedDialogFragment();
        fragment.bed = bed;
        fragment.tile = tile;
        fragment.bedList = bedList;
        fragment.listener = listener;

        return fragment;
    }

    /**
     * Both pickers share the range 1 to 100 with wrapping, so scrolling past 100 returns to 1;
     * changes go to onValueChange, which tells the pickers apart by view id.
     */
    private void setupNumberPicker(NumberPicker picker) {
        picker.setMinValue(1);
        picker.setMaxValue(100);
        picker.setWrapSelectorWheel(true);
        picker.setOnValueChangedListener(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_bed_dialog, null);

        // Keys "bed" and "Tile" must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            bed = savedInstanceState.getParcelable("bed");
            tile = savedInstanceState.getParcelable("Tile");
        }

        edtBedName = view.findViewById(R.id.edt_bed_name);
        edtBedName.setText(bed.getName() != null ? bed.getName() : "");
        tilName = view.findViewById(R.id.til_bed_name);

        chkBedSize = view.findViewById(R.id.chk_bed_size);
        chkBedSize.setOnCheckedChangeListener(this::toggleBedSize);

        lltBedSize = view.findViewById(R.id.llt_bed_size);
        nmbRow = view.findViewById(R.id.nmb_bed_row);
        nmbColumn = view.findViewById(R.id.nmb_bed_column);
        setupNumberPicker(nmbRow);
        setupNumberPicker(nmbColumn);

        btnColorPicker = view.findViewById(R.id.btn_bed_color);
        btnColorPicker.setBackgroundColor(bed.getColor());
        btnColorPicker.setTextColor(ContextCompat.getColor(getActivity(), ColorUtils.isColorDark(bed.getColor()) ? android.R.color.white : R.color.black));
        btnColorPicker.setOnClickListener(this::showColorPicker);

        btnSpotPicker = view.findViewById(R.id.btn_bed_spot);
        btnSpotPicker.setOnClickListener(this::pickSpotAndClose);

        btnTilePicker = view.findViewById(R.id.btn_bed_tiles);
        btnTilePicker.setOnClickListener(this::pickTilesAndClose);

        // Example: a new bed with id 0, or any bed whose x is -1, hides the spot, tile, fill and
        // clear buttons, which all use this same condition.
        btnSpotPicker.setVisibility(bed.getId() > 0 && bed.getX() != -1 ? View.VISIBLE : View.GONE);
        btnTilePicker.setVisibility(bed.getId() > 0 && bed.getX() != -1 ? View.VISIBLE : View.GONE);

        btnFillBed = view.findViewById(R.id.btn_bed_fill);
        btnFillBed.setOnClickListener(this::notifyFillBed);
        btnFillBed.setVisibility(bed.getId() > 0 && bed.getX() != -1 ? View.VISIBLE : View.GONE);

        btnClearArea = view.findViewById(R.id.btn_bed_clear);
        btnClearArea.setOnClickListener(this::notifyClearArea);
        btnClearArea.setVisibility(bed.getId() > 0 && bed.getX() != -1 ? View.VISIBLE : View.GONE);

        rltBed = view.findViewById(R.id.rlt_bed_edit);
        rltBed.setOnClickListener(this::hideSoftKeyboard);

        // The size option appears only outside the bed list and only when the bed has no position
        // yet, for example x or y of -1.
        if (!bedList && (bed.getX() < 0 || bed.getY() < 0)) {
            chkBedSize.setVisibility(View.VISIBLE);
        }

        // Null button handlers still create both buttons without wiring any action of their own;
        // the title depends on whether the bed already has a positive id.
        final Dialog dlg = new AlertDialog.Builder(getActivity())
                .setTitle(bed.getId() > 0 ? R.string.edit_bed : R.string.create_bed)
                .setView(view)
                .setPositiveButton(getString(R.string.save), null)
                .setNegativeButton(R.string.cancel, null)
                .create();

        dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Replace the default button handlers so the dialog stays open on validation errors
        dlg.setOnShowListener(dialog -> {
            Button positiveBtn = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            positiveBtn.setOnClickListener(this::saveBedInternal);

            Button negativeBtn = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeBtn.setOnClickListener(this::notifyCancel);
        });

        return dlg;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the typed text into bed before parceling, so a name entered but not yet saved
        // survives recreation.
        bed.setName(edtBedName.getText().toString());
        outState.putParcelable("bed", bed);
        outState.putParcelable("Tile", tile);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (picker.getId()) {
            // Rows set the bed's length and columns set its width.
            case R.id.nmb_bed_row:
                bed.setLength(newVal);
                break;

            case R.id.nmb_bed_column:
                bed.setWidth(newVal);
                break;

            default:
                break;
        }
    }

    public void setListener(OnBedDialogListener listener) {
        this.listener = listener;
    }
}
