/*
 * Passes change notifications on to one of three static handlers on the edit-bed fragment. The
 * handler is chosen by the type code fixed at construction, so one class serves the bed, name and
 * colour observers.
 */
package com.brinebex.gardroid.mygarden.bed.edit;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.model.pojo.Bed;

public final class EditBedObserver implements Observer {
    // 0: bed, 1: bed name, otherwise: bed color
    public final int type;
    public final EditBedFragment fragment;

    public EditBedObserver(EditBedFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Type 0 casts the value to Bed and type 1 to String; any other code casts it to Integer.
        // A value of another class throws ClassCastException.
        switch (type) {
            case 0:
                EditBedFragment.onBedChanged(fragment, (Bed) o);
                break;
            case 1:
                EditBedFragment.onNameChanged(fragment, (String) o);
                break;
            default:
                Integer integer = (Integer) o;
                EditBedFragment.onColorChanged(fragment, integer);
                break;
        }
    }
}
