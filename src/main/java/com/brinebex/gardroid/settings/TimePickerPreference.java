/*
 * Preference that stores a time of day as an "hour:minute" string. TimePickerFragment shows its
 * dialog layout and writes the result through setTime, and the static helpers split the string
 * back into numbers.
 */
package com.brinebex.gardroid.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.brinebex.gardroid.R;

public class TimePickerPreference extends DialogPreference {

    public TimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(context.getString(R.string.set));
        setNegativeButtonText(context.getString(R.string.cancel));
    }

    public static int getHour(String time) {
        // "9:5" gives hour 9 and minute 5; text with no colon makes getMinute throw.
        return Integer.parseInt(time.split(":")[0]);
    }

    public static int getMinute(String time) {
        return Integer.parseInt(time.split(":")[1]);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as a string in the same "hour:minute" format.
        return a.getString(index);
    }

    public void setTime(String time) {
        persistString(time);
    }

    @Override
    public int getDialogLayoutResource() {
        return R.layout.time_picker_preference;
    }
}
