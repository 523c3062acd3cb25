/*
 * Passes the date chosen in a MaterialDatePicker to one of two fragment callbacks, picked by the
 * selector set at construction. The stored fragment and value are cast to the types that branch
 * expects, so each selector must be paired with a matching fragment and value.
 */
package com.brinebex.gardroid.mygarden.plant.detail;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.brinebex.gardroid.note.detail.NoteFragment;

import java.util.Calendar;

public final class DatePickerListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int selector;
    public final Fragment fragment;
    public final Object value;

    public DatePickerListener(Fragment fragment, Object value, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.value = value;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        // Selector 0 sends a Calendar to the plant screen's sow-date handler. Any other value
        // sends the picker itself to the note screen.
        switch (this.selector) {
            case 0:
                ((AbstractMyPlantFragment) this.fragment).onSowDateSelected((Calendar) this.value, (Long) obj);
                return;
            default:
                NoteFragment.onDateSelected((NoteFragment) this.fragment, (MaterialDatePicker) this.value, (Long) obj);
                return;
        }
    }
}
