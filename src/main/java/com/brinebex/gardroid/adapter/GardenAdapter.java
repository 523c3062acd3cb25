/*
 * Lists gardens by name and links rows to two listener events. A tap reports the garden at that
 * row, and a dismissal received through ItemTouchHelperAdapter.onItemDismiss reports the garden at
 * the dismissed position. The adapter never edits the list or sends notify calls itself, so
 * removing a dismissed row is left to whoever handles onGardenDismiss.
 */
package com.brinebex.gardroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;

import java.util.List;

public class GardenAdapter extends RecyclerView.Adapter<GardenAdapter.GardenViewHolder> implements ItemTouchHelperAdapter {

    private final List<Garden> gardens;
    private final OnGardenAdapterListener listener;

    public interface OnGardenAdapterListener {
        void onGardenClick(Garden garden);

        void onGardenDismiss(Garden garden);
    }

    public GardenAdapter(List<Garden> gardenList, OnGardenAdapterListener onGardenAdapterListener) {
        this.gardens = gardenList;
        this.listener = onGardenAdapterListener;
    }

    @Override
    public int getItemCount() {
        return gardens.size();
    }

    /**
     * Delegates to the base class, which returns RecyclerView.NO_ID, so rows have no stable ids
     * from here.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public GardenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_garden, parent, false);
        return new GardenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GardenViewHolder holder, int position) {
        holder.bindGarden(gardens.get(position));
    }

    @Override
    public void onItemDismiss(int position) {
        listener.onGardenDismiss(gardens.get(position));
    }



    public class GardenViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView txtGarden;

        public GardenViewHolder(View itemView) {
            super(itemView);

            txtGarden = itemView.findViewById(R.id.txt_garden_name);
            itemView.setOnClickListener(this);
        }

        public void bindGarden(Garden garden) {
            txtGarden.setText(garden.getName());
        }

        @Override
        public void onClick(View v) {
            // The row's current layout position indexes gardens directly to find the garden that
            // was tapped.
            listener.onGardenClick(gardens.get(getLayoutPosition()));
        }
    }
}
