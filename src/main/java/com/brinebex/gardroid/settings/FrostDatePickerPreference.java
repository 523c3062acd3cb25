/*
 * Stores a frost date as a "day-month" string preference, for example "15-3", and splits it into
 * day and month numbers for the dialog. When the initial value is set, the persisted string is
 * loaded, falling back to the XML default or "1-1", and its day and month are cached in lastDay
 * and lastMonth. The setDateValue method refreshes that cache and persists the string, while
 * setText persists it and tells dependents when their disabled state flips. The static helpers
 * parse the same format for other callers, and "0-0" means no date.
 */
package com.brinebex.gardroid.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.preference.DialogPreference;

import com.brinebex.gardroid.R;

import java.util.Calendar;
import java.util.Date;

public class FrostDatePickerPreference extends DialogPreference {
    private String dateValue;
    private boolean firstFrost;
    private int lastDay = 0;
    private int lastMonth = 0;

    public FrostDatePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(context.getString(R.string.set));
        setNegativeButtonText(context.getString(R.string.cancel));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FrostDatePickerAttrs);
        // Index 0 is the first attribute of the FrostDatePickerAttrs styleable; if it is absent
        // the preference acts as a first-frost picker.
        firstFrost = a.getBoolean(0, true);
    }

    @Nullable
    public static Date getDate(String date) {
        // "0-0" is the unset marker and gives null; any other string must be "day-month" or
        // parsing throws.
        if (date == null || date.equals("0-0"))
            return null;

        // Year and time of day stay at the current moment and only day and month are replaced;
        // Calendar months start at zero, so "15-3" sets MONTH to 2 (March).
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, FrostDatePickerPreference.getDay(date));
        c.set(Calendar.MONTH, FrostDatePickerPreference.getMonth(date)-1);
        return c.getTime();
    }

    public static int getDay(String date) {
        // Takes the part before the first dash, so "15-3" gives 15; non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(date.split("-")[0]);
    }

    public static int getMonth(String date) {
        // A string with no dash throws ArrayIndexOutOfBoundsException here.
        return Integer.parseInt(date.split("-")[1]);
    }

    @Nullable
    @Override
    public CharSequence getDialogTitle() {
        Context c = getContext();
        return c.getString(firstFrost ? R.string.first_frost_date : R.string.last_frost_date);
    }

    public int getLastDay() {
        return lastDay;
    }

    public int getLastMonth() {
        return lastMonth;
    }

    public String getText() {
        // Null until onSetInitialValue, setDateValue or setText has run.
        return dateValue;
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public void onSetInitialValue(Object defaultValue) {
        dateValue = null;
        if (defaultValue == null)
            dateValue = getPersistedString("1-1");
        else
            dateValue = getPersistedString(defaultValue.toString());

        // Caches the parsed parts so the dialog can start from the current date.
        lastDay = getDay(dateValue);
        lastMonth = getMonth(dateValue);
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
        lastDay = getDay(dateValue);
        lastMonth = getMonth(dateValue);
        // Unlike setText, this does not notify dependents of a blocking change.
        persistString(dateValue);
    }

    public void setText(String text) {
        // Comparing the blocking state before and after the write means dependents are notified
        // only when it actually changes; lastDay and lastMonth are not updated here.
        final boolean wasBlocking = shouldDisableDependents();
        dateValue = text;
        persistString(text);
        final boolean isBlocking = shouldDisableDependents();
        if (isBlocking != wasBlocking) {
            notifyDependencyChange(isBlocking);
        }
    }

    @Override
    public int getDialogLayoutResource() {
        return R.layout.dialog_frost_date;
    }
}
