/*
 * Feeds a RecyclerView whose first row is a calendar view of the plant and whose remaining rows
 * each show one PlantGrid as text and an icon. getItemViewType picks the row kind from the
 * position, and onCreateViewHolder builds the matching holder. onBindViewHolder fills only grid
 * rows, shifting the position by one to skip the calendar. Tapping a grid row reports its name to
 * the listener, and tapping the calendar opens an info dialog.
 */
package com.brinebex.gardroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.PlantGrid;
import com.brinebex.gardroid.view.PlantCalendarView;

import java.util.List;

public class PlantHeaderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnPlantHeaderDetailsAdapterListener listener;
    /**
     * View type of the single leading calendar row. It must differ from ITEM_VIEW_TYPE_GRID
     * because getItemViewType and onCreateViewHolder both branch on it.
     */
    private final int ITEM_VIEW_TYPE_CALENDAR = 0;

    private final List<PlantGrid> plantGrids;
    private final Plant plant;
    private final int ITEM_VIEW_TYPE_GRID = 1;
    private Toast toast;

    public PlantHeaderDetailsAdapter(List<PlantGrid> plantGrids, Plant plant, OnPlantHeaderDetailsAdapterListener listener) {
        this.plantGrids = plantGrids;
        this.plant = plant;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the calendar at position 0, so 3 grids give 4 rows.
        return plantGrids.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Calendar rows need no binding because the plant is handed to PlantCalendarView when its
        // holder is created. The grid row at position 2 binds plantGrids.get(1).
        if (holder.getItemViewType() == ITEM_VIEW_TYPE_GRID)
            ((DetailsViewHolder) holder).bindGrid(plantGrids.get(position - 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_CALENDAR) {
            // The calendar view is built in code rather than inflated, and it is tied to the plant
            // given to the adapter.
            View itemView = new PlantCalendarView(parent.getContext(), plant);
            return new CalendarViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_plant_item, parent, false);
            return new DetailsViewHolder(itemView);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_VIEW_TYPE_CALENDAR;
        } else {
            return ITEM_VIEW_TYPE_GRID;
        }
    }

    public interface OnPlantHeaderDetailsAdapterListener {
        void onPlantDetailClick(String detailTag);
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView infoTxt;
        final ImageView iconImg;
        String name;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            infoTxt = itemView.findViewById(R.id.txt_grid_info);
            iconImg = itemView.findViewById(R.id.img_grid_image);
            itemView.setOnClickListener(this);
        }

        public void bindGrid(PlantGrid plantGrid) {
            infoTxt.setText(plantGrid.value);
            iconImg.setImageResource(plantGrid.imageId);
            // Kept so that onClick can report which detail was tapped. It follows the latest
            // bindGrid, so a recycled holder reports its current row.
            name = plantGrid.name;
        }

        @Override
        public void onClick(View v) {
            //Cancel the previous toast
            if (toast != null) {
                toast.cancel();
            }

            toast = Toast.makeText(v.getContext(), name, Toast.LENGTH_SHORT);
            // The bound grid's name doubles as the detail tag the listener receives.
            listener.onPlantDetailClick(name);
        }
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CalendarViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Opens a one-button dialog built from a layout resource. It uses none of the plant
            // data.
            new AlertDialog.Builder(v.getContext())
                    .setTitle(R.string.calendar)
                    .setView(R.layout.dialog_calendar_info)
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .show();
        }
    }
}
