/*
 * Supplies one LocationFragment per entry of the location string array and returns that array as
 * the pager titles. The page count comes from the same array, so each page has exactly one title.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.LocationFragment;

public class LocationAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {

    private final String[] locations;

    public LocationAdapter(Fragment fragment, Context context) {
        super(fragment);
        locations = context.getResources().getStringArray(R.array.location_pager);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LocationFragment locationFragment = new LocationFragment();
        Bundle bundle = new Bundle();
        // The fragment gets a one-based position, so the first page receives 1.
        bundle.putInt("fragmentPosition", position + 1);
        locationFragment.setArguments(bundle);
        return locationFragment;
    }

    @Override
    public int getItemCount() {
        return locations.length;
    }

    @Override
    public String[] getTitles() {
        return locations;
    }
}
