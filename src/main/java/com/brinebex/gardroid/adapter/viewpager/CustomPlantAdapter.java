/*
 * Drives a three-page ViewPager2 wizard in which the name, spacing and image pages all edit the
 * same CustomPlant object. Each page the adapter creates is cached by position so the host can
 * reach it and ask whether it is valid. After the activity is recreated the cache starts empty, so
 * lookups fall back to the FragmentManager.
 */
package com.brinebex.gardroid.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinebex.gardroid.fragment.CreateCustomPlantImageFragment;
import com.brinebex.gardroid.fragment.CreateCustomPlantNameFragment;
import com.brinebex.gardroid.fragment.CreateCustomPlantSpacingFragment;
import com.brinebex.gardroid.fragment.CreateFragment;
import com.brinebex.gardroid.model.pojo.CustomPlant;

public class CustomPlantAdapter extends FragmentStateAdapter {
    /**
     * Indexed by page position and filled only when createFragment runs, so slots stay null for
     * pages not yet built.
     */
    private final CreateFragment[] fragments;
    private final CustomPlant customPlant;
    private final FragmentManager fragmentManager;

    public CustomPlantAdapter(@NonNull FragmentActivity fragmentActivity, CustomPlant customPlant) {
        super(fragmentActivity);
        this.customPlant = customPlant;
        fragmentManager = fragmentActivity.getSupportFragmentManager();
        fragments = new CreateFragment[3];
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CreateFragment fragment;
        switch (position) {
            case 0:
                default:
                fragment = CreateCustomPlantNameFragment.newInstance(this.customPlant);
                break;
            case 1:
                fragment = CreateCustomPlantSpacingFragment.newInstance(this.customPlant);
                break;
            case 2:
                fragment = CreateCustomPlantImageFragment.newInstance(this.customPlant);
                break;
        }
        fragments[position] = fragment;
        return (Fragment) fragment;
    }

    public Fragment getFragment(int position) {
        // FragmentStateAdapter tags each page "f" plus its item id, which here equals the
        // position, so restored pages can still be found.
        return fragments[position] != null ? (Fragment) fragments[position] : fragmentManager.findFragmentByTag("f" + position);
    }

    /**
     * @return true, if none of the fragments is invalid
     */
    public boolean isValid() {
        // A page that was never created counts as valid, so unvisited pages never block the check.
        return (fragments[0] == null || fragments[0].isValid())
                && (fragments[1] == null || fragments[1].isValid())
                && (fragments[2] == null || fragments[2].isValid());
    }

    @Override
    public int getItemCount() {
        // This count must match the length of the fragments array.
        return 3;
    }

}
