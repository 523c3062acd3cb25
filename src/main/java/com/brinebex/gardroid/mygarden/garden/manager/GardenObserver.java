/*
 * Adapts an androidx lifecycle Observer to the static change handlers of GardenFragment, choosing
 * the handler by the integer fixed at construction. Each changed value is cast to the type that
 * handler takes: a Resource for 0, an Integer mode for 1, a Tile for 2, a Boolean for 10, and an
 * Event for every other case. A value of the wrong type fails the cast with ClassCastException
 * before any handler runs.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.viewmodel.Event;

public final class GardenObserver
implements Observer {
    // Selects which fragment handler receives the change
    public final int classId;
    public final GardenFragment fragment;

    public GardenObserver(GardenFragment gardenFragment, int classId) {
        this.classId = classId;
        this.fragment = gardenFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Case 0 falls through to the onGardenResource call after the switch; 1 to 12 each have
        // their own handler, and any other value, such as 13 or -1, reaches default and is handled
        // as a message Event.
        switch (this.classId) {
            default: {
                GardenFragment.onMessageEvent(this.fragment, (Event)object);
                return;
            }
            case 12: {
                GardenFragment.onBedEvent(this.fragment, (Event)object);
                return;
            }
            case 11: {
                GardenFragment.openMyPlantEvent(this.fragment, (Event)object);
                return;
            }
            case 10: {
                GardenFragment.onFabVisibilityChanged(this.fragment, (Boolean)object);
                return;
            }
            case 9: {
                GardenFragment.refreshGardenView(this.fragment, (Event)object);
                return;
            }
            case 8: {
                GardenFragment.onConfirmRemovalEvent(this.fragment, (Event)object);
                return;
            }
            case 7: {
                GardenFragment.onUndoRemoveEvent(this.fragment, (Event)object);
                return;
            }
            case 6: {
                GardenFragment.onUndoFillEvent(this.fragment, (Event)object);
                return;
            }
            case 5: {
                GardenFragment.onFillBedEvent(this.fragment, (Event)object);
                return;
            }
            case 4: {
                GardenFragment.onBedSheetEvent(this.fragment, (Event)object);
                return;
            }
            case 3: {
                GardenFragment.onPlantDialogEvent(this.fragment, (Event)object);
                return;
            }
            case 2: {
                GardenFragment.onSelectedTileChanged(this.fragment, (Tile)object);
                return;
            }
            case 1: {
                GardenFragment.onGardenModeChanged(this.fragment, (Integer)object);
                return;
            }
            case 0: 
        }
        GardenFragment.onGardenResource(this.fragment, (Resource)object);
    }
}
