/*
 * Enables sideways swipes on a MyPlantInfoAdapter list only for rows after its first EXTRA_COUNT
 * rows. The adapter position of each swiped row is passed to the adapter's onItemDismiss; rows
 * cannot be dragged.
 */
package com.brinebex.gardroid.utils.recycler.itemtouch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.adapter.MyPlantInfoAdapter;

/**
 * Lets the notes in a my plant's info list be swiped away to either side; the items above the notes stay.
 */
public class MyPlantsItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final MyPlantInfoAdapter adapter;

    public MyPlantsItemTouchHelperCallback(MyPlantInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows below EXTRA_COUNT get no swipe or drag directions, so they can never be swiped.
        // With an EXTRA_COUNT of 2, positions 0 and 1 stay fixed and position 2 is the first that
        // can be swiped.
        if (viewHolder.getAdapterPosition() < MyPlantInfoAdapter.EXTRA_COUNT) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
