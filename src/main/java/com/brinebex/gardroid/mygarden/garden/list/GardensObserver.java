/*
 * Forwards androidx lifecycle Observer changes to one of two static GardensFragment handlers,
 * chosen by the constructor's integer: zero treats the value as a Resource for
 * onGardensResourceChanged, and any other value treats it as an Event for onGardenDeletedEvent.
 */
package com.brinebex.gardroid.mygarden.garden.list;

import androidx.lifecycle.Observer;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.viewmodel.Event;

public final class GardensObserver
implements Observer {
    // Selects which fragment handler receives the change
    public final int classId;
    public final GardensFragment fragment;

    public GardensObserver(GardensFragment gardensFragment, int classId) {
        this.classId = classId;
        this.fragment = gardensFragment;
    }

    @Override
    public final void onChanged(Object object) {
        if (this.classId != 0) {
            GardensFragment.onGardenDeletedEvent(this.fragment, (Event)object);
            return;
        }
        GardensFragment.onGardensResourceChanged(this.fragment, (Resource)object);
    }
}
