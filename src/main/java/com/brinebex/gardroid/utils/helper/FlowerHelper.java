/*
 * Plant helper for a flower: every grid entry comes from PlantHelper unchanged.
 */
package com.brinebex.gardroid.utils.helper;

import android.content.Context;

import com.brinebex.gardroid.model.pojo.Flower;

public class FlowerHelper extends PlantHelper {

    public FlowerHelper(Flower flower, Context context) {
        super(context, flower);
    }
}
