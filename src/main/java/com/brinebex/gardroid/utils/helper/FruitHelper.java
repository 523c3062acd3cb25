/*
 * Plant helper for a fruit: every grid entry comes from PlantHelper unchanged.
 */
package com.brinebex.gardroid.utils.helper;

import android.content.Context;

import com.brinebex.gardroid.model.pojo.Fruit;

public class FruitHelper extends PlantHelper {

    public FruitHelper(Fruit fruit, Context context) {
        super(context, fruit);
    }
}
