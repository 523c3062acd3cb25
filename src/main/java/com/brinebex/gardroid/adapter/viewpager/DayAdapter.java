/*
 * Supplies one DayFragment per entry of the day-span string array and exposes that same array as
 * tab titles, so titles and pages stay in step.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.DayFragment;

public class DayAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {
    private final String[] days;

    public DayAdapter(Fragment fragment, Context context) {
        super(fragment);
        days = context.getResources().getStringArray(R.array.day_span);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        DayFragment dayFragment = new DayFragment();
        Bundle bundle = new Bundle();
        // Unlike the other category adapters, this one passes the position zero-based, so the
        // first page receives 0.
        bundle.putInt("fragmentPosition", position);
        dayFragment.setArguments(bundle);
        return dayFragment;
    }

    @Override
    public int getItemCount() {
        return days.length;
    }

    @Override
    public String[] getTitles() {
        return days;
    }
}
