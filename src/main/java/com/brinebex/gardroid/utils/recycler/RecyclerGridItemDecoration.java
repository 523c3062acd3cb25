/*
 * Shares a fixed spacing among the columns of a grid so that every item loses the same width. Each
 * item's left and right insets depend on its column, and its top and bottom insets depend on
 * whether it is in the first row. The span count is read from the given layout manager, or is 1
 * when that manager is not a GridLayoutManager.
 */
package com.brinebex.gardroid.utils.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a grid evenly: {@code offset} between columns and rows, and around the
 * grid too when {@code includeEdge} is set.
 */
public class RecyclerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;
    private final boolean includeEdge;
    private final RecyclerView.LayoutManager layoutManager;

    public RecyclerGridItemDecoration(int offset, boolean includeEdge, RecyclerView.LayoutManager layoutManager) {
        this.offset = offset;
        this.includeEdge = includeEdge;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position % spanCount;

        if (includeEdge) {
            // With offset 12 and 3 columns, the left/right insets for columns 0, 1 and 2 are 12/4,
            // 8/8 and 4/12. Every item loses 16 pixels and every gap is 12.
            outRect.left = offset - column * offset / spanCount;
            outRect.right = (column + 1) * offset / spanCount;
            if (position < spanCount) {
                outRect.top = offset;
            }
            outRect.bottom = offset;
        } else {
            // Without edges, the same numbers give 0/8, 4/4 and 8/0, so the outer sides stay flush
            // and the inner gaps are still 12.
            outRect.left = column * offset / spanCount;
            outRect.right = offset - (column + 1) * offset / spanCount;
            if (position >= spanCount) {
                outRect.top = offset;
            }
        }
    }
}
