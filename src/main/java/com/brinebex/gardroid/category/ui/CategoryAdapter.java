/*
 * Shows plants as a grid of cells in a RecyclerView, each with the plant's name and a thumbnail
 * loaded through Glide. The adapter keeps the current list, and setPlants swaps it out whole and
 * redraws every cell. Each view holder remembers the plant it last bound, so a tap on its cell
 * reports that plant to the listener passed to the adapter. Custom plants load their thumbnail
 * from the plant's own thumbnail value. Other plants load from the reference FirebaseImageUtil
 * builds, with a placeholder chosen by plant subtype.
 */
package com.brinebex.gardroid.category.ui;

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
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.PlantCategoryViewHolder> {
    private final OnPlantCategoryClickListener listener;
    /**
     * Any list of a Plant subtype can be shown; the list is stored by reference, not copied.
     */
    private List<? extends Plant> plants;

    public CategoryAdapter(List<? extends Plant> plants, OnPlantCategoryClickListener listener) {
        this.plants = plants;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    public void setPlants(List<? extends Plant> plants) {
        this.plants = plants;
        // With no diff computed, every visible cell is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PlantCategoryViewHolder holder, int position) {
        holder.bindPlant(plants.get(position));
    }

    @NonNull
    @Override
    public PlantCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlantCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_category, parent, false));
    }

    public interface OnPlantCategoryClickListener {
        void onPlantClick(Plant plant);
    }

    public class PlantCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView txtPlantName;
        private final ImageView imgPlantThumb;
        /**
         * Kept for onClick, which runs after binding; it stays null until the first bindPlant
         * call.
         */
        private Plant plant;
        private Context context;

        public PlantCategoryViewHolder(View itemView) {
            super(itemView);
            // Saved once because Glide needs a Context on every bind.
            this.context = itemView.getContext();
            itemView.setOnClickListener(this);
            txtPlantName = itemView.findViewById(R.id.txt_companion_name);
            imgPlantThumb = itemView.findViewById(R.id.img_companion_image);
        }

        public void bindPlant(Plant plant) {
            this.plant = plant;
            txtPlantName.setText(plant.getPlantLocal().getName());
            int emptyThumbnail;
            // The subtype picks the placeholder: a Herb gets the herb image, and a plant that is
            // not a Herb, Fruit or Flower gets the seedling image.
            if (plant instanceof Herb)
                emptyThumbnail = R.drawable.herb;
            else if (plant instanceof Fruit)
                emptyThumbnail = R.drawable.fruit;
            else if (plant instanceof Flower)
                emptyThumbnail = R.drawable.flower;
            else
                emptyThumbnail = R.drawable.seedling;

            // Custom plants always use the seedling placeholder and ignore the subtype choice
            // above.
            if (plant.getPlantType() == Constants.CUSTOM_PLANT_TYPE) {
                GlideApp.with(context).load(plant.getThumbnail()).apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory())).placeholder(R.drawable.seedling).into(imgPlantThumb);
            } else {
                // DiskCacheStrategy.DATA caches the fetched source data, not the resized result.
                GlideApp.with(context).load(FirebaseImageUtil.getThumbReference(plant)).diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(GardroidGlideModule.getFitCenterCropRequestOptions()).transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory())).placeholder(emptyThumbnail).into(imgPlantThumb);
            }
        }

        @Override
        public void onClick(View v) {
            // Passes whichever plant was bound most recently, which changes as the holder is
            // recycled.
            listener.onPlantClick(plant);
        }
    }
}
