/*
 * Shows a list of plain strings in a RecyclerView, one row per string. The adapter reports the
 * list size as the row count, onCreateViewHolder inflates a row layout for each new holder, and
 * onBindViewHolder passes the string at each position to the holder, which writes it into the
 * row's text view.
 */
package com.brinebex.gardroid.plant.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;

import java.util.List;

public class PlantMoreInfoAdapter extends RecyclerView.Adapter<PlantMoreInfoAdapter.PlantMoreInfoViewHolder> {
    /**
     * Kept as passed in rather than copied, so later edits to the caller's list appear only once
     * the RecyclerView is told to refresh.
     */
    private final List<String> moreInfo;

    public PlantMoreInfoAdapter(List<String> list) {
        this.moreInfo = list;
    }

    @Override
    public int getItemCount() {
        return this.moreInfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlantMoreInfoViewHolder plantMoreInfoViewHolder, int i) {
        plantMoreInfoViewHolder.bindInfo(this.moreInfo.get(i));
    }

    @NonNull
    @Override
    public PlantMoreInfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PlantMoreInfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_plant_info, viewGroup, false));
    }

    public class PlantMoreInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView txtMoreInfo;

        public PlantMoreInfoViewHolder(@NonNull View view) {
            super(view);
            // Looked up once per holder, so binding a recycled row costs only a setText call.
            this.txtMoreInfo = view.findViewById(R.id.txt_plant_more_info);
        }

        public void bindInfo(String info) {
            this.txtMoreInfo.setText(info);
        }
    }
}
