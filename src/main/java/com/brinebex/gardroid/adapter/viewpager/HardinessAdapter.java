/*
 * Supplies one HardinessFragment per entry of the hardiness string array and returns that same
 * array as the pager titles. The page count equals the title count, so every page has a title.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.category.ui.HardinessFragment;

public class HardinessAdapter extends FragmentStateAdapter implements CategoryViewPagerAdapter {
    private final String[] hardinessValues;

    public HardinessAdapter(Fragment fragment, Context context) {
        super(fragment);
        hardinessValues = context.getResources().getStringArray(R.array.hardiness_viewpager);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        HardinessFragment hardinessFragment = new HardinessFragment();
        Bundle bundle = new Bundle();
        // The fragment receives a one-based position, so the first page gets 1 and the third gets
        // 3.
        bundle.putInt("fragmentPosition", position + 1);
        hardinessFragment.setArguments(bundle);
        return hardinessFragment;
    }

    @Override
    public int getItemCount() {
        return hardinessValues.length;
    }

    @Override
    public String[] getTitles() {
        return hardinessValues;
    }
}
