/*
 * Displays notes in a RecyclerView grid, where each item shows an optional image, the creation
 * date and the text. setNotes diffs the incoming list against the current one with
 * NoteDiffUtilCallback, then replaces the contents and dispatches only the changed positions. Item
 * clicks and swipe dismissals reported through ItemTouchHelperAdapter are forwarded to the
 * NoteAdapterListener with the affected Note. The adapter itself never removes an item, so its
 * list changes only when setNotes is called again.
 */
package com.brinebex.gardroid.note.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for notes RecyclerView
 */

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Short date format from the user's locale settings, created once per adapter and shared by
     * all holders.
     */
    private final DateFormat dateFormat;
    private NoteAdapterListener listener;
    private List<Note> notes;

    public NoteAdapter(Context context, NoteAdapterListener listener) {
        this.listener = listener;
        notes = new ArrayList<>(0);
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
        // Stable ids come from note ids, letting RecyclerView match items across updates, so ids
        // should be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public long getItemId(int position) {
        return notes.get(position).getId();
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_note, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onItemDismiss(int position) {
        // This only reports the swiped note; the adapter's data stays unchanged until setNotes
        // supplies a list without it.
        listener.onNoteDismiss(notes.get(position));
    }

    public void setNotes(List<Note> newNotes) {
        // The diff is computed before the list is mutated, because the callback holds a reference
        // to this.notes and would otherwise compare the new list with itself.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NoteDiffUtilCallback(this.notes, newNotes));
        this.notes.clear();
        this.notes.addAll(newNotes);
        // Dispatching after the swap means the changed positions are rebound against the new
        // contents.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        holder.bindNote(notes.get(position));
    }

    public interface NoteAdapterListener {
        void onNoteClick(Note note);

        void onNoteDismiss(Note note);
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
        private Note note;
        private ImageView imgNote;
        private TextView txtCreated;
        private TextView txtNoteText;
        private View viwDivider;

        public NoteViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            imgNote = itemView.findViewById(R.id.img_note_image);
            txtCreated = itemView.findViewById(R.id.txt_note_created_at);
            txtNoteText = itemView.findViewById(R.id.txt_note_text);
            viwDivider = itemView.findViewById(R.id.viw_note_divider);

            itemView.setOnClickListener(this);
        }

        public void bindNote(Note note){
            // The bound note is kept so that onClick reports whichever note this recycled holder
            // currently shows.
            this.note = note;
            String image = note.getImage();
            // Holders are recycled, so visibility is set in both branches to undo whatever a
            // previous binding left.
            if (image == null) {
                imgNote.setVisibility(View.GONE);
            } else {
                imgNote.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(note.getImage()).transition(DrawableTransitionOptions.withCrossFade())
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                        .into(imgNote);
            }
            txtCreated.setText(dateFormat.format(note.getCreatedAt()));
            String text = note.getNoteText();
            txtNoteText.setText(text);
            // Image-only notes hide the text and the divider
            boolean gone = image != null && (text == null || text.isEmpty());
            txtNoteText.setVisibility(gone ? View.GONE : View.VISIBLE);
            viwDivider.setVisibility(gone ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            listener.onNoteClick(note);
        }
    }

    public class NoteDiffUtilCallback extends DiffUtil.Callback {
        private List<Note> oldNotes;
        private List<Note> newNotes;

        public NoteDiffUtilCallback(List<Note> oldNotes, List<Note> newNotes) {
            this.oldNotes = oldNotes;
            this.newNotes = newNotes;
        }

        private boolean isImageEqual(final Note oldItem, final Note newItem) {
            String oldImage = oldItem.getImage();
            // A null image is mapped to an empty string so two notes without an image compare
            // equal and equals is never called on null.
            if (oldImage == null) oldImage = "";
            String newImage = newItem.getImage();
            if (newImage == null) newImage = "";
            return oldImage.equals(newImage);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Note oldNote = oldNotes.get(oldItemPosition);
            Note newNote = newNotes.get(newItemPosition);

            // Only the text, creation time and image that bindNote displays are compared, so
            // changes to other Note fields do not trigger a rebind.
            return TextUtils.equals(oldNote.getNoteText(), newNote.getNoteText())
                    && oldNote.getCreatedAt() == (newNote.getCreatedAt())
                    && this.isImageEqual(oldNote, newNote);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items match by id, as in getItemId, so an edited note is rebound in place rather
            // than removed and inserted.
            return oldNotes.get(oldItemPosition).getId() == newNotes.get(newItemPosition).getId();
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The default payload is null, which makes RecyclerView rebind the whole item for any
            // content change.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }

        @Override
        public int getNewListSize() {
            return newNotes.size();
        }

        @Override
        public int getOldListSize() {
            return oldNotes.size();
        }
    }
}
