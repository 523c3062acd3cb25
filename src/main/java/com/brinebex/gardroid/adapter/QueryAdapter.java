/*
 * Lists plants from a search, with each row showing the local name and a thumbnail, plus a
 * botanical-name line when botanicalSearch is set. The final flag chosen at construction picks
 * both the row layout and the holder class in onCreateViewHolder, so an adapter keeps one row
 * style for its whole life. The list can be emptied in place or replaced by reference, and each
 * change is followed by a full redraw. A row tap hands that row's plant to the listener.
 */
package com.brinebex.gardroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;

import java.util.List;

public class QueryAdapter extends RecyclerView.Adapter<QueryAdapter.QueryViewHolder> {
    private final boolean botanicalSearch;
    private final OnQueryAdapterListener listener;
    private List<Plant> queriedPlants;

    public QueryAdapter(List<Plant> queriedPlants, boolean botanicalSearch, OnQueryAdapterListener listener) {
        this.queriedPlants = queriedPlants;
        this.botanicalSearch = botanicalSearch;
        this.listener = listener;
    }

    /**
     * Empties the list object currently held, which is the one passed to the constructor or to
     * updatePlants. The caller's list is therefore emptied too.
     */
    public void clearResults() {
        queriedPlants.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return queriedPlants.size();
    }

    /**
     * Swaps in the given list by reference without copying it, then redraws every row.
     */
    public void updatePlants(List<Plant> mQueriedPlants) {
        this.queriedPlants = mQueriedPlants;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull QueryViewHolder holder, int position) {
        holder.bindPlant(queriedPlants.get(position));
    }

    @NonNull
    @Override
    public QueryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(botanicalSearch ? R.layout.list_item_picker_botanic : R.layout.list_item_picker, parent, false);
        return botanicalSearch ? new QueryBotanicViewHolder(itemView) : new QueryViewHolder(itemView);
    }

    public interface OnQueryAdapterListener {
        /**
         * Called when the user clicks on a plant.
         *
         * @param plant Plant which was clicked
         */
        void onPlantClick(Plant plant);
    }

    public class QueryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView imgPlant;
        private final TextView txtPlant;
        private Context context;
        private Plant plant;

        public QueryViewHolder(View itemView) {
            super(itemView);
            // The row view's context is kept for the dimension lookup and for the Glide requests
            // in bindPlant.
            context = itemView.getContext();
            imgPlant = itemView.findViewById(R.id.img_plant_picture);
            txtPlant = itemView.findViewById(R.id.txt_plant_name);
            itemView.setOnClickListener(this);
        }

        public void bindPlant(Plant plant) {
            this.plant = plant;
            txtPlant.setText(plant.getPlantLocal().getName());
            // A non-null thumbnail outside the Firebase Storage host is loaded directly as a URL
            // and resized to a square of the list item height. A null thumbnail, or one on
            // Firebase Storage, goes instead through a storage reference built from the plant.
            if (plant.getThumbnail() != null && !plant.getThumbnail().contains("https://firebasestorage.googleapis.com")) {
                int size = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
                GlideApp.with(context)
                        .load(plant.getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                        .override(size, size)
                        .placeholder(R.drawable.seedling)
                        .into(imgPlant);
            } else {
                // Both branches cache the source data on disk, cross-fade with the shared factory,
                // and show the seedling drawable until the image arrives.
                GlideApp.with(context)
                        .load(FirebaseImageUtil.getThumbReference(plant))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                        .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                        .placeholder(R.drawable.seedling)
                        .into(imgPlant);
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the plant from the latest bindPlant, so a recycled holder reports the row it
            // currently shows.
            listener.onPlantClick(plant);
        }
    }

    public class QueryBotanicViewHolder extends QueryViewHolder {

        private final TextView txtBotanic;

        /**
         * Expects the botanic row layout, which carries the extra botanical-name text view.
         */
        public QueryBotanicViewHolder(View itemView) {
            super(itemView);
            txtBotanic = itemView.findViewById(R.id.txt_plant_botanic);
        }

        @Override
        public void bindPlant(Plant plant) {
            // Reuses the base binding for the name, the image and the clicked plant, then adds the
            // botanical name.
            super.bindPlant(plant);
            txtBotanic.setText(plant.getBotanic());
        }
    }
}
