/*
 * Shows a list of plants in a RecyclerView, each row with a name and a Glide-loaded thumbnail,
 * plus a botanic name in the botanical layout. setPlants diffs the old list against the new one
 * and dispatches only the changed positions. A tap on a row passes the plant at that row's current
 * position to the listener. The botanicalSearch flag, fixed at construction, picks both the row
 * layout and the view holder class for every row.
 */
package com.brinebex.gardroid.plant.picker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.glide.GlideRequest;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.diffutil.PlantDiffUtilCallback;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;

import java.util.Collections;
import java.util.List;

public class PlantPickerAdapter extends RecyclerView.Adapter<PlantPickerAdapter.PlantPickerViewHolder> {

    private final OnPlantAdapterListener listener;
    /**
     * Starts empty; setPlants stores the caller's list by reference, so clear() empties that same
     * list object.
     */
    private List<Plant> plants = Collections.emptyList();
    private final boolean botanicalSearch;

    public PlantPickerAdapter(boolean botanicalSearch, OnPlantAdapterListener listener) {
        this.botanicalSearch = botanicalSearch;
        this.listener = listener;
    }

    /**
     * Empties the list in place and redraws every row at once, with no per-item animations.
     */
    public void clear() {
        plants.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    /**
     * The diff is computed while the field still holds the old list, because the callback needs
     * both lists. The field is replaced before dispatching, so rows rebound by the dispatch read
     * the new list. For example, if the callback treats A and B as the same items, going from [A,
     * B] to [A, C, B] comes out as one insert at position 1. calculateDiff runs on the calling
     * thread.
     */
    public void setPlants(List<Plant> plants){
        final PlantDiffUtilCallback diffCallback = new PlantDiffUtilCallback(this.plants, plants);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        this.plants = plants;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull PlantPickerViewHolder holder, int position) {
        holder.bindPlant(plants.get(position));
    }

    @NonNull
    @Override
    public PlantPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(botanicalSearch ? R.layout.list_item_picker_botanic : R.layout.list_item_picker,
                        parent, false);
        // The holder class must match the inflated layout, because the botanic holder looks up
        // txt_plant_botanic, which it expects to find in the botanic layout.
        return botanicalSearch ? new PlantPickerBotanicViewHolder(view, parent.getContext()) : new PlantPickerViewHolder(view, parent.getContext());
    }

    public interface OnPlantAdapterListener {
        void onPlantClick(Plant plant);
    }

    public class PlantPickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        /**
         * Shows the seedling drawable, tinted with the pressed card colour when the row is
         * selected and untinted otherwise. It is used both as Glide's failure callback and
         * directly when a plant has no image. Returning false lets Glide go on with its own
         * failure handling.
         */
        private boolean onExceptionListener() {
            imgPlant.setImageResource(R.drawable.seedling);
            if (itemView.isSelected()) {
                imgPlant.getDrawable()
                        .setColorFilter(ContextCompat.getColor(context, R.color.card_background_pressed), PorterDuff.Mode.SRC_ATOP);
            } else {
                imgPlant.setColorFilter(null);
            }
            return false;
        }

        /**
         * Applies the same selection tint when the image is ready. Returning false lets Glide go
         * on to set the image on the view itself.
         */
        private boolean onResourceReadyListener() {
            if (itemView.isSelected()) {
                imgPlant.getDrawable()
                        .setColorFilter(ContextCompat.getColor(context, R.color.card_background_pressed), PorterDuff.Mode.SRC_ATOP);
            } else {
                imgPlant.setColorFilter(null);
            }
            return false;
        }

        public void bindPlant(Plant plant) {
            txtName.setText(plant.getPlantLocal().getName());
            // Selected rows use colorPrimary for the name; others use the colour resource that
            // ColorUtils resolves from the theme.
            txtName.setTextColor(ContextCompat.getColor(
                    context, itemView.isSelected() ? R.color.colorPrimary : ColorUtils.getTextColorPrimary(context)));

            final String path = plant.getThumbnail();
            // There are three cases. A Firebase Storage URL, or a missing path on a plant that is
            // not a CustomPlant, is loaded through the Firebase thumbnail reference. Any other
            // non-null path is loaded directly as a URL. A CustomPlant with a null thumbnail gets
            // only the seedling. For example, a plain Plant with a null path takes the first
            // branch, while a CustomPlant with a null path takes the last.
            if ((path == null && !(plant instanceof CustomPlant)) ||
                    (path != null && path.startsWith("https://firebasestorage.googleapis.com"))) {
                GlideRequest<Drawable> drawableGlideRequest =
                        GlideApp.with(context)
                                .load(FirebaseImageUtil.getThumbReference(plant))
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                                .transition(new DrawableTransitionOptions().crossFade(GardroidGlideModule.getFactory()))
                                .placeholder(R.drawable.seedling);
                drawableGlideRequest.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return onExceptionListener();
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return onResourceReadyListener();
                    }
                }).into(imgPlant);
            } else if (path != null) {
                // The image is decoded as a square with the row height as its side, rather than at
                // the source size.
                final int imageSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
                final String thumbnailUrl = path;
                GlideApp.with(context)
                        .load(thumbnailUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .transition(new DrawableTransitionOptions().crossFade(GardroidGlideModule.getFactory()))
                        .override(imageSize, imageSize)
                        .placeholder(R.drawable.seedling)
                        .into(imgPlant);
            } else {
                // Clearing cancels any load still pending from this recycled view's previous row,
                // so a late result cannot replace the seedling.
                GlideApp.with(context).clear(imgPlant);
                onExceptionListener();
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 while a row is being removed or not yet laid out. The
            // bounds check drops such clicks instead of indexing out of range.
            if (plants.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                listener.onPlantClick(plants.get(getAdapterPosition()));
            }
        }
    }

    public class PlantPickerBotanicViewHolder extends PlantPickerViewHolder {

        private final TextView txtBotanic;

        public PlantPickerBotanicViewHolder(View itemView, Context context) {
            super(itemView, context);
            this.txtBotanic = itemView.findViewById(R.id.txt_plant_botanic);
        }

        @Override
        public void bindPlant(Plant plant) {
            // The base binding sets the name and image first; only the botanic text is added here.
            super.bindPlant(plant);
            txtBotanic.setText(plant.getBotanic());
        }
    }
}
