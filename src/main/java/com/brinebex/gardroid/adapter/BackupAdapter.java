/*
 * Lists backup files by name in a RecyclerView, reusing the list_item_month row layout, and hands
 * the File of a clicked row to a listener. A null array from the caller is replaced with an empty
 * one, so the list then shows no rows.
 */
package com.brinebex.gardroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;

import java.io.File;

public class BackupAdapter extends RecyclerView.Adapter<BackupAdapter.BackupViewHolder> {

    /**
     * Not final only so the constructor can swap a null array for an empty one; nothing else
     * reassigns it.
     */
    private File[] backups;
    private final OnBackupAdapterListener listener;

    public interface OnBackupAdapterListener {
        void onBackupClick(File file);
    }

    public BackupAdapter(File[] files, OnBackupAdapterListener listener) {
        this.backups = files;
        this.listener = listener;
        // With an empty array getItemCount returns 0, so onBindViewHolder is never asked for an
        // element.
        if (backups == null) {
            backups = new File[0];
        }
    }

    @Override
    public int getItemCount() {
        return backups.length;
    }

    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_month, parent, false);
        return new BackupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackupViewHolder holder, int position) {
        holder.bindBackup(backups[position]);
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView txtName;

        public BackupViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_month);
            itemView.setOnClickListener(this);
        }

        public void bindBackup(@NonNull File file) {
            // Shows just the file name, without its parent directory.
            txtName.setText(file.getName());
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition indexes the same array that was bound, so the listener gets the
            // File shown in this row.
            listener.onBackupClick(backups[getAdapterPosition()]);
        }
    }
}
