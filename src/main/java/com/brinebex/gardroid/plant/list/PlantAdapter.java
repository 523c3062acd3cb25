package com.brinebex.gardroid.plant.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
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
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;
import com.brinebex.gardroid.utils.helper.PlantSpacingCalculator;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;
import com.brinebex.gardroid.view.SwipeRevealLayout;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for the list of plants.
 */
public class PlantAdapter extends RecyclerView.Adapter<PlantAdapter.PlantViewHolder> implements ItemTouchHelperAdapter {

    private final PlantAdapterListener listener;
    private final boolean dualPane;
    /**
     * The row view last activated in dual pane; it is deactivated when another row is clicked.
     */
    private View activatedView;
    /**
     * -1 means no row is activated.
     */
    private int activatedPosition;
    private List<? extends Plant> plants;
    /**
     * Position of the most recently bound row, used to choose the animation direction; -1 before
     * any bind.
     */
    private int lastPosition;
    private boolean metric;
    private int primaryTextColor;
    private final int resourceId;

    /**
     * The interface Plant adapter listener.
     */
    public interface PlantAdapterListener {
        /**
         * Called as the user clicks on the plant option on a plant list item
         *
         * @param plant the plant the option was clicked for
         */
        public void onPlantPlantClick(final Plant plant);

        /**
         * Called when a plant list item is dismissed
         *
         * @param position the position in the list of the dismissed plant
         * @param plant    the dismissed plant
         */
        public void onPlantDismiss(final int position, final Plant plant);

        /**
         * Called as the user selects a plant
         *
         * @param position the activated position in the list
         * @param plant    plant, the user wishes to see details of
         */
        public void onPlantClick(final int position, final Plant plant);

        /**
         * Called as the user clicks the favourite option
         *
         * @param plant the plant to be set as a favourite/non-favourite
         */
        public void onFavouriteClick(final Plant plant);
    }

    /**
     * Instantiates a new Plant adapter.
     *
     * @param listener   the listener to attach to this adapter
     * @param dualPane   true if the layout supports both the list and plant container to be
     *                   displayed in activity, false if just one at a time.
     * @param resourceId the default image resource
     * @param metric     true to show plants measured in metric, false for imperial
     * @param context    the context
     */
    public PlantAdapter(final PlantAdapterListener listener, final boolean dualPane, final int resourceId,
                        final boolean metric, final Context context) {
        plants = Collections.emptyList();
        this.listener = listener;
        this.dualPane = dualPane;
        this.resourceId = resourceId;
        this.metric = metric;
        lastPosition = -1;
        this.activatedPosition = -1;
        this.setHasStableIds(true);
        // Resolve the colour resource behind ?android:attr/textColorPrimary of the current theme
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        // primaryTextColor holds a colour resource id, not a colour value; bindPlant resolves it
        // with ContextCompat.getColor.
        primaryTextColor = context.obtainStyledAttributes(typedValue.data, new int[]{
                android.R.attr.textColorPrimary}).getResourceId(0, -1);
    }

    /**
     * The view holder for holding data for an individual list item
     */
    public class PlantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final SwipeRevealLayout srlSwipe;
        private final View viwPlantContainer;
        private final ImageView imgPlant;
        private final TextView txtName;
        private final TextView txtDays;
        private final TextView txtArea;
        private final TextView txtSeason;
        private final ImageButton btnPlant;
        private final ImageButton btnFavourite;
        private final Context context;

        private Plant plant;

        /**
         * Instantiates a new Plant view holder
         *
         * @param itemView the list item view to be wrapped
         * @param context  the context of the list item
         */
        public PlantViewHolder(final View itemView, final Context context) {
            super(itemView);

            this.context = context;

            srlSwipe = itemView.findViewById(R.id.srl_plant);

            viwPlantContainer = itemView.findViewById(R.id.plant_item_container);
            viwPlantContainer.setOnClickListener(this);

            imgPlant = itemView.findViewById(R.id.img_plant_picture);
            txtName = itemView.findViewById(R.id.txt_plant_name);
            txtDays = itemView.findViewById(R.id.txt_plant_days);
            txtArea = itemView.findViewById(R.id.txt_plant_area);
            txtSeason = itemView.findViewById(R.id.txt_plant_season);

            btnFavourite = itemView.findViewById(R.id.btn_plant_favourite);
            btnPlant = itemView.findViewById(R.id.btn_plant_plant);
        }

        /**
         * Bind plant a plant to this view holder
         * <p>
         * The title, image etc are set according to the data in {@code plant}
         *
         * @param plant the plant to be set in this holder
         */
        public void bindPlant(final Plant plant) {
            this.plant = plant;
            // The holder may come from a row that was left swiped open; close it without animation
            // so the newly bound row appears closed.
            srlSwipe.close(false);

            /* Name */
            txtName.setText(plant.getPlantLocal().getName());
            txtName.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    itemView.isSelected() ? R.color.colorPrimary : primaryTextColor));

            /* Days */
            final int plantDay = plant.getDay();
            if (plantDay > 0) {
                // Up to 366 days shows as days; from 367 on it shows whole years rounded down,
                // e.g. 400 / 365 = 1 year and 800 / 365 = 2 years.
                if (plantDay < 367) {
                    txtDays.setText(context.getResources().getQuantityString(R.plurals.days,
                            plant.getDay(),
                            plant.getDay()));
                } else {
                    final int years = plantDay / 365;
                    txtDays.setText(context.getResources().getQuantityString(R.plurals.years,
                            years, years));
                }
            }
            // Zero or negative days hide the text with INVISIBLE, so the row keeps the same layout
            // whether or not days are shown.
            txtDays.setVisibility(plantDay > 0 ? View.VISIBLE : View.INVISIBLE);

            /* Area */
            if (plant.getDistance() > 0.0) {
                final int spacing = metric
                        ? PlantSpacingCalculator.plantsPerSquareMeter(plant)
                        : PlantSpacingCalculator.plantsPerSquareFoot(plant);
                // When the spacing works out to zero plants per unit area, no text is shown.
                if (spacing > 0) {
                    final int plantsId = metric
                            ? R.string.per_square_meter
                            : R.string.per_square_feet;
                    txtArea.setText(context.getString(plantsId, spacing));
                } else {
                    txtArea.setText(null);
                }
            } else {
                txtArea.setText(null);
            }

            /* Season */
            if (plant.getHardiness() > 0) {
                txtSeason.setText(context.getString(plant.getHardinessStringResource()));
            } else {
                txtSeason.setText(null);
            }

            /* Favourite Button */
            btnFavourite.setImageResource(plant.isFavourite() ? R.drawable.star : R.drawable.star_border);
            // Listeners are set again on each bind so they act on the plant now bound, not one
            // from an earlier use of this holder.
            btnFavourite.setOnClickListener(v -> onFavouriteButtonClick(plant, v));

            /* Plant Button */
            btnPlant.setOnClickListener(v -> onPlantButtonClick(plant, v));

            // Cancel any request still loading into this recycled view so an image for the
            // previous plant cannot land here, then show the default image.
            GlideApp.with(context).clear(imgPlant);
            imgPlant.setImageResource(resourceId);

            final String thumbnailUrl = plant.getThumbnail();

            // Missing thumbnails of non-custom plants and Firebase Storage URLs load through the storage reference
            if (thumbnailUrl == null && !(plant instanceof CustomPlant)
                    || thumbnailUrl != null && thumbnailUrl.startsWith("https://firebasestorage.googleapis.com")) {
                GlideApp
                        .with(context)
                        .load(FirebaseImageUtil.getThumbReference(plant))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                        .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                        .placeholder(resourceId)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return onExceptionListener();
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return onResourceReadyListener();
                            }
                        })
                        .into(imgPlant);
            } else if (thumbnailUrl != null) {
                // Square size in pixels matching the list item height.
                final int size = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
                GlideApp.with(context)
                        .load(thumbnailUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                        .override(size, size)
                        .placeholder(resourceId)
                        .into(imgPlant);
            }
        }

        /**
         * Returning false lets Glide go on to update the target itself after this listener runs.
         */
        private boolean onExceptionListener() {
            imgPlant.setImageResource(resourceId);
            if (itemView.isSelected()) {
                // The selected row's image is tinted with the pressed background colour; other
                // rows clear the view's colour filter.
                imgPlant
                        .getDrawable()
                        .setColorFilter(ContextCompat
                                .getColor(itemView.getContext(), R.color.card_background_pressed), PorterDuff.Mode.SRC_ATOP);
            } else {
                imgPlant.setColorFilter(null);
            }
            return false;
        }

        private boolean onResourceReadyListener() {
            if (itemView.isSelected()) {
                imgPlant
                        .getDrawable()
                        .setColorFilter(ContextCompat
                                .getColor(itemView.getContext(), R.color.card_background_pressed), PorterDuff.Mode.SRC_ATOP);
            } else {
                imgPlant.setColorFilter(null);
            }
            return false;
        }

        /**
         * Method for favourite button on click listener
         *
         * @param plant the plant to be set as a favourite/non-favourite
         * @param view  the clicked view
         */
        private void onFavouriteButtonClick(final Plant plant, final View view) {
            // The icon shows the toggled state at once, before the listener runs, because a
            // favourite change alone does not rebind the row.
            btnFavourite.setImageResource(plant.isFavourite() ? R.drawable.star_border : R.drawable.star);
            listener.onFavouriteClick(plant);
            srlSwipe.close(true);
        }

        /**
         * Method for plant button on click listener
         *
         * @param plant the plant the button was clicked for
         * @param view  the clicked view
         */
        private void onPlantButtonClick(final Plant plant, final View view) {
            listener.onPlantPlantClick(plant);
            srlSwipe.close(true);
        }

        @Override
        public void onClick(final View view) {
            // Only in dual pane does a click mark the row; notifyDataSetChanged rebinds every row
            // so activation and selection follow the new activatedPosition. In single pane
            // activatedPosition is passed unchanged, -1 unless setItemChecked set it.
            if (dualPane) {
                view.setActivated(true);
                if (activatedView != null && activatedView != view) {
                    activatedView.setActivated(false);
                }
                activatedView = view;
                activatedPosition = getAdapterPosition();
                PlantAdapter.this.notifyDataSetChanged();
            }

            /* Open plant */
            listener.onPlantClick(activatedPosition, plant);
        }
    }

    /**
     * DiffUtil callback needed to determine what has changed when data set is changed
     */
    public class PlantDiffUtilCallback extends DiffUtil.Callback {
        private List<? extends Plant> oldPlants;
        private List<? extends Plant> newPlants;

        /**
         * Instantiates a new Plant diff util callback
         *
         * @param oldPlants old list
         * @param newPlants new list
         */
        public PlantDiffUtilCallback(List<? extends Plant> oldPlants, List<? extends Plant> newPlants) {
            this.oldPlants = oldPlants;
            this.newPlants = newPlants;
        }


        @Override
        public int getOldListSize() {
            return oldPlants.size();
        }

        @Override
        public int getNewListSize() {
            return newPlants.size();
        }

        private boolean isImageEqual(final Plant oldPlant, final Plant newPlant) {
            // Null thumbnails compare as empty text, so two plants without a thumbnail count as
            // the same image.
            return (oldPlant.getThumbnail() != null ? oldPlant.getThumbnail() : "")
                    .equals(newPlant.getThumbnail() != null ? newPlant.getThumbnail() : "");
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the key, so every plant in both lists needs a non-null key.
            return oldPlants.get(oldItemPosition).getKey().equals(newPlants.get(newItemPosition).getKey());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final Plant oldPlant = oldPlants.get(oldItemPosition);
            final Plant newPlant = newPlants.get(newItemPosition);
            // Only name, thumbnail, distance, days and hardiness count as content, so a change of
            // favourite state alone dispatches no change and does not rebind; the star icon relies
            // on the flip in onFavouriteButtonClick.
            return oldPlant.getPlantLocal().getName().equals(newPlant.getPlantLocal().getName()) &&
                    isImageEqual(oldPlant, newPlant) &&
                    oldPlant.getDistance() == newPlant.getDistance() &&
                    oldPlant.getDay() == newPlant.getDay() &&
                    oldPlant.getHardiness() == newPlant.getHardiness();
        }
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    @Override
    public long getItemId(int position) {
        final Plant plant = plants.get(position);
        if (plant instanceof CustomPlant) {
            return ((CustomPlant) plant).getId();
        }
        // Stable ids are on, so each plant needs an id that stays the same across setPlants calls:
        // custom plants use their own id, others the hash of their key.
        return plant.getKey().hashCode();
    }

    /**
     * Gets the plant at the given position
     * <p>
     * Successive calls to this method with the same position between calls to {@code
     * setPlants(java.util.List)} will return the same plant object
     *
     * @param position The adapter position of the plant to get
     * @return the plant at the given position
     */
    public Plant getPlant(final int position) {
        return plants.get(position);
    }

    @NonNull
    @Override
    public PlantViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_plant, parent, false);
        return new PlantViewHolder(view, parent.getContext());
    }

    @Override
    public void onItemDismiss(int position) {
        // Remove first, report the former position to the listener, then notify so the item count
        // already excludes the removed plant. The list passed to setPlants must support remove.
        final Plant deletedPlant = plants.remove(position);
        listener.onPlantDismiss(position, deletedPlant);
        notifyItemRemoved(position);
    }

    /**
     * Set item checked.
     *
     * @param position the position to be checked
     */
    public void setItemChecked(final int position) {
        activatedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Sets plants.
     *
     * @param newPlants the plants list to set
     */
    public void setPlants(final List<? extends Plant> newPlants) {
        // Diff against the current list before replacing it, and assign the new list before
        // dispatching, because the dispatched insert, remove and change notifications make
        // RecyclerView read getItemCount and rebind from the new list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PlantDiffUtilCallback(plants, newPlants));
        plants = newPlants;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlantViewHolder holder, final int position) {
        // Both states come from activatedPosition and must be set before bindPlant, which reads
        // isSelected for the name colour and the image tint.
        holder.itemView.setActivated(position == activatedPosition);
        // Set selected state; use a state list drawable to style the view holder
        holder.itemView.setSelected(position == activatedPosition);
        final Plant plant = plants.get(position);
        holder.bindPlant(plant);
        /* Animation */
        if (!dualPane) {
            // Rows bound below the previously bound position slide up from the bottom, others down
            // from the top; lastPosition starts at -1, so the first row slides up. Dual-pane rows
            // are not animated.
            final Animation animation = AnimationUtils.loadAnimation(holder.context,
                    position > lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.setAnimation(animation);
        }
        lastPosition = position;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final PlantViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stop the bind animation so a detached view does not carry it into its next use.
        holder.itemView.clearAnimation();
    }
}
