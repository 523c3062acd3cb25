package com.brinebex.gardroid.utils.recycler.itemtouch;

/**
 * An adapter whose items can be swiped away through {@link ItemTouchHelperCallback}.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when the item at the given position was swiped away.
     *
     * @param position the adapter position of the dismissed item
     */
    void onItemDismiss(int position);
}
