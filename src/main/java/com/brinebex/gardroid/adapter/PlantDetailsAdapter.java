/*
 * Shows a list of PlantGrid entries, each as a cell with an icon and a value text, using a single
 * row layout. Tapping a cell sends the entry's name to the listener, so the listener identifies
 * cells by name, not by position.
 */
package com.brinebex.gardroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.PlantGrid;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PlantDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference and read at each count and bind, so outside changes show only
     * after a notify call.
     */
    private final List<PlantGrid> plantGrids;
    private final OnPlantHeaderDetailsAdapterListener listener;

    public PlantDetailsAdapter(List<PlantGrid> plantGrids, OnPlantHeaderDetailsAdapterListener listener){
        this.plantGrids = plantGrids;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return plantGrids.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_plant_item, parent, false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailsViewHolder dvh = (DetailsViewHolder) holder;
        dvh.bindGrid(plantGrids.get(position));
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView infoTxt;
        final ImageView iconImg;
        /**
         * Updated on every bind, so a click on a recycled holder reports the entry it currently
         * shows.
         */
        String name;

        public DetailsViewHolder(View view) {
            super(view);
            infoTxt = view.findViewById(R.id.txt_grid_info);
            iconImg = view.findViewById(R.id.img_grid_image);
            view.setOnClickListener(this);
        }

        public void bindGrid(PlantGrid grid){
            infoTxt.setText(grid.value);
            // imageId is used directly as a drawable resource id.
            iconImg.setImageResource(grid.imageId);
            name = grid.name;
        }

        @Override
        public void onClick(View v) {
            // If the holder has never been bound, name is still null and that is what the listener
            // receives.
            listener.onPlantDetailClick(name);
        }
    }

    public interface OnPlantHeaderDetailsAdapterListener{
        void onPlantDetailClick(String name);
    }
}
