/*
 * Shows a dialog where the user picks an alert's repeat interval, from 1 to 365 days, and reports
 * the choice to a listener when OK is pressed. newIntance seeds the alert, the starting value and
 * the listener. onCreateDialog builds the picker, preferring the alert and value from saved state
 * when there is any. Each wheel change updates selectedValue, which onSaveInstanceState writes
 * back. OK reads the picker and calls the listener, Cancel only closes the dialog, and onStart
 * tints both buttons in the primary color.
 */
package com.brinebex.gardroid.alert.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Alert;

import java.lang.reflect.Field;

public class AlertDayIntervalPickerFragment extends DialogFragment {

    /**
     * Bundle keys shared by onSaveInstanceState and onCreateDialog, so the alert and the chosen
     * interval survive recreation of the dialog.
     */
    private static final String ALERT = "alert";
    private static final String ALERT_DAY_INTERVAL = "alert_day_interval";
    private Alert alert;
    private NumberPicker dayIntervalPicker;
    /**
     * Starts at the alert's interval, is overwritten on every wheel change and is saved with the
     * state, so rotating the screen keeps the user's choice.
     */
    private int selectedValue;
    private OnAlertDayIntervalListener listener;

    public AlertDayIntervalPickerFragment() {}

    /**
     * Static entry points that only forward to the private click handlers.
     */
    public static void cancelDayInterval(DialogInterface dialog, int id) {
        ignoreDialogClick(dialog, id);
    }

    public static void confirmDayInterval(AlertDayIntervalPickerFragment fragment, DialogInterface dialog, int id) {
        fragment.onDayIntervalConfirmed(dialog, id);
    }

    /**
     * Reads the picker directly, not selectedValue; the two agree after any change because the
     * change listener copies newVal.
     */
    private void onDayIntervalConfirmed(DialogInterface dialog, int id) {
        int value = dayIntervalPicker.getValue();
        listener.onDayIntervalSet(value);
    }

    /**
     * Fields are set on the instance rather than in an arguments Bundle. Only alert and
     * selectedValue go into saved state, so after recreation the listener has to be supplied again
     * through setListener.
     */
    public static AlertDayIntervalPickerFragment newIntance(Alert alert, OnAlertDayIntervalListener listener) {
        AlertDayIntervalPickerFragment fragment = new AlertDayIntervalPickerFragment();
        fragment.alert = alert;
        fragment.selectedValue = alert.getDayInterval();
        fragment.listener = listener;
        return fragment;
    }

    // NumberPicker has no public setter for its divider, so the private drawable is replaced via reflection
    private void setDividerColor(NumberPicker picker, @ColorInt int color) {

        // Scans the declared fields by name and stops at the first match. If no such field exists
        // nothing changes, and a failed set is only printed, leaving the default divider.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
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

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getActivity(), R.layout.fragment_alert_day_interval_picker, null);

        // On recreation the saved alert and value replace whatever newIntance set.
        if (savedInstanceState != null) {
            alert = savedInstanceState.getParcelable(ALERT);
            selectedValue = savedInstanceState.getInt(ALERT_DAY_INTERVAL);
        }

        dayIntervalPicker = dialogView.findViewById(R.id.nmb_day_picker);
        // Wrapping lets the wheel roll from 365 straight back to 1.
        dayIntervalPicker.setMinValue(1);
        dayIntervalPicker.setMaxValue(365);
        dayIntervalPicker.setValue(selectedValue);
        dayIntervalPicker.setWrapSelectorWheel(true);
        dayIntervalPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // onValueChange is called when user chooses value with the picker
                selectedValue = newVal;
            }
        });

        // Same primary color that onStart applies to the button text.
        setDividerColor(dayIntervalPicker, ContextCompat.getColor(getContext(), R.color.colorPrimary));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // AlertDialog closes itself after either button's handler runs; only OK notifies the
        // listener.
        builder.setView(dialogView)
                .setTitle(R.string.day_interval)
                .setMessage(R.string.day_interval_info)
                .setPositiveButton(R.string.ok, (dialog, id) -> onDayIntervalConfirmed(dialog, id))
                .setNegativeButton(R.string.cancel, (dialog, id) -> ignoreDialogClick(dialog, id));

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ALERT, alert);
        outState.putInt(ALERT_DAY_INTERVAL, selectedValue);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons are tinted after super.onStart, which is where DialogFragment shows the
        // dialog.
        @ColorInt
        final int colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorPrimary);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorPrimary);
    }

    public void setListener(OnAlertDayIntervalListener listener) {
        this.listener = listener;
    }

    // Cancel only dismisses the dialog
    private static void ignoreDialogClick(DialogInterface dialog, int id) {}

    /**
     * Receives the value chosen on the wheel, from 1 to 365.
     */
    public interface OnAlertDayIntervalListener {
        void onDayIntervalSet(int interval);
    }
}
