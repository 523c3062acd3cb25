/*
 * Draws a divider above every item of a RecyclerView except the first. getItemOffsets reserves a
 * gap as tall as the drawable's intrinsic height at the top of each later item, and onDraw paints
 * the drawable into that gap across the parent's width inside its padding.
 */
package com.brinebex.gardroid.utils.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given divider between the items of the about list.
 */
public class AboutItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public AboutItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 gets no gap, and so does a view whose adapter position is NO_POSITION (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                // The divider ends at the child's top edge so that it fills the reserved gap: a
                // 2px divider above a child at top 100 covers 98 to 100.
                int bottom = child.getTop();
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
