/*
 * Dialog fragment for TimePickerPreference. The newInstance method stores the preference key under
 * ARG_KEY so the base class can find the preference, and onBindDialogView keeps the picker view.
 * When the dialog closes with a positive result, the hour and minute are read into an
 * "hour:minute" string, offered to the change listener, and persisted only if it accepts.
 */
package com.brinebex.gardroid.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.brinebex.gardroid.R;

public class TimePickerFragment extends PreferenceDialogFragmentCompat {
    private TimePicker timePicker;

    public TimePickerFragment() { }

    public static TimePickerFragment newInstance(String key) {
        final TimePickerFragment fragment = new TimePickerFragment();
        final Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onBindDialogView(@NonNull View view) {
        super.onBindDialogView(view);

        // Must run before onDialogClosed, which reads this field.
        timePicker = view.findViewById(R.id.tmp_preference);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            int hour, minute;
            // getHour and getMinute exist from API 23; older devices use the getCurrent variants.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hour = timePicker.getHour();
                minute = timePicker.getMinute();
            } else {
                hour = timePicker.getCurrentHour();
                minute = timePicker.getCurrentMinute();
            }
            // Parts are not zero-padded, so 9:05 is stored as "9:5", which getHour and getMinute
            // parse back to 9 and 5.
            String time = hour + ":" + minute;

            DialogPreference preference = getPreference();
            if (preference instanceof TimePickerPreference) {
                TimePickerPreference customPreference = (TimePickerPreference) preference;

                // A false return from the listener vetoes the change and nothing is persisted.
                if (customPreference.callChangeListener(time)) {
                    customPreference.setTime(time);
                }
            }
        }
    }
}
