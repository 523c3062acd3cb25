/*
 * Enables swipes to either side, but no drags, for every row of a list through ItemTouchHelper.
 * Each completed swipe is reported to the ItemTouchHelperAdapter by the row's adapter position,
 * and the adapter does the removal.
 */
package com.brinebex.gardroid.utils.recycler.itemtouch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets list items be swiped away to either side; the adapter is told which one was dismissed.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Moves are always declined; getMovementFlags gives no drag directions in any case.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Both swipe directions are handled alike, because the direction is ignored.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
