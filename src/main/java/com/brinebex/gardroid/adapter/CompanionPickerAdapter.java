/*
 * Selection list of plants used to pick companions. Each row shows a thumbnail and the local name,
 * and a tap flips the row's selection and tells the listener the plant and its new state.
 * Selection is kept in a SparseBooleanArray keyed by list position. The constructor seeds it from
 * two sources: plants already named as the target of any given Companion, which are also reported
 * to the listener as selected, and keys in toBeSelected, which are not reported. Binding sets each
 * row's activated state from that map. Images follow the same Firebase-or-URL choice as
 * CompanionAdapter, with a tint applied on load when the row view reports selected.
 */
package com.brinebex.gardroid.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;

import java.util.List;
import java.util.Set;

/**
 * Adapter to display list of {@link Plant}'s in the form of a {@link androidx.recyclerview.widget.RecyclerView}
 * with selection support.
 */
public class CompanionPickerAdapter extends RecyclerView.Adapter<CompanionPickerAdapter.PlantPickerViewHolder> {

    public interface PlantAdapterListener {
        /**
         * selected is the row's state after the change. The constructor also calls this with true
         * for each preselected companion.
         */
        void onPlantClicked(Plant plant, boolean selected);
    }

    private final PlantAdapterListener listener;
    /**
     * Keyed by position in plants, not by plant key, so it only matches the rows while plants
     * keeps its order. Only true values are stored (toggleSelection deletes instead of writing
     * false), so size() equals the number of selected rows.
     */
    private final SparseBooleanArray selectedItems;
    private final List<Plant> plants;

    /**
     * plants, companions and listener are used without null checks, and each plant key must be
     * non-null because equals is called on it; toBeSelected alone may be null. Cost is plants
     * times companions comparisons.
     */
    public CompanionPickerAdapter(Set<String> toBeSelected,
                                  List<Plant> plants, List<? extends Companion> companions,
                                  PlantAdapterListener listener) {
        this.plants = plants;
        this.listener = listener;
        // create a selection map so we can mark each plant that have been already selected
        selectedItems = new SparseBooleanArray(plants.size());

        int size = plants.size();
        int size2 = companions.size();
        for (int i = 0; i < size; i++) {
            Plant currentPlant = plants.get(i);
            String currentPlantKey = currentPlant.getKey();
            // Each companion's five target fields are compared with the plant key; a null field
            // never matches, because equals on a non-null key returns false for null.
            for (int k = 0; k < size2; k++) {
                Companion companion = companions.get(k);
                final String toVegetable = companion.getToVegetable();
                final String toHerb = companion.getToHerb();
                final String toFruit = companion.getToFruit();
                final String toFlower = companion.getToFlower();
                final String toCustom = companion.getToCustomPlant();

                if (currentPlantKey.equals(toVegetable)
                        || currentPlantKey.equals(toHerb)
                        || currentPlantKey.equals(toFruit)
                        || currentPlantKey.equals(toFlower)
                        || currentPlantKey.equals(toCustom)) {

                    selectedItems.put(i, true);
                    // Runs during construction, before the adapter is attached, so the listener
                    // must already be able to take selection events.
                    listener.onPlantClicked(plants.get(i), true);
                    // Stops at the first matching companion, so this loop marks and reports each
                    // plant at most once.
                    break;
                }
            }
            // Keys in toBeSelected are marked without a listener call. Example: plants [a, b, c],
            // a companion targeting b, and toBeSelected {c} give selectedItems {1: true, 2: true},
            // with the listener called once, for b.
            if (toBeSelected != null) {
                for (String plantKey : toBeSelected) {
                    if (currentPlantKey.equals(plantKey)) {
                        selectedItems.put(i, true);
                    }
                }
            }
        }
    }

    /**
     * Deleting on deselect keeps the map free of false entries, so getSelectedItemsCount stays a
     * plain size().
     */
    private void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        // Rebinds only this row so its activated state is refreshed from the map.
        notifyItemChanged(position);
    }

    /**
     * Number of selected rows; the example in the constructor gives 2.
     */
    public int getSelectedItemsCount() {
        return selectedItems.size();
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    @NonNull
    @Override
    public PlantPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_picker, parent, false);
        return new PlantPickerViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull PlantPickerViewHolder holder, int position) {
        // Reapplied on every bind because reused holders still carry the activated state of their
        // previous position.
        holder.itemView.setActivated(selectedItems.get(position, false));
        holder.bindPlant(plants.get(position));
    }

    /**
     * Implementation of the {@link Plant} {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}.
     */
    public class PlantPickerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final ImageView imgPlant;
        private final TextView txtName;
        private final Context context;

        public PlantPickerViewHolder(View itemView, Context context) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.context = context;
            imgPlant = itemView.findViewById(R.id.img_plant_picture);
            txtName = itemView.findViewById(R.id.txt_plant_name);
        }

        public void bindPlant(@NonNull Plant plant) {
            txtName.setText(plant.getPlantLocal().getName());
            // Text colour follows itemView.isSelected(): colorPrimary when selected, black
            // otherwise.
            txtName.setTextColor(ContextCompat.getColor(context, itemView.isSelected() ? R.color.colorPrimary : R.color.black));

            // A non-null thumbnail outside Firebase Storage is loaded as given. Null or
            // Firebase-hosted thumbnails go to the reference branch, which is the only one with a
            // tinting listener.
            if (plant.getThumbnail() != null &&
                    !plant.getThumbnail().contains("https://firebasestorage.googleapis.com")) {
                int thumbSize = context.getResources()
                        .getDimensionPixelSize(R.dimen.list_item_height);
                GlideApp.with(context).load(plant.getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop().transition(withCrossFade(GardroidGlideModule.getFactory()))
                        .override(thumbSize, thumbSize)
                        .placeholder(R.drawable.seedling)
                        .into(imgPlant);
            } else {
                GlideApp.with(context).load(FirebaseImageUtil.getThumbReference(plant))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                        .transition(withCrossFade(GardroidGlideModule.getFactory()))
                        .placeholder(R.drawable.seedling)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                // Fall back to the placeholder and tint it when the item is selected
                                imgPlant.setImageResource(R.drawable.seedling);
                                // The filter is set on the placeholder drawable just set above, so
                                // it tints the seedling image rather than the ImageView as a
                                // whole.
                                if (itemView.isSelected()) {
                                    imgPlant.getDrawable().setColorFilter(
                                            ContextCompat.getColor(context, R.color.card_background_pressed),
                                            PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    imgPlant.setColorFilter(null);
                                }
                                // Returning false lets Glide carry on with its normal failure
                                // handling on the target after this callback.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Tint the loaded image when the item is selected
                                if (itemView.isSelected()) {
                                    imgPlant.getDrawable().setColorFilter(
                                            ContextCompat.getColor(context, R.color.card_background_pressed),
                                            PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    imgPlant.setColorFilter(null);
                                }
                                // Returning false lets Glide put the loaded drawable into imgPlant
                                // after this callback.
                                return false;
                            }
                        }).into(imgPlant);
            }
        }

        @Override
        public void onClick(View v) {
            // Toggles first and then reads the map back, so the listener gets the state after the
            // flip, e.g. a row that was unselected is reported as true.
            int position = getLayoutPosition();
            toggleSelection(position);
            boolean isSelected = selectedItems.get(position, false);
            listener.onPlantClicked(plants.get(position), isSelected);
        }
    }

}
