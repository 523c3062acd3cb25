/*
 * Supplies one PHFragment for each entry of the soil acidity pager array, so the page count and
 * the titles share one resource. Unlike the month, sun and water adapters, this one stores the
 * page index in "fragmentPosition" unchanged.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.PHFragment;

public class PHAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {

    private final String[] pHValues;

    public PHAdapter(Fragment activity, Context context) {
        super(activity);
        this.pHValues = context.getResources().getStringArray(R.array.soil_acidity_pager);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new PHFragment();
        Bundle args = new Bundle();
        // Stored zero-based, so the first page passes 0, not 1.
        args.putInt("fragmentPosition", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return pHValues.length;
    }

    @Override
    public String[] getTitles() {
        return pHValues;
    }
}
