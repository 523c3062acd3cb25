/*
 * Supplies one HardinessZoneFragment per entry of the US hardiness zone string array and returns
 * that array as the pager titles. Each page lines up with one title because the page count is the
 * array length.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.HardinessZoneFragment;

public class HardinessZoneAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {
    private final String[] hardinessZones;

    public HardinessZoneAdapter(Fragment fragment, Context context) {
        super(fragment);
        hardinessZones = context.getResources().getStringArray(R.array.us_hardiness_zones_pager);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        HardinessZoneFragment hardinessZoneFragment = new HardinessZoneFragment();
        Bundle bundle = new Bundle();
        // The position is stored one-based, so page 0 hands the fragment 1.
        bundle.putInt("fragmentPosition", position + 1);
        hardinessZoneFragment.setArguments(bundle);
        return hardinessZoneFragment;
    }

    @Override
    public int getItemCount() {
        return hardinessZones.length;
    }

    @Override
    public String[] getTitles() {
        return hardinessZones;
    }
}
