/*
 * Creates a WaterFragment for each water-need title in the water string array, which also supplies
 * the tab labels through getTitles. The page index is shifted by one before it is stored in
 * "fragmentPosition", so the first page asks for category 1.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.WaterFragment;

/**
 * Holds the labels for the water tabs; the page at index i gets the number i + 1, so the array
 * order decides which number each label stands for.
 */
public class WaterAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {

    private final String[] waterNeeds;

    public WaterAdapter(Fragment activity, Context context) {
        super(activity);
        this.waterNeeds = context.getResources().getStringArray(R.array.water);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new WaterFragment();
        Bundle args = new Bundle();
        // Water categories are numbered from 1
        position++;
        args.putInt("fragmentPosition", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return waterNeeds.length;
    }

    @Override
    public String[] getTitles() {
        return waterNeeds;
    }
}
