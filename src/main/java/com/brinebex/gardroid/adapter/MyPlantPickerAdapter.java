/*
 * Shows MyPlant entries as picker rows in a RecyclerView and reports the tapped plant to a
 * listener. setMyPlants diffs the current list against the new one with the inner callback, swaps
 * the reference, then dispatches the changes so that only affected rows rebind. Each row holder
 * fills in the name and variety, colors them by the row's selected state, and loads the thumbnail
 * through Glide or falls back to a seedling drawable. The list starts empty, and stable ids come
 * from each plant's id.
 */
package com.brinebex.gardroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.utils.ColorUtils;

import java.util.Collections;
import java.util.List;

public class MyPlantPickerAdapter extends RecyclerView.Adapter<MyPlantPickerAdapter.MyPlantViewHolder> {

    private List<MyPlant> myPlants;
    private final OnMyPlantAdapterListener listener;
    private int textColorPrimary;

    public MyPlantPickerAdapter(Context context, OnMyPlantAdapterListener listener){

        myPlants = Collections.emptyList();
        this.listener = listener;
        // Resolved once here from the theme-dependent resource id, then reused for every
        // unselected row at bind time.
        textColorPrimary = ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context));
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The plant's own id is the stable id, so RecyclerView keeps a row tied to the same plant
        // across list changes; ids therefore need to be distinct within one list.
        return myPlants.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return myPlants.size();
    }

    @NonNull
    @Override
    public MyPlantPickerAdapter.MyPlantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_plant_picker, parent, false);
        return new MyPlantPickerAdapter.MyPlantViewHolder(view);
    }

    public void setMyPlants(List<MyPlant> myPlants){
        // The diff has to be computed before the field is replaced, because the callback reads the
        // old list from it.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyPlantPickerAdapter.MyPlantDiffUtilCallback(this.myPlants, myPlants));
        // The adapter keeps the caller's list reference, and it is assigned before dispatch so
        // that rebinds triggered by the dispatch read the new list.
        this.myPlants = myPlants;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPlantPickerAdapter.MyPlantViewHolder holder, int position) {
        MyPlant myPlant = myPlants.get(position);
        holder.bindMyPlant(myPlant);
    }

    public class MyPlantDiffUtilCallback extends DiffUtil.Callback {

        private List<MyPlant> oldPlants;
        private List<MyPlant> newPlants;

        public MyPlantDiffUtilCallback(List<MyPlant> oldPlants, List<MyPlant> newPlants){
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

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Matching ids make this the same plant, so a rename shows up as a content change
            // rather than a remove plus insert.
            return oldPlants.get(oldItemPosition).getId() == newPlants.get(newItemPosition).getId();
        }

        /**
         * A null thumbnail is treated as an empty string. Two missing images compare as unequal,
         * so null against null, or null against an empty string, returns false, and such a row
         * rebinds on every update.
         */
        private boolean isImageEqual(MyPlant old, MyPlant newp){
            String image1 = old.getThumbnail() == null ? "" : old.getThumbnail();
            String image2 = newp.getThumbnail() == null ? "" : newp.getThumbnail();

            if(image1.equals("") && image2.equals(""))
                return false;

            return image1.equals(image2);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            MyPlant old = oldPlants.get(oldItemPosition);
            MyPlant newP = newPlants.get(newItemPosition);
            // Only the name and the thumbnail are compared, so a change to the variety alone does
            // not mark the row as changed.
            return old.getName().equals(newP.getName()) &&
                    isImageEqual(old, newP);
        }
    }

    public class MyPlantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView imgPlant;
        private final TextView txtName;
        private final TextView txtVariety;

        public MyPlantViewHolder(View itemView) {
            super(itemView);

            // The holder acts as its own click listener for the whole row.
            itemView.setOnClickListener(this);

            imgPlant = itemView.findViewById(R.id.img_plant_picture);
            txtName = itemView.findViewById(R.id.txt_plant_name);
            txtVariety = itemView.findViewById(R.id.txt_plant_variety);
        }

        public void bindMyPlant(MyPlant myPlant) {
            Context context = itemView.getContext();
            txtName.setText(myPlant.getName());
            // The selected state is read from the row view, and the text turns the primary color
            // when the row is selected.
            txtName.setTextColor(itemView.isSelected()
                    ? ContextCompat.getColor(context, R.color.colorPrimary) : textColorPrimary);

            txtVariety.setText(myPlant.getVariety());
            txtVariety.setTextColor(itemView.isSelected()
                    ? ContextCompat.getColor(context, R.color.colorPrimary) : textColorPrimary);

            if(myPlant.getThumbnail() != null) {

                // The row height in pixels is used for both dimensions, so the image is decoded
                // square and sized to the row.
                int imageSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);

                // DATA caches the source bytes on disk rather than the transformed result, and the
                // seedling placeholder shows while the load runs.
                GlideApp.with(context)
                        .load(myPlant.getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                        .override(imageSize, imageSize)
                        .placeholder(R.drawable.seedling)
                        .into(imgPlant);
            }
            else {
                // Clearing cancels any pending load left from the plant this recycled holder
                // showed before, so that image cannot arrive later and replace the seedling.
                GlideApp.with(context).clear(imgPlant);
                imgPlant.setImageResource(R.drawable.seedling);
            }
        }

        @Override
        public void onClick(View v) {
            // The position is looked up at click time, so the plant reflects any diff updates
            // applied since this row was bound.
            listener.onMyPlantClick(myPlants.get(getAdapterPosition()));
        }
    }

    public interface OnMyPlantAdapterListener{
        void onMyPlantClick(MyPlant myPlant);
    }
}
