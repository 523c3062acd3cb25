/*
 * Lets the user pick a frost day and month with two number pickers, and stores the choice as a
 * "day-month" string such as "15-4". lastDay and lastMonth carry the value between calls:
 * onSetInitialValue parses the stored string into them, onBindDialogView seeds the pickers from
 * them, and onDialogClosed writes the picked values back to them and to storage. The Clear button
 * removes the key and resets both to 0, which marks the date as unset.
 */
package com.brinebex.gardroid.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brinebex.gardroid.R;

import java.util.Calendar;
import java.util.Date;

public class FrostDatePickerPreference extends DialogPreference {
    private NumberPicker nmbDay;
    private NumberPicker nmbMonth;
    private TextView txtStatus;
    private String dateValue;
    private int lastDay = 0;
    private int lastMonth = 0;
    private boolean firstFrost;

    public FrostDatePickerPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setDialogLayoutResource(R.layout.dialog_frost_date);
        setPositiveButtonText(context.getString(R.string.set));
        setNegativeButtonText(context.getString(R.string.cancel));
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.FrostDatePickerAttrs);
        // Reads index 0 of the styleable, defaulting to true when absent, so the title reads as a
        // first frost date.
        firstFrost = a.getBoolean(0, true);
    }

    /**
     * Takes the part before the first dash, so "15-4" gives 15; it throws on text that has no
     * numeric first part.
     */
    public static int getDay(String date) {
        return Integer.parseInt(date.split("-")[0]);
    }

    public static int getMonth(String date) {
        return Integer.parseInt(date.split("-")[1]);
    }

    /**
     * "0-0" is the unset marker and yields null. Any other value is applied to the current moment,
     * so "15-4" gives 15 April of the current year at today's time of day, with the month shifted
     * down by one because Calendar months start at 0.
     */
    public static Date getDate(String date) {
        if (date == null || date.equals("0-0")) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, FrostDatePickerPreference.getDay(date));
        calendar.set(Calendar.MONTH, FrostDatePickerPreference.getMonth(date) - 1);
        return calendar.getTime();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        builder.setTitle(getContext().getString((firstFrost ? R.string.first_frost_date : R.string.last_frost_date)));
        builder.setNeutralButton(getContext().getString(R.string.clear), (dialogInterface, i) -> {
            getEditor().remove(getKey()).apply();
            refreshPreferences();
        });
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        nmbDay = view.findViewById(R.id.nmb_frost_day);
        nmbMonth = view.findViewById(R.id.nmb_frost_month);
        txtStatus = view.findViewById(R.id.txt_frost_not_set);
        nmbDay.setMinValue(1);
        // February always gets 28, and an unset month 0 falls through to 31. A stored 31 in month
        // 4 is then cut to 30 by the next line.
        nmbDay.setMaxValue(lastMonth == 2 ? 28 : (lastMonth == 4 || lastMonth == 6 || lastMonth == 9 || lastMonth == 11) ? 30 : 31);
        nmbDay.setValue(lastDay == 0 ? 1 : Math.min(lastDay, nmbDay.getMaxValue()));
        nmbMonth.setMinValue(1);
        nmbMonth.setMaxValue(12);
        nmbMonth.setValue(lastMonth == 0 ? 1 : lastMonth);
        // Keeps the day range in step with the chosen month; NumberPicker lowers the current day
        // when the new maximum is below it.
        nmbMonth.setOnValueChangedListener((numberPicker, i, i1) -> {
            switch (i1) {
                case 2:
                    nmbDay.setMaxValue(28);
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    nmbDay.setMaxValue(30);
                    break;
                default:
                    nmbDay.setMaxValue(31);
                    break;
            }
        });
        if (lastDay == 0 || lastMonth == 0) {
            txtStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            lastDay = nmbDay.getValue();
            lastMonth = nmbMonth.getValue();
            // There is no zero padding, so 5 March becomes "5-3", the form that getDay and
            // getMonth split.
            String text = (String.valueOf(lastDay) + "-" + String.valueOf(lastMonth));
            // The change listener can reject the value, and then nothing is persisted, although
            // lastDay and lastMonth already hold it.
            if (callChangeListener(text)) {
                persistString(text);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        dateValue = null;
        if (restoreValue) {
            // With no default, a missing stored value reads as 1 January.
            if (defaultValue == null) {
                dateValue = getPersistedString("1-1");
            } else {
                dateValue = getPersistedString(defaultValue.toString());
            }
        } else {
            // This path needs a non-null default, because the result is parsed just below.
            dateValue = defaultValue.toString();
        }
        lastDay = FrostDatePickerPreference.getDay(dateValue);
        lastMonth = FrostDatePickerPreference.getMonth(dateValue);
    }

    public void setText(String text) {
        // Dependents are notified only when storing the text changes whether they should be
        // disabled; lastDay and lastMonth are left as they were.
        final boolean wasBlocking = shouldDisableDependents();
        dateValue = text;
        persistString(text);
        final boolean isBlocking = shouldDisableDependents();
        if (isBlocking != wasBlocking) {
            notifyDependencyChange(isBlocking);
        }
    }

    public String getText() {
        return dateValue;
    }

    private void refreshPreferences() {
        // A cleared key reads as "0-0", so both fields become 0 and the next bind shows the
        // not-set status.
        String dateString = getSharedPreferences().getString(getKey(), "0-0");
        lastDay = FrostDatePickerPreference.getDay(dateString);
        lastMonth = FrostDatePickerPreference.getMonth(dateString);
        nmbDay.setValue(lastDay);
        nmbMonth.setValue(lastMonth);
    }
}
