/*
 * Pages through a list of plants and creates a SlideFragment for the plant at each position.
 */
package com.brinebex.gardroid.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.fragment.SlideFragment;
import com.brinebex.gardroid.model.pojo.Plant;

import java.util.List;

public class SlideFragmentAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference, not copied, so changes to the caller's list change both the count and
     * which plant a newly created page shows.
     */
    private List<Plant> plants;

    public SlideFragmentAdapter(Fragment activity, List<Plant> plants) {
        super(activity);
        this.plants = plants;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 only asks for positions below getItemCount, which keeps this get within the
        // list.
        return SlideFragment.newInstance(plants.get(position));
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }
}
