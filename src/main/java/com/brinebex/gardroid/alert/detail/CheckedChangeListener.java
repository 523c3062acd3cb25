/*
 * Forwards a CompoundButton checked change to a static handler on AbstractAlertFragment, selected
 * by the kind given at construction, passing the button and its new state along unchanged.
 */
package com.brinebex.gardroid.alert.detail;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Held as Object and cast to AbstractAlertFragment only inside the matching case, so a target
     * of another type fails with ClassCastException at the first toggle, not at construction.
     */
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                AbstractAlertFragment.onActiveChanged((AbstractAlertFragment) this.target, compoundButton, isChecked);
                return;
            case 1:
                AbstractAlertFragment.updatePickerVisibility((AbstractAlertFragment) this.target, compoundButton, isChecked);
                return;
            default:
                // kind 2 was the Chip's own internal listener, merged in here by the build; Chip keeps it itself
                return;
        }
    }
}
