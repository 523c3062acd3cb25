/*
 * Shows gardening beds in a RecyclerView, either as the normal list or, when the dialog flag is
 * set, with a picker row layout. BedViewHolder binds each bed's color, name and plant count. Row
 * clicks and item dismissals are passed on to an OnBedListener. setBeds replaces the whole list:
 * in list mode it runs a DiffUtil comparison so only changed rows update, while in picker mode it
 * redraws every row.
 */
package com.brinebex.gardroid.mygarden.bed.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

public class BedAdapter extends RecyclerView.Adapter<BedAdapter.BedViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Owned by the adapter; setBeds copies the given beds into it rather than keeping the caller's
     * list.
     */
    private List<Bed> beds = new ArrayList<>();
    private OnBedListener listener;
    /**
     * Chooses both the row layout and how setBeds refreshes the rows.
     */
    private boolean dialog;

    public BedAdapter(boolean dialog, OnBedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
        // Stable ids come from getItemId, so each bed's id should be unique within the list.
        setHasStableIds(true);
    }

    @Override
    @NonNull
    public BedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(dialog ?
                                R.layout.list_item_bed_picker :
                                R.layout.list_item_bed
                        , viewGroup, false);
        BedViewHolder viewHolder = new BedViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BedViewHolder bedViewHolder, int i) {
        Bed bed = beds.get(i);
        bedViewHolder.bindBed(bed);
    }

    @Override
    public int getItemCount() {
        return beds.size();
    }

    @Override
    public long getItemId(int position) {
        return beds.get(position).getId();
    }

    /**
     * The position must lie between 0 and the current size, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void addBed(int position, Bed bed) {
        beds.add(position, bed);
        notifyItemInserted(position);
    }

    @Override
    public void onItemDismiss(int position) {
        // The bed is removed before the listener runs, so the listener sees the shortened list.
        // The position and bed it receives can be passed back to addBed to put the item back in
        // the same place.
        Bed bed = beds.remove(position);
        listener.onBedDismiss(position, bed);
        notifyItemRemoved(position);
    }

    public void setBeds(List<Bed> newBeds) {
        // The diff is taken before beds is cleared, because the callback reads the same list
        // object. Clearing it first would leave nothing to compare against.
        DiffUtil.DiffResult diffResult = null;
        if (!dialog) {
            diffResult = DiffUtil.calculateDiff(new BedDiffUtilCallback(beds, newBeds));
        }

        beds.clear();
        beds.addAll(newBeds);

        // Picker mode skips the diff and rebinds every row.
        if (dialog) {
            notifyDataSetChanged();
        } else if (diffResult != null) {
            diffResult.dispatchUpdatesTo(this);
        }
    }

    public class BedDiffUtilCallback extends DiffUtil.Callback {

        private List<Bed> oldBeds;
        private List<Bed> newBeds;

        public BedDiffUtilCallback(List<Bed> oldBeds, List<Bed> newBeds) {
            this.oldBeds = oldBeds;
            this.newBeds = newBeds;
        }

        @Override
        public int getOldListSize() {
            return oldBeds.size();
        }

        @Override
        public int getNewListSize() {
            return newBeds.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows count as the same item when their bed ids match.
            return oldBeds.get(oldItemPosition).getId() == newBeds.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Bed oldBed = oldBeds.get(oldItemPosition);
            Bed newBed = newBeds.get(newItemPosition);
            // Contents count as equal when name, color and plant count match. For example,
            // replacing one plant while the count stays at 3 leaves the row unchanged, so it is
            // not rebound.
            return oldBed.getName().equals(newBed.getName()) &&
                    oldBed.getColor() == newBed.getColor() &&
                    (oldBed.getMyPlants() == null ? newBed.getMyPlants() == null :
                            newBed.getMyPlants() != null &&
                                    oldBed.getMyPlants().size() == newBed.getMyPlants().size());
        }
    }

    public class BedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View viwColor;
        private final TextView txtBedName;
        private final TextView txtAmountPlants;

        public BedViewHolder(View itemView) {
            super(itemView);
            viwColor = itemView.findViewById(R.id.viw_bed_color);
            txtBedName = itemView.findViewById(R.id.txt_bed_name);
            txtAmountPlants = itemView.findViewById(R.id.txt_bed_plants);
            itemView.setOnClickListener(this);
        }

        public void bindBed(Bed bed) {
            viwColor.setBackgroundColor(bed.getColor());
            txtBedName.setText(bed.getName());

            // A null plant list hides the count. An empty list still shows the plural text for 0.
            if (bed.getMyPlants() != null) {
                txtAmountPlants.setText(itemView.getContext().getResources()
                        .getQuantityString(R.plurals.plants, bed.getMyPlants().size(),
                                bed.getMyPlants().size()));
                txtAmountPlants.setVisibility(View.VISIBLE);
            } else txtAmountPlants.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // Uses the row's current layout position to look up the bed in the adapter's present
            // list.
            listener.onBedClick(getLayoutPosition(), beds.get(getLayoutPosition()));
        }
    }

    public interface OnBedListener {
        void onBedClick(int position, Bed bed);

        void onBedDismiss(int position, Bed bed);
    }
}
