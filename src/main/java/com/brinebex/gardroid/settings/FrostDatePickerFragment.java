/*
 * Shows a dialog with day and month number pickers for a frost-date preference. It seeds the
 * pickers from the preference's stored day and month, and writes back a "day-month" string when
 * the user confirms. onBindDialogView reads the saved values and sets up the pickers.
 * onDialogClosed reads the pickers and, if the change listener accepts, stores the string on the
 * preference. The day picker's maximum follows the chosen month, with February capped at 28.
 */
package com.brinebex.gardroid.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.brinebex.gardroid.R;

public class FrostDatePickerFragment extends PreferenceDialogFragmentCompat {
    private NumberPicker nmbDay;
    private NumberPicker nmbMonth;
    private TextView txtStatus;
    /**
     * Zero means no stored date. Both fields are replaced by the preference's values on bind and
     * by the picker values on confirm.
     */
    private int lastDay = 0;
    private int lastMonth = 0;

    public FrostDatePickerFragment() { }

    /**
     * The key is stored under ARG_KEY, which the base class uses to look up the preference that
     * getPreference returns.
     */
    public static FrostDatePickerFragment newInstance(String key) {
        final FrostDatePickerFragment fragment = new FrostDatePickerFragment();
        final Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onBindDialogView(@NonNull View view) {
        super.onBindDialogView(view);

        nmbDay = view.findViewById(R.id.nmb_frost_day);
        nmbMonth = view.findViewById(R.id.nmb_frost_month);
        txtStatus = view.findViewById(R.id.txt_frost_not_set);

        DialogPreference preference = getPreference();
        if (preference instanceof FrostDatePickerPreference) {
            FrostDatePickerPreference customPreference = (FrostDatePickerPreference) preference;
            lastDay = customPreference.getLastDay();
            lastMonth = customPreference.getLastMonth();
        }

        nmbDay.setMinValue(1);
        // The day limit follows the stored month: 4 gives 30, 2 gives 28, and 0 (unset) falls
        // through to 31.
        nmbDay.setMaxValue(lastMonth == 2 ? 28 : (lastMonth == 4 || lastMonth == 6 || lastMonth == 9 || lastMonth == 11) ? 30 : 31);
        // The stored day is clamped to that limit, so day 31 with month 6 shows 30, and an unset
        // day shows 1.
        nmbDay.setValue(lastDay == 0 ? 1 : Math.min(lastDay, nmbDay.getMaxValue()));

        nmbMonth.setMinValue(1);
        nmbMonth.setMaxValue(12);
        nmbMonth.setValue(lastMonth == 0 ? 1 : lastMonth);

        nmbMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            switch(newVal) {
                case 4:
                case 6:
                case 9:
                case 11:
                    nmbDay.setMaxValue(30);
                break;
                case 2:
                    nmbDay.setMaxValue(28);
                break;
                default:
                    nmbDay.setMaxValue(31);
            }
        });

        // The status text appears when either part of the date is missing.
        if (lastDay == 0 || lastMonth == 0)
            txtStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            lastDay = nmbDay.getValue();
            lastMonth = nmbMonth.getValue();
            // Day 5 and month 3 yield "5-3", with no zero padding.
            String day = lastDay + "-" + lastMonth;

            DialogPreference preference = getPreference();
            if (preference instanceof FrostDatePickerPreference) {
                FrostDatePickerPreference customPreference = (FrostDatePickerPreference) preference;

                // The value is stored only when callChangeListener returns true, so a listener can
                // reject it.
                if (customPreference.callChangeListener(day)) {
                    customPreference.setDateValue(day);
                }
            }
        }
    }
}
