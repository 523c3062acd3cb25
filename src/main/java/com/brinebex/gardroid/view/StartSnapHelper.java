/*
 * Snaps a RecyclerView with a LinearLayoutManager so that an item's start edge lines up with the
 * list's start padding, rather than centering it as LinearSnapHelper does. findSnapView picks the
 * first visible item if at least half of it still shows, otherwise the next item. It returns null
 * once the last item is completely visible, so nothing snaps at the end.
 * calculateDistanceToFinalSnap then gives the offset of that item's start from the padding on each
 * scrollable axis. The helper for each axis is created once and reused.
 */
package com.brinebex.gardroid.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Positive means the item starts after the padding and the list scrolls forward. For example,
     * a decorated start of 40 with a start padding of 16 gives 24 pixels; an item partly scrolled
     * off gives a negative value.
     */
    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    private View getStartView(RecyclerView.LayoutManager layoutManager,
                                          OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChildPosition = ((LinearLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();
            int last = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            // When the final item is fully visible, returning null leaves the list resting at its
            // end instead of pulling back to an earlier item.
            boolean isLast = last == layoutManager.getItemCount() - 1;
            if (firstChildPosition == RecyclerView.NO_POSITION || isLast) {
                return null;
            }
            View firstChildView = layoutManager.findViewByPosition(firstChildPosition);
            // The first child's decorated end shows how far it still reaches into the list, and
            // the threshold is half its decorated size. For a 200-pixel item, an end at 120 meets
            // 100, so the list snaps back to that item; an end at 80 does not, so it snaps to the
            // item at the next position.
            int visibleEdge = helper.getDecoratedEnd(firstChildView);
            int edgeThreshold = helper.getDecoratedMeasurement(firstChildView) / 2;
            if (visibleEdge >= edgeThreshold && visibleEdge > 0) {
                return firstChildView;
            } else {
                int last1 = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                boolean isLast1 = last1 == layoutManager.getItemCount() - 1;
                if (isLast1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstChildPosition + 1);
                }
            }
        }

        // Non-linear layout managers fall back to LinearSnapHelper's own choice.
        return super.findSnapView(layoutManager);
    }

    @NonNull
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // Index 0 holds the horizontal distance and index 1 the vertical distance, in pixels; an
        // axis that cannot scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // A manager that scrolls horizontally uses the horizontal helper, and every other linear
        // manager is treated as vertical.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return getStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        }
        return super.findSnapView(layoutManager);
    }
}
