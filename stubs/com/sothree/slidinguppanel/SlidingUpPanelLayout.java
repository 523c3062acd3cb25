/*
 * Stand-in for com.sothree.slidinguppanel:library's SlidingUpPanelLayout (the served 3.4.0 AAR is built on
 * android.support and cannot load here). A ViewGroup of two children: the first fills the layout, the second is
 * a panel at the bottom that shows its top (the panel height) when COLLAPSED and fills the layout when EXPANDED or
 * ANCHORED; a tap on the visible panel top toggles it. Only what the app calls: getPanelState, setPanelState, PanelState.
 */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    private PanelState panelState = PanelState.COLLAPSED;
    private final int panelHeight;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = Math.round(68 * context.getResources().getDisplayMetrics().density);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            return;
        }
        panelState = state;
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getChildAt(1).setOnClickListener(v -> setPanelState(
                    panelState == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            int childHeight = i == 0 ? height - (panelState == PanelState.HIDDEN ? 0 : panelHeight) : height;
            getChildAt(i).measure(exactWidth, MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, width, main.getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            int top;
            switch (panelState) {
                case EXPANDED:
                case ANCHORED:
                    top = 0;
                    break;
                case HIDDEN:
                    top = height;
                    break;
                default:
                    top = height - panelHeight;
            }
            getChildAt(1).layout(0, top, width, top + height);
        }
    }
}
