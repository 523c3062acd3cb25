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
        int i = this.kind;
        AbstractAlertFragment abstractAlertFragment = this.fragment;
        switch (i) {
            case 0:
                AbstractAlertFragment.openDatePicker(abstractAlertFragment, view);
                return;
            case 1:
                AbstractAlertFragment.openTimePicker(abstractAlertFragment, view);
                return;
            case 2:
                AbstractAlertFragment.openDayIntervalPicker(abstractAlertFragment, view);
                return;
            default:
                AbstractAlertFragment.onSaveClick(abstractAlertFragment, view);
                return;
        }
    }
}
