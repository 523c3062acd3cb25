/*
 * Lets the user pick a plant for one garden tile. The dialog shows a tabbed pager of plants for
 * the tile's bed. When the user clicks either kind of plant, the tile gets a seedling image, the
 * plant and tile go to the listener, and the dialog closes. The tile survives recreation through
 * the saved-state bundle under "Tile" and is restored in onCreateView before setupViewPager runs,
 * so the pager is built only once a tile is known. The last tab chosen is stored through prefsUtil
 * and reopened on the next showing.
 */
package com.brinebex.gardroid.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.viewpager.GardenPlantTabAdapter;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;

public class PlantGardenDialogFragment extends PlantDialogFragment {

    private PlantGardenDialogListener listener;
    private Tile tile;

    /**
     * The tile and listener are set directly on fields, not through arguments. After the system
     * recreates the fragment, the tile comes back only from the saved state, and the listener
     * stays null until setListener is called.
     */
    public static PlantGardenDialogFragment newInstance(Tile tile, PlantGardenDialogListener listener) {
        PlantGardenDialogFragment dialogFragment = new PlantGardenDialogFragment();
        dialogFragment.tile = tile;
        dialogFragment.listener = listener;
        return dialogFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // A recreated fragment starts with a null tile, so the saved one must be read back here
        // before setupViewPager, which skips all setup while tile is null.
        if (savedInstanceState != null)
            tile = savedInstanceState.getParcelable("Tile");
        setupViewPager();
        return v;
    }

    @Override
    public void onMyPlantClick(MyPlant plant) {
        // Both click handlers set the seedling image before calling the listener, so the listener
        // receives a tile that already shows it; getActivity must be non-null here.
        tile.setImage(BitmapFactory.decodeResource(getActivity().getResources(),
                R.drawable.seedling));
        listener.onMyPlantSelected(plant, tile);
        dismiss();
    }

    @Override
    public void onPlantClick(Plant plant) {
        tile.setImage(BitmapFactory.decodeResource(getActivity().getResources(),
                R.drawable.seedling));
        listener.onPlantSelected(plant, tile);
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("Tile", tile);
    }

    public void setListener(PlantGardenDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The saved tab is selected before the page listener is added, so restoring the position does
     * not write the preference back again.
     */
    @Override
    public void setupViewPager() {
        if (tile != null) {
            onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stores the chosen tab so the next opening of this picker starts on it.
                    prefsUtil.applyGardenPlantPickerTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

            viewPager.setAdapter(new GardenPlantTabAdapter(getChildFragmentManager(), tile.getBed(), context,
                    this, this));
            viewPager.setCurrentItem(prefsUtil.getGardenPlantPickerTab());
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * Receives the chosen Plant or MyPlant together with the tile it was picked for, after that
     * tile's image has already been set.
     */
    public interface PlantGardenDialogListener {
        void onPlantSelected(Plant plant, Tile tile);

        void onMyPlantSelected(MyPlant myPlant, Tile tile);
    }
}
