/*
 * Routes each value from a lifecycle Observer to one of three static fragment handlers, chosen by
 * an index fixed at construction.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import androidx.lifecycle.Observer;

// Forwards name (0), height (1) or width (any other index) updates to the fragment
public final class EditGardenObserver implements Observer {
    /**
     * Any value other than 0 or 1, such as 2 or -1, selects the width handler.
     */
    public final int index;
    public final EditGardenFragment fragment;

    public EditGardenObserver(final EditGardenFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // The cast needs the emitted value's type to match the index: String for 0, Integer
        // otherwise, or a ClassCastException is thrown.
        switch (this.index) {
            case 0: {
                EditGardenFragment.onNameChanged(this.fragment, (String) o);
                return;
            }
            case 1: {
                EditGardenFragment.onHeightChanged(this.fragment, (Integer) o);
                return;
            }
            default: {
                EditGardenFragment.onWidthChanged(this.fragment, (Integer) o);
                return;
            }
        }
    }
}
