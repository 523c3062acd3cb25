/*
 * Runs one of two GardenFragment actions chosen by the constructor's integer: zero shows the
 * start-existing FAB, and any other value shows the create FABs.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

public final class GardenRunnable
implements Runnable {
    // Selects which fragment action runs
    public final int classId;
    public final GardenFragment fragment;

    public GardenRunnable(GardenFragment gardenFragment, int classId) {
        this.classId = classId;
        this.fragment = gardenFragment;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            default: {
                GardenFragment.showCreateFabs(this.fragment);
                return;
            }
            case 0: 
        }
        GardenFragment.showStartExistingFab(this.fragment);
    }
}
