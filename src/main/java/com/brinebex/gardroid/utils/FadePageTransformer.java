/*
 * Fades ViewPager2 pages by their offset from the centered position, with full opacity at 0 and
 * full transparency at ±1 or beyond. It applies zero-length alpha animations with fill-after to
 * hold each value.
 */
package com.brinebex.gardroid.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class FadePageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {
            Animation anim = new AlphaAnimation(0.0f, 0.0f);

            anim.setDuration(0);
            anim.setFillAfter(true);

            view.startAnimation(anim);
        } else if (position <= 1) {
            Animation alphaUp = new AlphaAnimation(1 - Math.abs(position),
                    1 - Math.abs(position));

            alphaUp.setDuration(0);
            alphaUp.setFillAfter(true);
            view.startAnimation(alphaUp);
        } else {
            Animation anim = new AlphaAnimation(0.0f, 0.0f);

            anim.setDuration(0);
            anim.setFillAfter(true);

            view.startAnimation(anim);
        }
    }
}
