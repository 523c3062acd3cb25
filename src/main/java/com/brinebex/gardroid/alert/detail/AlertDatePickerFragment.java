/*
 * Shows a date picker dialog for an Alert, starting at the alert's stored date or today, and
 * passes the chosen date to a listener. newInstance keeps the alert, minimum date and listener in
 * fields. onSaveInstanceState and onCreateDialog carry the alert and minimum date across
 * recreation, but the listener is not saved and must be given again through setListener. The
 * earliest selectable date is just before now, or the given minimum date for type 4 alerts when
 * that is later.
 */
package com.brinebex.gardroid.alert.detail;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.utils.helper.MyPlantHelper;

import java.util.Calendar;

public class AlertDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String ALERT = "alert";
    private static final String MINIMUM_DATE = "minimumDate";
    private Alert alert;
    private long minimumDate;
    private OnAlertDatePickerListener listener;

    public static AlertDatePickerFragment newInstance(Alert alert, long minimumDate, OnAlertDatePickerListener listener) {
        AlertDatePickerFragment f = new AlertDatePickerFragment();
        f.alert = alert;
        f.minimumDate = minimumDate;
        f.listener = listener;
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        int year;
        int month;
        int day;
        // After recreation the fields set by newInstance are gone, so the saved bundle restores
        // them.
        if (savedInstanceState != null) {
            alert = savedInstanceState.getParcelable(ALERT);
            minimumDate = savedInstanceState.getLong(MINIMUM_DATE, minimumDate);
        }

        // The alert's date is used only if all three parts are non-negative; otherwise the picker
        // opens on today.
        if (alert != null && alert.getDay() >= 0 && alert.getMonth() >= 0 && alert.getYear() >= 0) {
            day = alert.getDay();
            month =  alert.getMonth();
            year = alert.getYear();
        } else {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        // On devices the helper flags, the activity is wrapped with the Holo light dialog theme
        // instead of being used as is.
        ContextThemeWrapper ctw = (ContextThemeWrapper) getActivity();
        if(MyPlantHelper.isBrokenSamsungDevice()) {
            ctw = new ContextThemeWrapper( getActivity(), android.R.style.Theme_Holo_Light_Dialog );
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(ctw, this, year, month, day);

        // One second before now, so today stays selectable. For example, a type 4 alert with a
        // minimum date next week cannot be set earlier than that day.
        long minDate = System.currentTimeMillis() - 1000;
        // alerts of type 4 may not be set before the given minimum date, if that lies in the future
        if(alert.getType() == 4 && minimumDate > minDate) {
            datePickerDialog.getDatePicker().setMinDate(minimumDate);
        } else {
            datePickerDialog.getDatePicker().setMinDate(minDate);
        }
        // Empty title, so the dialog shows no header text.
        datePickerDialog.setTitle("");

        return datePickerDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog's buttons exist only once it is shown, so they are colored here rather than
        // in onCreateDialog.
        int color = ContextCompat.getColor(getActivity(), R.color.colorPrimary);

        ((DatePickerDialog) getDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(color);
        ((DatePickerDialog) getDialog()).getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(color);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ALERT, alert);
        outState.putLong(MINIMUM_DATE, minimumDate);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The month is zero-based, as DatePicker reports it and as it was passed in.
        listener.onDateSet(year, month, day);
    }

    public void setListener(OnAlertDatePickerListener listener) {
        this.listener = listener;
    }

    public interface OnAlertDatePickerListener {
        void onDateSet(int year, int month, int day);
    }
}
