package com.brinebex.gardroid.utils.recycler;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the theme's list divider below the items of a vertical list.
 */
public class RecyclerItemDecoration extends DividerItemDecoration {

    public RecyclerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
