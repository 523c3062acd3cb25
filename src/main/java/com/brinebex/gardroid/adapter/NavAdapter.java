/*
 * Feeds a list of navigation items into a RecyclerView drawer and tracks which row is highlighted.
 * selectedPosition is the shared state. onBindViewHolder turns it into each row's activated and
 * selected flags. NavigationHolder.bindNavigationItem then reads the selected flag to tint the
 * title and icon. Clicks and setNavigationItem change the position and trigger rebinds. Each click
 * is reported to OnNavAdapterListener before the highlight moves, and SETTINGS and ABOUT entries
 * never take the highlight.
 */
package com.brinebex.gardroid.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.fragment.NavigationDrawerFragment;
import com.brinebex.gardroid.model.pojo.NavigationItem;

import java.util.List;

public class NavAdapter extends RecyclerView.Adapter<NavAdapter.NavigationHolder> {

    /**
     * Receives the adapter position of every clicked row.
     */
    private final OnNavAdapterListener listener;
    private final List<NavigationItem> navigationItems;

    private int primaryTextColor;

    /**
     * Position of the highlighted row; the constructor overwrites it with defaultSelect.
     */
    private int selectedPosition = 0;

    public NavAdapter(List<NavigationItem> navigationItems, OnNavAdapterListener listener, int defaultSelect, Context context) {
        this.navigationItems = navigationItems;
        this.listener = listener;
        this.selectedPosition = defaultSelect;

        // Resolves the theme's textColorPrimary, then reads that attribute from the resolved style
        // to get a resource id for ContextCompat.getColor in bindNavigationItem; -1 is stored when
        // no resource id is found.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        TypedArray arr = context.obtainStyledAttributes(typedValue.data, new int[]{
                android.R.attr.textColorPrimary
        });
        primaryTextColor = arr.getResourceId(0, -1);
        // The TypedArray is recycled once the id has been read out of it.
        arr.recycle();
    }


    @Override
    public NavigationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.navigation_item, parent, false);
        return new NavigationHolder(view);
    }

    @Override
    public void onBindViewHolder(NavigationHolder holder, int position) {
        // Only rows before NavigationDrawerFragment.settingsPosition get the highlight flags. The
        // flags must be set before bindNavigationItem, which reads isSelected to choose colors.
        if(position < NavigationDrawerFragment.settingsPosition) {
            holder.itemView.setActivated(selectedPosition == position);
            holder.itemView.setSelected(selectedPosition == position);
        }

        holder.bindNavigationItem(navigationItems.get(position));

    }

    @Override
    public int getItemCount() {
        return navigationItems.size();
    }

    /**
     * @param position the position of an navigation item
     * @return the requested navigation item <br/>
     *          or null if there is no item for the given pos
     */
    public NavigationItem getNavItemForPosition(int position) {
        // Negative or too-large positions give null instead of an IndexOutOfBoundsException.
        if(position < 0 || position >= navigationItems.size())
            return null;
        else
            return navigationItems.get(position);
    }

    /**
     * Sets the navigation item and refreshes the items
     * @param item new navigation item
     */
    public void setNavigationItem(int item) {
        // Both the old and the new row are notified so one loses its tint and the other gains it;
        // e.g. moving from 2 to 4 rebinds rows 2 and 4 only.
        int previousSelectedPosition = selectedPosition;
        selectedPosition = item;
        notifyItemChanged(previousSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    public class NavigationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Context context;

        private final TextView txtTitle;
        private final ImageView imgIcon;

        private NavigationItem navigationItem;

        NavigationHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            txtTitle = itemView.findViewById(R.id.txt_navigation_title);
            imgIcon = itemView.findViewById(R.id.img_navigation_image);
            context = itemView.getContext();
        }

        void bindNavigationItem(NavigationItem navigationItem) {
            this.navigationItem = navigationItem;

            txtTitle.setText(this.navigationItem.title);
            imgIcon.setImageResource(this.navigationItem.imageId);
            // Selected rows use colorPrimary for title and icon, others the theme's primary text
            // color and gray_navigation; SRC_ATOP tints only the icon's drawn pixels.
            txtTitle.setTextColor(itemView.isSelected() ? ContextCompat.getColor(context, R.color.colorPrimary) : ContextCompat.getColor(context, primaryTextColor));
            imgIcon.getDrawable().setColorFilter(ContextCompat.getColor(context, itemView.isSelected() ? R.color.colorPrimary : R.color.gray_navigation), PorterDuff.Mode.SRC_ATOP);
        }

        @Override
        public void onClick(View view) {
            // The listener hears about the click before the selection may change.
            listener.onNavDrawerItemClick(getAdapterPosition());

            // settings and about do not keep the selection
            if (navigationItem.menuItem != NavigationDrawerFragment.DrawerItem.SETTINGS
                    && navigationItem.menuItem != NavigationDrawerFragment.DrawerItem.ABOUT) {
                // notifyDataSetChanged rebinds every row, so the old highlight is cleared wherever
                // it was.
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }

    public interface OnNavAdapterListener {
        void onNavDrawerItemClick(int position);
    }
}
