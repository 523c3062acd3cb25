/*
 * A FrameLayout whose last child can be dragged left to uncover its first child. Touch events go
 * to a ViewDragHelper, and DragCallback keeps the row between its laid-out position and that
 * position minus the first child's width. On release the row settles fully open or fully closed,
 * with computeScroll running the frames. The open flag remembers the chosen state so that onLayout
 * can restore it.
 */
package com.brinebex.gardroid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row that can be swiped to the side to reveal the actions behind it.
 * The first child holds the actions (aligned to the end), the last child is the row itself.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private View secondaryView;
    private View mainView;
    private int closedLeft;
    private boolean open;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    private int getOpenLeft() {
        // Open means shifted left by exactly the hidden child's width: with closedLeft 0 and a
        // 240px child, the open left is -240.
        return closedLeft - secondaryView.getWidth();
    }

    /**
     * Slides the row back over the actions.
     *
     * @param animation true to slide, false to jump
     */
    public void close(boolean animation) {
        // The flag is cleared even before the children are known, so a later layout shows the row
        // closed.
        open = false;
        if (mainView == null) return;
        if (animation) {
            dragHelper.smoothSlideViewTo(mainView, closedLeft, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            // Stopping any settle first keeps it from moving the row back; then the row jumps by
            // the remaining distance.
            mainView.offsetLeftAndRight(closedLeft - mainView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances a settle started by smoothSlideViewTo or settleCapturedViewAt and
        // requests another frame until the settle ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        secondaryView = getChildAt(0);
        mainView = getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mainView == null) return;
        // Layout puts the row back at its home position, so the open offset has to be applied
        // again each time.
        closedLeft = mainView.getLeft();
        if (open) {
            mainView.offsetLeftAndRight(getOpenLeft() - closedLeft);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to the drag helper after
        // ACTION_DOWN.
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // With only one child, the row and the actions are the same view, so nothing is
            // dragged.
            return child == mainView && secondaryView != mainView;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            // Keeps a scrolling parent from taking over the gesture once the row is held.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(getOpenLeft(), Math.min(left, closedLeft));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return secondaryView.getWidth();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens the row and any rightward fling closes it. Without
            // velocity, the row opens past half the width: with a 240px child and closedLeft 0, a
            // left of -130 opens and -100 closes.
            open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < closedLeft - secondaryView.getWidth() / 2);
            dragHelper.settleCapturedViewAt(open ? getOpenLeft() : closedLeft, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
