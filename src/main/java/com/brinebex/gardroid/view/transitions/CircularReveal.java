/*
 * A Visibility transition that clips a view with a circle growing from radius 0 when it appears
 * and shrinking to 0 when it disappears. Both use the same centre: the point from setCenter in
 * view coordinates, or the view's middle. The full radius reaches the farthest corner.
 */
package com.brinebex.gardroid.view.transitions;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

/**
 * Reveals a view with a growing circle when it appears and hides it with a shrinking one when it
 * disappears. The circle is centred on {@link #setCenter(Point)}, or on the view's centre.
 */
@TargetApi(21)
public class CircularReveal extends Visibility {

    private Point center;

    public CircularReveal() {
        super();
    }

    public CircularReveal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenter(Point center) {
        this.center = center;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // A view that has not been measured gets no animator, so it changes without animation.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return null;
        Point point = getCenter(view);
        return ViewAnimationUtils.createCircularReveal(view, point.x, point.y, 0f, getFullyRevealedRadius(view, point));
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return null;
        Point point = getCenter(view);
        return ViewAnimationUtils.createCircularReveal(view, point.x, point.y, getFullyRevealedRadius(view, point), 0f);
    }

    private Point getCenter(View view) {
        return center != null ? center : new Point(view.getWidth() / 2, view.getHeight() / 2);
    }

    private float getFullyRevealedRadius(View view, Point point) {
        // The distance to the farthest corner, so the circle covers the whole view. For a 200x100
        // view centred at (20, 30), this is hypot(180, 70), about 193.
        int x = Math.max(point.x, view.getWidth() - point.x);
        int y = Math.max(point.y, view.getHeight() - point.y);
        return (float) Math.hypot(x, y);
    }
}
