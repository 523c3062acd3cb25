/*
 * Dispatches a dialog button press to one of five static handlers spread over the alert, bed
 * picker, plant and permission screens, chosen by the kind set at construction. The dialog and the
 * pressed button index are forwarded as given, so each handler decides what the index means.
 */
package com.brinebex.gardroid.alert.detail;

import android.content.DialogInterface;

import com.brinebex.gardroid.mygarden.bed.picker.BedPickerFragment;
import com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsFragment;
import com.brinebex.gardroid.utils.image.ImageRetrievable;
import com.brinebex.gardroid.utils.permission.PermissionManager;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind and target are read into locals once, and the target is cast only in the case that
        // uses it, so its real type must match the kind; for example, kind 3 needs a
        // MyPlantsFragment and any kind above 3 needs an ImageRetrievable.
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                AlertDayIntervalPickerFragment.confirmDayInterval((AlertDayIntervalPickerFragment) obj, dialogInterface, i);
                return;
            case 1:
                BedPickerFragment.onNoBedClick((BedPickerFragment) obj, dialogInterface, i);
                return;
            case 2:
                AbstractMyPlantFragment.handleDialogClick((AbstractMyPlantFragment) obj, dialogInterface, i);
                return;
            case 3:
                MyPlantsFragment.applySortChoice((MyPlantsFragment) obj, dialogInterface, i);
                return;
            default:
                PermissionManager.requestWritePermissions((ImageRetrievable) obj, dialogInterface, i);
                return;
        }
    }
}
