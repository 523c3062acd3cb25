/*
 * Sends a view click to a handler chosen by a fixed id, casting the stored fragment to the type
 * that handler needs.
 */
package com.brinebex.gardroid.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

// Dispatches view clicks to the handler selected by id
public final class FragmentClickListener implements View.OnClickListener {
    public final int id;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            // Id 1 requires the fragment to be a HomeFragment and calls its premium handler.
            case 1:
                HomeFragment.onPremiumClick((HomeFragment) this.fragment, view);
                return;
        }
    }
}
