/*
 * Shows a bottom sheet that lists sort options in a RecyclerView; tapping a row hands that option
 * to the listener and then closes the sheet. The option list and listener are set only by
 * newInstance, as plain fields rather than fragment arguments. The inner adapter and view holders
 * read them through the enclosing fragment instance. When the sheet is shown without them,
 * onViewCreated closes it before anything is bound.
 */
package com.brinebex.gardroid.sort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.SortOption;

import java.util.List;

public class SortBottomSheetFragment extends BottomSheetDialogFragment {
    private OnSortBottomSheetListener listener;
    private List<SortOption> sortOptions;

    /**
     * Build the sheet only through this factory, because no other code path fills the options and
     * listener that onViewCreated and onClick depend on.
     */
    public static SortBottomSheetFragment newInstance(List<SortOption> sortOptions, OnSortBottomSheetListener listener) {
        SortBottomSheetFragment sortBottomSheetFragment = new SortBottomSheetFragment();
        sortBottomSheetFragment.sortOptions = sortOptions;
        sortBottomSheetFragment.listener = listener;
        return sortBottomSheetFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sort_favourites, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (sortOptions == null) {
            // rebuilt by the system without the options and listener it was shown with
            dismiss();
            return;
        }
        // The cast requires the root of fragment_sort_favourites to be a RecyclerView; any other
        // root type throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) view;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ItemAdapter(sortOptions));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView txtName;
        final ImageView imgOrder;

        public ViewHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater.inflate(R.layout.list_item_sort_favourite, container, false));

            txtName = itemView.findViewById(R.id.txt_sort_favourite_name);
            imgOrder = itemView.findViewById(R.id.img_sort_favourite_order);

            itemView.setOnClickListener(this);
        }

        public void bindItem(SortOption sortOption) {
            txtName.setText(sortOption.getLabel());
            // Only a positive order sets an icon, so zero or a negative order leaves the image as
            // it already is.
            if (sortOption.getOrder() > 0) {
                imgOrder.setImageDrawable(ResourcesCompat.getDrawable(getResources(), getSortDrawable(sortOption.getOrder()), null));
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index, which points into sortOptions
            // because the adapter holds that same list. The listener runs before the sheet is
            // dismissed.
            listener.onSortOptionClick(sortOptions.get(this.getAdapterPosition()));
            SortBottomSheetFragment.this.dismiss();
        }

        /**
         * Maps 1 to the ascending icon and 2 to the descending icon; any other order gives 0.
         */
        private int getSortDrawable(int order) {
            switch (order) {
                case 1:
                    return R.drawable.ic_sort_ascending;
                case 2:
                    return R.drawable.ic_sort_descending;
            }

            return 0;
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * The same list reference that the fragment stores in sortOptions, which lets adapter
         * positions line up with onClick's lookup.
         */
        private final List<SortOption> options;

        public ItemAdapter(List<SortOption> options) {
            this.options = options;
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SortBottomSheetFragment.ViewHolder holder, int position) {
            holder.bindItem(options.get(position));
        }

        @NonNull
        @Override
        public SortBottomSheetFragment.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new SortBottomSheetFragment.ViewHolder(layoutInflater, parent);
        }
    }

    /**
     * Receives the SortOption the user tapped, exactly once per tap, just before the sheet closes.
     */
    public interface OnSortBottomSheetListener {
        void onSortOptionClick(SortOption sortOption);
    }
}
