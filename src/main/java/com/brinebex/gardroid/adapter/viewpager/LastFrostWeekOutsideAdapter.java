/*
 * Supplies one LastFrostWeekOutsideFragment per entry of the weeks-after-frost string array and
 * returns that array as the titles. It shares the array with the inside adapter, so both show
 * matching page counts and titles.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.LastFrostWeekOutsideFragment;

public class LastFrostWeekOutsideAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {

    private final String[] weekValues;

    public LastFrostWeekOutsideAdapter(Fragment fragment, Context context) {
        super(fragment);
        weekValues = context.getResources().getStringArray(R.array.weeks_after_frost_viewpager);
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LastFrostWeekOutsideFragment lastFrostWeekOutsideFragment = new LastFrostWeekOutsideFragment();
        Bundle bundle = new Bundle();
        // The stored position is one-based, so the first page's fragment reads 1 under
        // "fragmentPosition".
        bundle.putInt("fragmentPosition", position + 1);
        lastFrostWeekOutsideFragment.setArguments(bundle);
        return lastFrostWeekOutsideFragment;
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
