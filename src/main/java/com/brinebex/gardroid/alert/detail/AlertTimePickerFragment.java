/*
 * Shows a time picker for an alert and hands the confirmed hour and minute to
 * OnAlertTimePickerListener. The picker starts at the alert's own time when both fields are
 * non-negative, and otherwise at the current clock time. The alert is written to the saved-state
 * bundle and read back in onCreateDialog. The listener is not saved and comes only from
 * newInstance or setListener.
 */
package com.brinebex.gardroid.alert.detail;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Alert;

import java.util.Calendar;

public class AlertTimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Bundle key under which the alert is saved and restored.
     */
    private static final String ALERT = "alert";
    private Alert alert;
    private OnAlertTimePickerListener listener;

    public static AlertTimePickerFragment newInstance(Alert alert, OnAlertTimePickerListener listener) {
        AlertTimePickerFragment f = new AlertTimePickerFragment();
        f.alert = alert;
        f.listener = listener;
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        int hour;
        int minute;

        if (savedInstanceState != null) {
            // A restored alert replaces the one given to newInstance.
            alert = savedInstanceState.getParcelable(ALERT);
        }

        // A negative hour or minute counts as unset; e.g. hour 7 with minute -1 falls back to the
        // current time.
        if(alert != null && alert.getHour() >= 0 && alert.getMinute() >= 0) {
            hour = alert.getHour();
            minute = alert.getMinute();
        } else {
            final Calendar c = Calendar.getInstance();
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
        }

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Buttons are recolored in onStart, once the dialog exists and getButton can return them.
        int color = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        ((TimePickerDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        ((TimePickerDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ALERT, alert);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Runs when the user confirms a time, so listener must be set by then.
        listener.onTimeSet(hourOfDay, minute);
    }

    public void setListener(OnAlertTimePickerListener listener) {
        this.listener = listener;
    }

    public interface OnAlertTimePickerListener {
        void onTimeSet(int hourOfDay, int minute);
    }
}
