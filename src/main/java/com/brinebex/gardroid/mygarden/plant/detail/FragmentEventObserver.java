/*
 * Routes LiveData changes to one of four static handlers on an AbstractMyPlantFragment, picked by
 * the selector given at construction. Selectors 0 and 1 handle Resource updates, and 2 or any
 * other value handles Event updates. The fragment is passed to each handler, and each emitted
 * value is cast to the type its branch expects.
 */
package com.brinebex.gardroid.mygarden.plant.detail;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.viewmodel.Event;

public final class FragmentEventObserver implements Observer {
    public final int selector;
    public final AbstractMyPlantFragment fragment;

    public FragmentEventObserver(AbstractMyPlantFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                AbstractMyPlantFragment.onPrimaryResourceChanged(this.fragment, (Resource) obj);
                return;
            case 1:
                AbstractMyPlantFragment.onSecondaryResourceChanged(this.fragment, (Resource) obj);
                return;
            case 2:
                AbstractMyPlantFragment.onPrimaryEvent(this.fragment, (Event) obj);
                return;
            default:
                AbstractMyPlantFragment.onSecondaryEvent(this.fragment, (Event) obj);
                return;
        }
    }
}
