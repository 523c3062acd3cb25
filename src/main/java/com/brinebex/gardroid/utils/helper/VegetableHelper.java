/*
 * Extends the plant detail grid with tiles that only vegetables have: low and high temperature,
 * formatted by Converter.convertTemperature using the user's settings, and weeks until transplant.
 */
package com.brinebex.gardroid.utils.helper;

import android.content.Context;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.PlantGrid;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.utils.Converter;

import java.util.List;

public class VegetableHelper extends PlantHelper {

    /**
     * Holds the same object passed to the base class as a Plant, kept under its Vegetable type for
     * the vegetable-only getters.
     */
    private final Vegetable vegetable;

    public VegetableHelper(Context context, Vegetable vegetable) {
        super(context, vegetable);
        this.vegetable = vegetable;
    }

    @Override
    public List<PlantGrid> getGridViewItems() {
        // The base call must come first because it replaces plantGridList; the vegetable tiles are
        // then appended after all the plant tiles.
        super.getGridViewItems();

        // Only temperatures above 0.0 produce a tile; 0.0 or below hides it.
        if (vegetable.getLowTemperature() > 0.0) {
            plantGridList.add(new PlantGrid(Converter.convertTemperature(vegetable.getLowTemperature(), prefsUtil),
                    R.drawable.temperature_low, context.getString(R.string.low_temperature)));
        }
        if (vegetable.getHighTemperature() > 0.0) {
            plantGridList.add(new PlantGrid(Converter.convertTemperature(vegetable.getHighTemperature(), prefsUtil),
                    R.drawable.temperature_high, context.getString(R.string.high_temperature)));
        }
        // Weeks use a plural resource so the word agrees with the count; 0 or less adds nothing.
        if (vegetable.getTransplant() > 0) {
            plantGridList.add(new PlantGrid(context.getResources().getQuantityString(R.plurals.weeks, vegetable.getTransplant(), vegetable.getTransplant()),
                    R.drawable.seedling_transplant, context.getString(R.string.weeks_transplant)));
        }
        return plantGridList;
    }
}
