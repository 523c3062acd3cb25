/*
 * Edits a time of day stored as an "H:M" string through a TimePicker dialog. onSetInitialValue
 * parses the persisted or default string into lastHour and lastMinute. onBindDialogView loads
 * those fields into the picker that onCreateDialogView built. On a positive close, onDialogClosed
 * reads them back and persists the new string if the change listener accepts it.
 */
package com.brinebex.gardroid.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.brinebex.gardroid.R;

public class TimePickerPreference extends DialogPreference {
    /**
     * Last accepted time: seeded by onSetInitialValue and pushed into the picker each time the
     * dialog is bound.
     */
    private int lastHour = 0;
    private int lastMinute = 0;
    private TimePicker picker = null;

    public TimePickerPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
        setPositiveButtonText(context.getString(R.string.set));
        setNegativeButtonText(context.getString(R.string.cancel));
    }

    public static int getHour(String time) {
        return Integer.parseInt(time.split(":")[0]); }

    /**
     * Both helpers split on ":"; a string without a colon makes getMinute throw
     * ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
     */
    public static int getMinute(String time) {
        return Integer.parseInt(time.split(":")[1]); }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        builder.setTitle(null);
    }

    @Override
    protected View onCreateDialogView() {
        picker = new TimePicker(getContext());
        // The picker follows the device's 12/24-hour setting, but the stored hour is always 0–23.
        picker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        return picker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        picker.setCurrentHour(lastHour);
        picker.setCurrentMinute(lastMinute);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            lastHour = picker.getCurrentHour();
            lastMinute = picker.getCurrentMinute();
            // Neither part is zero-padded, so 9:05 is stored as "9:5", which getHour and getMinute
            // still read back as 9 and 5.
            String text = (lastHour + ":" + lastMinute);

            // If the listener rejects the value, nothing is persisted, yet lastHour and lastMinute
            // already hold the new time.
            if (callChangeListener(text)) {
                persistString(text);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return(a.getString(index));
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        String time;
        if (restoreValue) {
            // With no default declared, a missing saved value falls back to "10:00".
            if (defaultValue==null) {
                time = getPersistedString("10:00");
            }
            else {
                time = getPersistedString(defaultValue.toString());
            }
        }
        else {
            // Without restoring, the default from XML is parsed as given.
            time = defaultValue.toString();
        }
        lastHour = getHour(time);
        lastMinute = getMinute(time);
    }
}
