/*
 * Backs a multi-select list of strings and keeps the selected rows as keys of a SparseBooleanArray
 * indexed by 0-based adapter position. The constructor copies the caller's 1-based selections in.
 * Each row click toggles its key and rebinds the row so its activated state follows. It then
 * reports the 1-based value and the new state to the listener.
 */
package com.brinebex.gardroid.customplant.picker;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;

import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.PickerViewHolder> {

    private final String[] options;
    /**
     * Only selected positions are stored, because deselecting deletes the key, so size() is the
     * selected count; duplicate input values collapse into one key.
     */
    private SparseBooleanArray selectedOptions;
    private final OnPickerAdapterListener listener;

    public PickerAdapter(String[] options, List<Integer> selectedOptions, OnPickerAdapterListener listener) {
        this.options = options;

        this.selectedOptions = new SparseBooleanArray(options.length);

        // Selected values are 1-based, adapter positions are 0-based
        if(selectedOptions != null) {
            for (int i = 0, size = selectedOptions.size(); i < size; i++)
                this.selectedOptions.put(selectedOptions.get(i) - 1, true);
        }

        this.listener = listener;
    }

    private void toggleSelection(int position) {
        boolean selected = selectedOptions.get(position, false);

        if(selected)
            selectedOptions.delete(position);
        else
            selectedOptions.put(position, true);

        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return options.length;
    }

    public int getSelectedItemsCount() {
        return selectedOptions.size();
    }

    @Override
    public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_month, parent, false);

        return new PickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickerViewHolder holder, final int position) {
        holder.bindOption(options[position]);
        // The row's activated flag mirrors the stored state, so the rebind queued by
        // toggleSelection is what refreshes it after a click.
        holder.itemView.setActivated(selectedOptions.get(position, false));
    }

    public class PickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView txtOption;

        public PickerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            txtOption = (TextView) view.findViewById(R.id.txt_month);
        }

        public void bindOption(String months) {
            txtOption.setText(months);
        }

        @Override
        public void onClick(View v) {
            final int position = getLayoutPosition();
            toggleSelection(position);

            // Adding 1 turns the 0-based position back into the form the constructor received; for
            // example, tapping an unselected row 2 stores key 2 and reports (3, true).
            listener.onOptionClick(position + 1, selectedOptions.get(position, false));
        }
    }

    public interface OnPickerAdapterListener {
        void onOptionClick(int position, boolean selected);
    }
}
