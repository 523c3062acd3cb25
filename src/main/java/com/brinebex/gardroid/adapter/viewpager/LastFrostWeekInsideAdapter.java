/*
 * Supplies one LastFrostWeekInsideFragment per entry of the weeks-after-frost string array and
 * returns that array as the titles. The outside adapter reads the same array, so both pagers have
 * the same page count.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.LastFrostWeekInsideFragment;

public class LastFrostWeekInsideAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {
    private final String[] weekValues;

    public LastFrostWeekInsideAdapter(Fragment fragment, Context context) {
        super(fragment);
        weekValues = context.getResources().getStringArray(R.array.weeks_after_frost_viewpager);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LastFrostWeekInsideFragment lastFrostWeekInsideFragment = new LastFrostWeekInsideFragment();
        Bundle bundle = new Bundle();
        // The fragment is given a one-based position, so the second page receives 2.
        bundle.putInt("fragmentPosition", position + 1);
        lastFrostWeekInsideFragment.setArguments(bundle);
        return lastFrostWeekInsideFragment;
    }

    @Override
    public int getItemCount() {
        return weekValues.length;
    }

    @Override
    public String[] getTitles() {
        return weekValues;
    }
}
