/*
 * RecyclerView adapter that renders each BedMenuItem as an icon-and-label row and reports taps to
 * a single OnMenuAdapterListener. Each view holder remembers the item it was last bound to, and
 * its click handler passes that item back, so a recycled row reports the entry it currently shows.
 */
package com.brinebex.gardroid.mygarden.garden.bed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private final List<BedMenuItem> menuItems;
    private final OnMenuAdapterListener listener;

    public MenuAdapter(List<BedMenuItem> menuItems, OnMenuAdapterListener listener) {
        this.menuItems = menuItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        BedMenuItem item = menuItems.get(position);
        holder.bindMenu(item);
    }

    public interface OnMenuAdapterListener {
        void onMenuClick(BedMenuItem menuItem);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BedMenuItem menuItem;
        private ImageView imgIcon;
        private TextView txtMenu;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.img_menu);
            txtMenu = itemView.findViewById(R.id.txt_menu);
            // The holder itself is the click listener, installed once per view rather than on
            // every bind. Because it is an inner class, it can reach the adapter's listener in
            // onClick.
            itemView.setOnClickListener(this);
        }

        public void bindMenu(BedMenuItem item) {
            imgIcon.setImageResource(item.getIcon());
            txtMenu.setText(item.getLabel());
            // The item is stored so that onClick can report the entry without looking up the
            // adapter position.
            menuItem = item;
        }

        @Override
        public void onClick(View v) {
            listener.onMenuClick(menuItem);
        }
    }
}
