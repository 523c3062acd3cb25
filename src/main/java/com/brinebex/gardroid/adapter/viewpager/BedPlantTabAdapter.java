/*
 * Narrows the garden plant picker to two pages, the user's own plants and the general plant
 * picker, with titles from a bed-specific string array. Click forwarding and listener reattachment
 * are inherited from the base adapter.
 */
package com.brinebex.gardroid.adapter.viewpager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantPickerFragment;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;

public class BedPlantTabAdapter extends GardenPlantTabAdapter {

    public BedPlantTabAdapter(FragmentManager fragmentManager, Bed bed, Context context, MyPlantPickerFragment.OnMyPlantPickerListener myPlantPickerListener, PlantPickerFragment.OnPlantPickerListener plantPickerListener) {
        super(fragmentManager, bed, context, myPlantPickerListener, plantPickerListener);
        // Replaces the titles set by the base constructor. The page count follows this array's
        // length, and any position other than 0 or 1 makes getItem return null.
        this.tabs = context.getResources().getStringArray(R.array.bed_plant_tab);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MyPlantPickerFragment.newMyPlantPickerInstance(this);
            case 1:
                return PlantPickerFragment.newInstance(false, this);
        }
        return null;
    }
}
