/*
 * Routes a view click to one of two static GardensFragment handlers, chosen by the integer fixed
 * at construction: zero goes to onUndoClick, and any other value goes to handleFabClick.
 */
package com.brinebex.gardroid.mygarden.garden.list;

import android.view.View;

public final class GardensClickListener
implements View.OnClickListener {
    // Selects which fragment handler receives the click
    public final int classId;
    public final GardensFragment fragment;

    public GardensClickListener(GardensFragment gardensFragment, int classId) {
        this.classId = classId;
        this.fragment = gardensFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.classId != 0) {
            GardensFragment.handleFabClick(this.fragment, view);
            return;
        }
        GardensFragment.onUndoClick(this.fragment, view);
    }
}
