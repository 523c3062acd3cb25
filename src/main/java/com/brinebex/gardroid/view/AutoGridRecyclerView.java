/*
 * A RecyclerView that installs its own one-column GridLayoutManager. On every measure it resets
 * the span count to the number of android:columnWidth columns that fit in the measured width. When
 * the attribute is absent or the view is built in code, the grid keeps a single column.
 */
package com.brinebex.gardroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that fits as many columns of {@code android:columnWidth} as its width allows.
 */
public class AutoGridRecyclerView extends RecyclerView {

    private GridLayoutManager manager;
    private int columnWidth = -1;

    public AutoGridRecyclerView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AutoGridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoGridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            // The value is -1 when the attribute is missing, which makes onMeasure leave the span
            // count alone.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // The division rounds down and at least one column is kept: a width of 1000 with 300px
            // columns gives 3, and a width of 200 gives 1.
            manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}
