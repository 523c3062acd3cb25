/*
 * LiveData observer that sends each emitted value to one of three static handlers on
 * CreatePlantActivity, selected by the type fixed at construction. Values arrive as raw Objects,
 * so the type must match what the observed LiveData emits.
 */
package com.brinebex.gardroid.customplant.create;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.viewmodel.Event;

// Dispatches LiveData changes to the handler selected by type
public final class CreatePlantObserver implements Observer {
    // 0: custom plant loaded, 1: existing plant loaded, otherwise: plant saved
    public final int type;
    public final CreatePlantActivity activity;

    public CreatePlantObserver(CreatePlantActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                // The cast throws ClassCastException if the LiveData for type 0 or 1 emits
                // something other than a Resource; a null value passes the cast.
                CreatePlantActivity.dispatchCustomPlantLoaded(activity, (Resource) o);
                break;
            case 1:
                CreatePlantActivity.dispatchPlantLoaded(activity, (Resource) o);
                break;
            default:
                // Any type other than 0 or 1 expects an Event to be emitted.
                CreatePlantActivity.dispatchPlantSaved(activity, (Event) o);
                break;
        }
    }
}
