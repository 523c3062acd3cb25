/*
 * Gives ViewPager2 one SunFragment per entry of the sun string array and uses the same array for
 * the tab titles. Each page is told its 1-based category number through "fragmentPosition", so
 * page 0 becomes category 1.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.SunFragment;

public class SunAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {

    /**
     * Its length sets the number of pages and its entries label the tabs, so its order must match
     * the numbering the fragments expect.
     */
    private final String[] sun;

    public SunAdapter(Fragment fm, Context context) {
        super(fm);
        this.sun = context.getResources().getStringArray(R.array.sun);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new SunFragment();
        Bundle args = new Bundle();
        // Sun categories are numbered from 1
        position++;
        // Add fragmentPosition
        args.putInt("fragmentPosition", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return sun.length;
    }

    @Override
    public String[] getTitles() {
        return sun;
    }
}
