/*
 * Creates one SoilFragment for each soil type in the soil_type string array, so the page count and
 * tab titles match that array. The page index goes into "fragmentPosition" as it is, zero-based,
 * unlike the adapters that add one.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.SoilFragment;

public class SoilAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {

    private final String[] soilTypes;

    public SoilAdapter(Fragment activity, Context context) {
        super(activity);
        this.soilTypes = context.getResources().getStringArray(R.array.soil_type);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new SoilFragment();
        Bundle args = new Bundle();
        // Zero-based: the first soil type page passes 0.
        args.putInt("fragmentPosition", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return soilTypes.length;
    }

    @Override
    public String[] getTitles() {
        return soilTypes;
    }
}
