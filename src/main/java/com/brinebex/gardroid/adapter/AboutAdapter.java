/*
 * RecyclerView adapter that shows About entries as rows built from list_item_about, each with an
 * icon, a title and an info text, and reports taps to a listener. The list is held by reference
 * and never copied or changed here. A tap looks up its row's position in that same list to give
 * the listener the About entry.
 */
package com.brinebex.gardroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.About;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutViewHolder> {

    private final List<About> aboutList;
    private final OnAboutAdapterListener listener;

    /**
     * Receives the About entry of the row that was tapped.
     */
    public interface OnAboutAdapterListener {
        void onAboutItemClick(About about);
    }

    public AboutAdapter(List<About> aboutList, OnAboutAdapterListener onAboutAdapterListener) {
        this.aboutList = aboutList;
        this.listener = onAboutAdapterListener;
    }

    @NonNull
    @Override
    public AboutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_about, parent, false);
        return new AboutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutViewHolder holder, int position) {
        About about = aboutList.get(position);
        holder.bind(about);
    }

    @Override
    public int getItemCount() {
        return aboutList.size();
    }

    /**
     * Holds the three child views, looked up once per inflated row, so binding only sets their
     * content.
     */
    public class AboutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView imgIcon;
        private final TextView txtTitle;
        private final TextView txtInfo;

        public AboutViewHolder(View itemView) {
            super(itemView);
            // The listener is set on the whole row, so a tap anywhere in it counts.
            itemView.setOnClickListener(this);
            imgIcon = itemView.findViewById(R.id.ict_about_icon);
            txtTitle = itemView.findViewById(R.id.txt_about_title);
            txtInfo = itemView.findViewById(R.id.txt_about_info);
        }

        public void bind(About about) {
            // getIcon is used as a drawable resource id.
            imgIcon.setImageResource(about.getIcon());
            txtTitle.setText(about.getTitle());
            txtInfo.setText(about.getInfo());
        }

        @Override
        public void onClick(View v) {
            // The row's current layout position indexes aboutList directly to find the entry that
            // was tapped.
            listener.onAboutItemClick(aboutList.get(getLayoutPosition()));
        }
    }

}
