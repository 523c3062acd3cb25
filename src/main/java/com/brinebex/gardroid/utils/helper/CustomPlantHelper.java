/*
 * Extends the plant detail grid for a custom plant. After the base helper fills plantGridList,
 * this class appends tiles for low temperature, high temperature and weeks until transplant, each
 * only when its value is positive.
 */
package com.brinebex.gardroid.utils.helper;

import android.content.Context;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.PlantGrid;
import com.brinebex.gardroid.utils.Converter;

import java.util.List;

public class CustomPlantHelper extends PlantHelper {

    private final CustomPlant customPlant;

    public CustomPlantHelper(Context context, CustomPlant customPlant) {
        super(context, customPlant);
        this.customPlant = customPlant;
    }

    @Override
    public List<PlantGrid> getGridViewItems() {
        // The base call fills the inherited plantGridList; its return value is discarded, and that
        // field is extended and returned instead.
        super.getGridViewItems();

        // A value of 0.0 or below adds no tile, so freezing temperatures are not shown either.
        if (customPlant.getLowTemperature() > 0.0) {
            plantGridList.add(new PlantGrid(Converter.convertTemperature(customPlant.getLowTemperature(), prefsUtil),
                    R.drawable.temperature_low, context.getString(R.string.low_temperature)));
        }
        if (customPlant.getHighTemperature() > 0.0) {
            plantGridList.add(new PlantGrid(Converter.convertTemperature(customPlant.getHighTemperature(), prefsUtil),
                    R.drawable.temperature_high, context.getString(R.string.high_temperature)));
        }
        if (customPlant.getTransplant() > 0) {
            // The count both picks the plural form and fills its placeholder; for example, 3
            // selects the weeks plural for 3.
            plantGridList.add(new PlantGrid(context.getResources().getQuantityString(R.plurals.weeks, customPlant.getTransplant(), customPlant.getTransplant()),
                    R.drawable.seedling_transplant, context.getString(R.string.weeks_transplant)));
        }
        return plantGridList;
    }
}
