/*
 * Prepares an activity's window so that the given container morphs as a shared element when
 * entering and returning. The container is clipped to a rounded rectangle of the given radius. A
 * ChangeBounds transition moves it along an arc with fast-out-slow-in easing. Nothing changes
 * unless the launching intent carries EXTRA_SHARED_ELEMENT_START_COLOR.
 */
package com.brinebex.gardroid.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Outline;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AnimationUtils;

/**
 * Morphs the FAB that started a dialog activity into the dialog (and back) as a shared element,
 * when the starter passed {@link #EXTRA_SHARED_ELEMENT_START_COLOR}.
 */
@TargetApi(21)
public class FabDialogMorphSetup {

    public static final String EXTRA_SHARED_ELEMENT_START_COLOR = "EXTRA_SHARED_ELEMENT_START_COLOR";

    public static void setupSharedElementTransitions(Activity activity, ViewGroup target, int dialogCornerRadius) {
        // Only the presence of the extra is checked; its colour value is not read here.
        if (target == null || !activity.getIntent().hasExtra(EXTRA_SHARED_ELEMENT_START_COLOR)) return;

        // Round the dialog's corners
        target.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dialogCornerRadius);
            }
        });
        // Clipping makes the rounded outline cut the content itself, not only shape the shadow.
        target.setClipToOutline(true);

        // Move and resize along an arc
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);
        Transition morph = new ChangeBounds();
        morph.setPathMotion(arcMotion);
        morph.setInterpolator(AnimationUtils.loadInterpolator(activity, android.R.interpolator.fast_out_slow_in));
        morph.addTarget(target);

        activity.getWindow().setSharedElementEnterTransition(morph);
        activity.getWindow().setSharedElementReturnTransition(morph);
    }
}
