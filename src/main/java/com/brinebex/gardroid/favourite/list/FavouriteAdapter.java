/*
 * Shows a list of favourite plants in a RecyclerView. Each row has the plant name, a status line
 * and a thumbnail loaded through Glide. The status line says whether the plant can be started
 * outdoors or indoors this month, or how many months remain. setFavourites diffs the held list
 * against a new one by plant key, name and thumbnail, then swaps the list before dispatching
 * updates, so holders bound during dispatch read the new list. Row taps, start-button taps and
 * swipe dismissals go to the listener given at construction. A dismissal removes the item from the
 * held list, so that list must support removal.
 */
package com.brinebex.gardroid.favourite.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Calendar months count from 0, so one is added: in March MONTH is 2 and this holds 3. It is
     * read once, when the class is first loaded.
     */
    private static final int CURRENT_MONTH = (Calendar.getInstance().get(Calendar.MONTH) + 1);

    /*
     *  We initialize favourites list to avoid NullPointerException
     */
    private List<Favourite> favourites = Collections.emptyList();
    /**
     * Must be non-null, since clicks and dismissals call it without a check.
     */
    private OnFavouriteAdapterListener listener;

    public FavouriteAdapter(OnFavouriteAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent's context
        // goes to the holder for theme lookups, strings and Glide.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favourite, parent, false);
        return new FavouriteViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {

        holder.bindFavourite(favourites.get(position));
    }

    @Override
    public int getItemCount() {

        return favourites.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed before notifying, so getItemCount already reflects the shorter list
        // when RecyclerView processes the removal.
        Favourite favourite = favourites.remove(position);
        listener.onFavouriteDismiss(favourite);
        notifyItemRemoved(position);
    }

    public void setFavourites(List<Favourite> newFavourites) {

        // The diff is computed against the old list before the field is replaced. The new list is
        // then held by reference, not copied.
        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new FavouriteDiffUtilCallback(this.favourites, newFavourites));
        this.favourites = newFavourites;
        // Dispatching after the swap means any rebind triggered by these notifications reads
        // newFavourites.
        diffResult.dispatchUpdatesTo(this);
    }

    public interface OnFavouriteAdapterListener {
        void onFavouriteClick(Favourite favourite);

        void onStartPlantClick(Plant plant);

        void onFavouriteDismiss(Favourite favourite);
    }

    /**
     * The row itself is the click target, and the start button gets its own listener on every
     * bind.
     */
    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtPlant, txtStatus;
        private ImageView imgPlant;
        private ImageButton btnPlant;
        private Context context;

        public FavouriteViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            imgPlant = itemView.findViewById(R.id.img_favourite);
            txtPlant = itemView.findViewById(R.id.txt_favourite);
            txtStatus = itemView.findViewById(R.id.txt_favourite_status);
            btnPlant = itemView.findViewById(R.id.btn_favourite_plant);
            this.context = context;
            itemView.setOnClickListener(this);
        }

        /**
         * Planting months are checked before sowing months, so a plant listed in both for the
         * current month shows the outdoor message. With neither match, the text gives the months
         * left before starting.
         */
        private void setPlantStatus(Favourite favourite) {

            Plant plant = favourite.getPlant();

            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, typedValue.data holds the resolved primary colour value
            // rather than a reference.
            context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int color = typedValue.data;

            if (plant.getPlantMonths() != null && plant.getPlantMonths().contains(CURRENT_MONTH)) {
                txtStatus.setText(context.getString(R.string.ready_to_start_outdoors));
                txtStatus.setTextColor(color);
                txtStatus.setAlpha(1);
            } else if (plant.getSowMonths() != null && plant.getSowMonths().contains(CURRENT_MONTH)) {
                txtStatus.setText(context.getString(R.string.ready_to_start_indoors));
                txtStatus.setTextColor(color);
                txtStatus.setAlpha(1);
            } else {
                // getMonthsBeforeStart picks the plural form and is also the first format
                // argument, with the plant's local name second. In English, 1 selects the singular
                // form.
                txtStatus.setText(
                        context.getResources().getQuantityString(R.plurals.start_in_months,
                                favourite.getMonthsBeforeStart(),
                                favourite.getMonthsBeforeStart(),
                                plant.getPlantLocal().getName()));
                txtStatus.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
                // The ready branches set alpha back to 1 because a recycled holder keeps the alpha
                // from its previous bind.
                txtStatus.setAlpha(0.60f);
            }
        }

        public void bindFavourite(Favourite favourite) {

            Plant plant = favourite.getPlant();
            txtPlant.setText(plant.getPlantLocal().getName());
            setPlantStatus(favourite);
            // A non-null thumbnail that is not a Firebase Storage address is loaded directly as a
            // square of list_item_height pixels. A null thumbnail, or one on Firebase Storage,
            // goes through the storage reference instead.
            if (plant.getThumbnail() != null && !plant.getThumbnail().contains("https://firebasestorage.googleapis.com")) {

                int thumbnailHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);

                // DiskCacheStrategy.DATA caches the original fetched data rather than the resized
                // result. The seedling drawable shows until the image arrives.
                GlideApp.with(context)
                        .load(plant.getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                        .override(thumbnailHeight, thumbnailHeight)
                        .placeholder(R.drawable.seedling)
                        .into(imgPlant);
            } else {
                // Loads the plant's thumbnail through a Firebase Storage reference. Both listener
                // callbacks apply or clear the pressed tint according to the row's selected state.
                GlideApp.with(context).load(FirebaseImageUtil.getThumbReference(plant))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                        .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                        .placeholder(R.drawable.seedling)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {

                                // On failure the seedling drawable is shown, and it gets the
                                // pressed tint when the row is selected.
                                imgPlant.setImageResource(R.drawable.seedling);

                                if (itemView.isSelected()) {
                                    imgPlant.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.card_background_pressed), PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    imgPlant.setColorFilter(null);
                                }

                                // Returning false lets Glide go on to notify the target of the
                                // failure as well.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {

                                if (itemView.isSelected()) {
                                    imgPlant.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.card_background_pressed), PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    imgPlant.setColorFilter(null);
                                }

                                // Returning false lets Glide set the loaded drawable on the view
                                // as usual.
                                return false;
                            }
                        })
                        .into(imgPlant);
            }

            // Set on each bind so a recycled holder's button reports the plant it currently shows.
            btnPlant.setOnClickListener(v -> listener.onStartPlantClick(plant));
        }

        @Override
        public void onClick(View view) {
            // The tapped item is looked up by layout position in the current list at click time,
            // not captured at bind.
            listener.onFavouriteClick(favourites.get(getLayoutPosition()));
        }
    }

    /**
     * Items match by plant key. Matched items count as unchanged only when the local name and the
     * thumbnail both match.
     */
    public class FavouriteDiffUtilCallback extends DiffUtil.Callback {

        private List<Favourite> oldFavourites, newFavourites;

        public FavouriteDiffUtilCallback(List<Favourite> oldFavourites, List<Favourite> newFavourites) {
            this.oldFavourites = oldFavourites;
            this.newFavourites = newFavourites;
        }

        @Override
        public int getOldListSize() {
            return oldFavourites.size();
        }

        @Override
        public int getNewListSize() {
            return newFavourites.size();
        }

        private boolean isImageEqual(Plant oldPlant, Plant newPlant) {

            // A null thumbnail becomes an empty string so equals never runs on null. Two null
            // thumbnails therefore count as equal.
            String oldThumbnail = oldPlant.getThumbnail() == null ? "" : oldPlant.getThumbnail();
            String newThumbnail = newPlant.getThumbnail() == null ? "" : newPlant.getThumbnail();

            return oldThumbnail.equals(newThumbnail);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

            Plant oldPlant = oldFavourites.get(oldItemPosition).getPlant();
            Plant newPlant = newFavourites.get(newItemPosition).getPlant();

            // Identity rests on the plant key alone, and the old item's key must be non-null.
            return oldPlant.getKey().equals(newPlant.getKey());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            Plant oldPlant = oldFavourites.get(oldItemPosition).getPlant();
            Plant newPlant = newFavourites.get(newItemPosition).getPlant();

            // Only name and thumbnail are compared. A change limited to the plant's months or the
            // favourite's months-before-start does not rebind the row, so its status line is not
            // refreshed.
            return oldPlant.getPlantLocal().getName().equals(newPlant.getPlantLocal().getName()) &&
                    isImageEqual(oldPlant, newPlant);
        }
    }
}
