/*
 * Shows archived plants in a RecyclerView from the adapter's own copy of the list, replacing it
 * through DiffUtil so that only rows that changed are rebound. Rows are keyed by plant id through
 * stable ids. Taps and swipe dismissals are passed to the listener with the plant and its current
 * position. One position at a time can be drawn as activated and selected, and the fragment sets
 * it through setItemChecked.
 */
package com.brinebex.gardroid.mygarden.plant.archive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPlantArchiveAdapter extends RecyclerView.Adapter<MyPlantArchiveAdapter.MyPlantViewHolder>
        implements ItemTouchHelperAdapter {
    private final OnMyPlantArchiveListener listener;
    /**
     * The adapter's own list; setMyPlants copies the caller's elements into it, so later changes
     * to the caller's list do not alter what the adapter holds.
     */
    private final List<MyPlant> myPlants = new ArrayList<>(0);

    /**
     * Row drawn as activated and selected; NO_POSITION (-1) matches no row, so nothing is
     * highlighted.
     */
    private int activatedPosition = RecyclerView.NO_POSITION;

    public MyPlantArchiveAdapter(OnMyPlantArchiveListener listener) {
        super();

        this.listener = listener;

        // Stable ids come from getItemId, which returns the plant id, so each plant in the list
        // needs a distinct id.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return myPlants.size();
    }

    @Override
    public long getItemId(int position) {
        return myPlants.get(position).getId();
    }

    @NonNull
    @Override
    public MyPlantViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_plant_archive, viewGroup, false);

        return new MyPlantViewHolder(view);
    }

    @Override
    public void onItemDismiss(int position) {
        // The row is not removed here; the list changes only when a new list arrives through
        // setMyPlants.
        listener.onPlantDismiss(myPlants.get(position), position);
    }

    public MyPlant getPlant(int position) {
        return myPlants.get(position);
    }

    public void setItemChecked(int position) {
        this.activatedPosition = position;

        // Every row is rebound so that both the old and the new highlighted rows redraw; moving
        // from 2 to 5 must clear row 2 and mark row 5.
        notifyDataSetChanged();
    }

    public void setMyPlants(List<MyPlant> myPlants) {
        // The callback holds a reference to this.myPlants itself, so the diff must run before the
        // clear; clearing first would make the "old" list empty. The updates are dispatched after
        // the copy, so the notifications match the new contents.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MyPlantDiffUtilCallback(this.myPlants, myPlants));

        this.myPlants.clear();
        this.myPlants.addAll(myPlants);

        result.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPlantViewHolder holder, int position) {
        holder.bindPlant(myPlants.get(position));
        holder.itemView.setActivated(position == activatedPosition);
        holder.itemView.setSelected(position == activatedPosition);
    }

    public interface OnMyPlantArchiveListener {
        void onPlantClick(MyPlant myPlant, int position);

        void onPlantDismiss(MyPlant myPlant, int position);
    }

    public class MyPlantDiffUtilCallback extends DiffUtil.Callback {
        private final List<MyPlant> oldMyPlants;
        private final List<MyPlant> newMyPlants;

        private MyPlantDiffUtilCallback(List<MyPlant> oldMyPlants, List<MyPlant> newMyPlants) {
            this.oldMyPlants = oldMyPlants;
            this.newMyPlants = newMyPlants;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            MyPlant oldMyPlant = oldMyPlants.get(oldItemPosition);
            MyPlant newMyPlant = newMyPlants.get(newItemPosition);

            // Rows count as unchanged when the name and thumbnail match; variety and bed are not
            // compared, so a change only in those does not rebind the row.
            return oldMyPlant.getName().equals(newMyPlant.getName()) && isThumbEqual(oldMyPlant, newMyPlant);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the plant id, so the same plant at a new index is reported as a move,
            // not a removal and an insertion.
            return oldMyPlants.get(oldItemPosition).getId() == newMyPlants.get(newItemPosition).getId();
        }

        private boolean isThumbEqual(MyPlant oldMyPlant, MyPlant newMyPlant) {
            // A null thumbnail is treated as empty, so two null thumbnails compare equal without a
            // NullPointerException.
            String oldThumb = oldMyPlant.getThumbnail() == null ? "" : oldMyPlant.getThumbnail();
            String newThumb = newMyPlant.getThumbnail() == null ? "" : newMyPlant.getThumbnail();

            return oldThumb.equals(newThumb);
        }

        @Override
        public int getNewListSize() {
            return newMyPlants.size();
        }

        @Override
        public int getOldListSize() {
            return oldMyPlants.size();
        }
    }

    public class MyPlantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imgArchive;
        private final TextView txtArchiveName;
        private final TextView txtArchiveVariety;
        private final TextView txtArchiveBed;
        private final Context context;

        public MyPlantViewHolder(@NonNull View view) {
            super(view);

            imgArchive = view.findViewById(R.id.img_archive_image);
            txtArchiveName = view.findViewById(R.id.txt_archive_name);
            txtArchiveVariety = view.findViewById(R.id.txt_archive_variety);
            txtArchiveBed = view.findViewById(R.id.txt_archive_bed);
            context = view.getContext();

            view.setOnClickListener(this);
        }

        public void bindPlant(MyPlant plant) {
            // The image is decoded at a square size taken from the dimension resource and
            // center-cropped. DATA stores the fetched source data in Glide's disk cache, and the
            // seedling drawable shows until the load finishes.
            int size = context.getResources().getDimensionPixelSize(R.dimen.my_plant_image);
            // Load thumbnail dynamically
            GlideApp.with(context)
                    .load(plant.getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(size, size)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                    .placeholder(R.drawable.seedling)
                    .into(imgArchive);

            txtArchiveName.setText(plant.getName());
            txtArchiveVariety.setText(plant.getVariety());

            // The bed text is set only when a bed exists; otherwise the view is left as it was.
            if (plant.getBed() != null) {
                txtArchiveBed.setText(plant.getBed().getName());
            }
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes the list the row is currently drawn from, and that same
            // index is passed on to the listener.
            listener.onPlantClick(myPlants.get(getLayoutPosition()), getLayoutPosition());
        }
    }
}
