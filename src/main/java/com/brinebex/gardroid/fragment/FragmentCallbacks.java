/*
 * Passes bottom navigation selections on to MyGardenFragment's tab handler.
 */
package com.brinebex.gardroid.fragment;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentCallbacks implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Fragment fragment;

    public FragmentCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The fragment is cast on each selection, so it must be a MyGardenFragment. The returned
        // boolean tells the navigation view whether to show the item as selected.
        return MyGardenFragment.onNavigationTabSelected((MyGardenFragment) this.fragment, menuItem);
    }
}
