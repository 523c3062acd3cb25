/*
 * Backs a three-tab pager for choosing a plant: a bed-based my-plant picker, the my-plant picker
 * and the plant picker. Every page fragment gets this adapter as its click listener, and the
 * adapter relays each click to the matching listener supplied by the caller. instantiateItem
 * reattaches the adapter to each fragment it returns, including fragments the FragmentManager
 * restored rather than created through getItem.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantBedPickerFragment;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantPickerFragment;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;

public class GardenPlantTabAdapter extends FragmentStatePagerAdapter implements MyPlantPickerFragment.OnMyPlantPickerListener, PlantPickerFragment.OnPlantPickerListener {

    /**
     * Package-private so that a subclass can replace the titles. getCount and getPageTitle both
     * read it, so its length sets how many pages exist.
     */
    String[] tabs;
    private final Bed bed;
    private final MyPlantPickerFragment.OnMyPlantPickerListener myPlantPickerListener;
    private final PlantPickerFragment.OnPlantPickerListener plantPickerListener;

    public GardenPlantTabAdapter(FragmentManager fragmentManager, Bed bed, Context context, MyPlantPickerFragment.OnMyPlantPickerListener myPlantPickerListener, PlantPickerFragment.OnPlantPickerListener plantPickerListener) {
        super(fragmentManager);
        this.tabs = context.getResources().getStringArray(R.array.garden_plant_tab);
        this.bed = bed;
        this.myPlantPickerListener = myPlantPickerListener;
        this.plantPickerListener = plantPickerListener;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map to fragments in tab order, and a position past 2 returns null.
        switch (position) {
            case 0:
                return MyPlantBedPickerFragment.newMyPlantPickerInstance(bed, this);
            case 1:
                return MyPlantPickerFragment.newMyPlantPickerInstance(this);
            case 2:
                return PlantPickerFragment.newInstance(false, this);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state instead of calling
        // getItem, and such a fragment no longer holds the listener set in getItem. Setting the
        // listener here covers both new and restored fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The cast in this branch requires MyPlantBedPickerFragment to be a subclass of
        // MyPlantPickerFragment.
        if (fragment instanceof MyPlantBedPickerFragment) {
            ((MyPlantPickerFragment) fragment).setMyPlantPickerListener(this);
        } else if (fragment instanceof MyPlantPickerFragment) {
            ((MyPlantPickerFragment) fragment).setMyPlantPickerListener(this);
        } else if (fragment instanceof PlantPickerFragment) {
            ((PlantPickerFragment) fragment).setListener(this);
        }
        return fragment;
    }

    @Override
    public void onMyPlantClick(MyPlant myPlant) {
        // Relays the click to the caller's listener, because fragments only ever hold this
        // adapter.
        this.myPlantPickerListener.onMyPlantClick(myPlant);
    }

    @Override
    public void onPlantClick(Plant plant) {
        this.plantPickerListener.onPlantClick(plant);
    }
}
