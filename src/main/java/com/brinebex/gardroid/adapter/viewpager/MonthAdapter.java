/*
 * Builds one MonthFragment per month title for a ViewPager2, reading the titles from the months
 * string array so that the page count and the tab labels come from one source. Each page receives
 * its 1-based month number under the "fragmentPosition" argument, and getTitles returns the same
 * array for labelling the category tabs.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.MonthFragment;

public class MonthAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {

    private final String[] months;

    public MonthAdapter(Fragment activity, Context context) {
        super(activity);
        this.months = context.getResources().getStringArray(R.array.months);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new MonthFragment();
        Bundle args = new Bundle();
        // Months are numbered from 1
        position++;
        // Page 0 is stored as 1 and page 11 as 12, so the fragment sees calendar month numbers.
        args.putInt("fragmentPosition", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return months.length;
    }

    @Override
    public String[] getTitles() {
        return months;
    }
}
