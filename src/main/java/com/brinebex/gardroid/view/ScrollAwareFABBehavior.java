/*
 * Hides a floating action button while a nested scroll moves forward and shows it again when the
 * scroll moves back. The layout calls onStartNestedScroll first; because it accepts every scroll,
 * onNestedScroll sees each consumed step and toggles the button by the sign of the vertical
 * distance.
 */
package com.brinebex.gardroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * Layout XML can attach the behavior only through this two-argument constructor; both
     * arguments go unused.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,  @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepting every axis, horizontal too, lets all nested scrolls reach onNestedScroll.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                                   FloatingActionButton child,
                                   View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // A dyConsumed of 12 on a visible button hides it; later positive steps find it not
        // visible and skip.
        if (dyConsumed>0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // Marking it INVISIBLE after hiding lets the negative branch below show it
                    // again.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed<0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
