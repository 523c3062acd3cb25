/*
 * Routes a view click to one of four static handlers on AbstractAlertFragment, chosen by the
 * integer kind fixed at construction, so one listener class can serve several controls of the same
 * fragment.
 */
package com.brinebex.gardroid.alert.detail;

import android.view.View;

public final class AlertClickListener implements View.OnClickListener {
    public final int kind;
    public final AbstractAlertFragment fragment;

    public AlertClickListener(AbstractAlertFragment abstractAlertFragment, int kind) {
        this.kind = kind;
        this.fragment = abstractAlertFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 pick the three picker handlers; any other value, such as 3 or 7,
        // reaches onSaveClick.
        switch (this.kind) {
            case 0:
                AbstractAlertFragment.openDatePicker(this.fragment, view);
                return;
            case 1:
                AbstractAlertFragment.openTimePicker(this.fragment, view);
                return;
            case 2:
                AbstractAlertFragment.openDayIntervalPicker(this.fragment, view);
                return;
            default:
                AbstractAlertFragment.onSaveClick(this.fragment, view);
                return;
        }
    }
}
