/*
 * Plant helper for a herb: every grid entry comes from PlantHelper unchanged.
 */
package com.brinebex.gardroid.utils.helper;

import android.content.Context;

import com.brinebex.gardroid.model.pojo.Herb;

public class HerbHelper extends PlantHelper {

    public HerbHelper(Herb herb, Context context) {
        super(context, herb);
    }
}
