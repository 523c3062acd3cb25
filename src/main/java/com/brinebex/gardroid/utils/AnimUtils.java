/*
 * Loads the platform's linear-out-slow-in interpolator from android resources; it needs a context
 * to read that resource.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class AnimUtils {

    public static Interpolator getLinearOutSlowInInterpolator(Context context) {
        return AnimationUtils.loadInterpolator(context, android.R.interpolator.linear_out_slow_in);
    }
}
