/*
 * Drives a plant detail list with a fixed layout: position 0 is a progress card for one MyPlant,
 * position 1 is a "notes" title, and each later position shows one Note. A note sits at its
 * adapter position minus EXTRA_COUNT. Stable ids let RecyclerView keep rows matched across
 * updates. A swipe removes the note from the same list the adapter reads, tells the listener and
 * animates the removal. Clicks on the progress card and on notes report the adapter position to
 * the listener. updateNotes swaps in a new plant and list and redraws every row.
 */
package com.brinebex.gardroid.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.List;

public class MyPlantInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * View types depend on position alone: 0 is progress, 1 is title, anything higher is a note.
     */
    private static final int ITEM_VIEW_TYPE_PROGRESS = 0;
    private static final int ITEM_VIEW_TYPE_TITLE = 1;
    private static final int ITEM_VIEW_TYPE_NOTE = 2;
    /**
     * Example: adapter position 5 shows notes.get(3).
     */
    public static final int EXTRA_COUNT = 2; // the number of items other then note list

    private MyPlant myPlant;
    private List<Note> notes;
    private final DateFormat dateFormat;
    private final Context context;
    private final OnMyPlantInfoAdapterListener listener;

    /**
     * The date format follows the device's locale and date settings, taken from the given context.
     * RecyclerView refuses setHasStableIds once observers are registered, so it is called here
     * before the adapter can be attached.
     */
    public MyPlantInfoAdapter(MyPlant myPlant, List<Note> notes, Context context, OnMyPlantInfoAdapterListener listener){
        this.myPlant = myPlant;
        this.notes = notes;
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
        this.context = context;
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // The count is never below 2, so the progress and title rows exist even when there are no
        // notes.
        return notes.size() + EXTRA_COUNT;
    }

    /**
     * Returns the adapter's own list, not a copy, so outside changes to it shift rows without any
     * notify call.
     */
    public List<Note> getNotes(){
        return notes;
    }

    public void updateNotes(MyPlant myPlant, List<Note> notes) {
        // A null list is ignored, and the old plant is kept too. A null plant is accepted, and
        // bindMyPlant then leaves the card's views unchanged.
        if(notes == null) return;
        this.myPlant = myPlant;
        this.notes = notes;
        notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
        // Example: a swipe at position 4 removes notes.get(2).
        int notePos = position - EXTRA_COUNT; // there are two extra items on the list
        Note note = notes.remove(notePos);
        listener.onNoteDismiss(note);
        // The note is removed from the list before notifying, so getItemCount already reports the
        // smaller size when RecyclerView asks.
        notifyItemRemoved(position);
    }

    @Override
    public long getItemId(int position) {
        // the ids of the First and Second item will always differ
        if(position == 0)
            return -2;
        if(position == 1)
            return -1;

        // Note rows take the note's own id. Position 3, for example, uses notes.get(1).getId().
        return notes.get(position - 2).getId();
    }

    @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                return ITEM_VIEW_TYPE_PROGRESS;
            case 1:
                return ITEM_VIEW_TYPE_TITLE;
            default:
                return ITEM_VIEW_TYPE_NOTE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any type other than title or progress inflates a note row.
        switch (viewType){
            case ITEM_VIEW_TYPE_TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_plant_title, parent, false);
                return new TitleViewHolder(view);
            case ITEM_VIEW_TYPE_PROGRESS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_plant_progress, parent, false);
                return new ProgressViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_plant_note, parent, false);
                return new InfoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the same position, so each cast matches the holder made in
        // onCreateViewHolder.
        int type = getItemViewType(position);
        switch (type){
            case ITEM_VIEW_TYPE_TITLE:
                TitleViewHolder tvh = (TitleViewHolder) holder;
                tvh.bindTitle(context.getString(R.string.notes));
                break;
            case ITEM_VIEW_TYPE_PROGRESS:
                ProgressViewHolder pvh = (ProgressViewHolder) holder;
                pvh.bindMyPlant(myPlant);
                break;
            default:
                InfoViewHolder ivh = (InfoViewHolder) holder;
                ivh.bindNote(notes.get(position - EXTRA_COUNT));
        }
    }

    /**
     * Fills the progress card from a MyPlant. It shows sow and harvest dates and a growth bar, and
     * fills the transplant, watering and started texts according to the harvested, ready or
     * growing state.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ProgressBar progressBar;
        private final TextView txtVariety;
        private final TextView txtBed;
        private final TextView txtSowDate;
        private final TextView txtHarvestDate;
        private final TextView txtTransplant;
        private final TextView txtWater;
        private final TextView txtStarted;
        private final ImageView imgBed;

        public ProgressViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.prg_my_plant);
            txtVariety = itemView.findViewById(R.id.txt_myplant_variety);
            txtBed = itemView.findViewById(R.id.txt_myplant_bed);
            txtSowDate = itemView.findViewById(R.id.txt_myplant_sowdate);
            txtHarvestDate = itemView.findViewById(R.id.txt_myplant_harvestdate);
            txtTransplant = itemView.findViewById(R.id.txt_myplant_transplant);
            txtWater = itemView.findViewById(R.id.txt_myplant_water);
            txtStarted = itemView.findViewById(R.id.txt_myplant_started);
            imgBed = itemView.findViewById(R.id.img_myplant_bed);

            itemView.setOnClickListener(this);
        }

        public void bindMyPlant(MyPlant myPlant){
            // With no plant or date format, the card keeps whatever it showed before.
            if(myPlant == null || dateFormat == null) return;

            // A variety that is blank or only whitespace hides the view instead of showing empty
            // text.
            if(myPlant.getVariety() == null || myPlant.getVariety().trim().equals("")){
                txtVariety.setVisibility(View.GONE);
            }
            else{
                txtVariety.setText(myPlant.getVariety());
                txtVariety.setVisibility(View.VISIBLE);
            }

            // The bed name and its icon are shown or hidden together.
            if(myPlant.getBed() == null || myPlant.getBed().getName() == null || myPlant.getBed().getName().trim().equals("")){
                txtBed.setVisibility(View.GONE);
                imgBed.setVisibility(View.GONE);
            }
            else{
                txtBed.setText(myPlant.getBed().getName());
                txtBed.setVisibility(View.VISIBLE);
                imgBed.setVisibility(View.VISIBLE);
            }

            // A sow date of zero or less counts as unknown.
            if(myPlant.getSowDate() > 0)
                txtSowDate.setText(dateFormat.format(myPlant.getSowDate()));
            else
                txtSowDate.setText(context.getString(R.string.start_date_unknown));

            // A harvested plant gets fixed texts and a full bar. It returns early and skips the
            // harvest-date, transplant and watering logic below.
            if(myPlant.isHarvested()){
                txtHarvestDate.setText(context.getString(R.string.harvested));
                txtHarvestDate.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
                txtWater.setText(context.getResources().getString(R.string.not_necessary));
                txtTransplant.setText(context.getString(R.string.not_necessary));
                if(myPlant.getSowDate() > 0) {
                    long daysSinceSown = Converter.convertMillisToDays(System.currentTimeMillis() - myPlant.getSowDate());
                    String daysTemplate = context.getResources().getText(R.string.started_days_ago).toString();
                    // The elapsed day count, as returned by Converter, fills the placeholder in
                    // the started_days_ago template.
                    String days = MessageFormat.format(daysTemplate, (int) daysSinceSown);
                    txtStarted.setText(days);
                }
                else
                    txtStarted.setText(context.getString(R.string.unknown));

                // A maximum of 1 and progress of 1 draw a full bar.
                progressBar.setMax(1);
                progressBar.setProgress(1);
                return;
            }

            txtHarvestDate.setText(dateFormat.format(myPlant.getHarvestDate()));

            // The value from getMaxProgress is used as the harvest timestamp and stored back on
            // the plant. A negative value takes the error branch.
            long harvestDate = myPlant.getMaxProgress();
            if(harvestDate >= 0) {
                myPlant.setHarvestDate(harvestDate);
                // A harvest time already past shows a full bar and the ready text in the primary
                // color.
                if (harvestDate < System.currentTimeMillis()) {
                    progressBar.setMax(1);
                    progressBar.setProgress(1);
                    txtHarvestDate.setText(context.getString(R.string.ready_to_harvest));
                    txtHarvestDate.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    if(myPlant.getSowDate() > 0) {
                        // The bar's maximum is the number of days from sowing to harvest, and
                        // getCurrentProgress sets how far it is filled. Example: 30 days from
                        // sowing to harvest and a current progress of 12 fill 40% of the bar. With
                        // no sow date the bar is left untouched.
                        long totalDays = Converter.convertMillisToDays(harvestDate - myPlant.getSowDate());
                        progressBar.setMax((int) totalDays);
                        // setProgress with animation exists from API 24. Older versions animate
                        // the "progress" property over 700 ms instead.
                        if (Build.VERSION.SDK_INT >= 24)
                            progressBar.setProgress(myPlant.getCurrentProgress(), true);
                        else {
                            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", myPlant.getCurrentProgress());
                            animation.setDuration(700);
                            animation.setInterpolator(new AccelerateDecelerateInterpolator());
                            animation.start();
                        }
                    }
                    txtHarvestDate.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
                    txtHarvestDate.setText(dateFormat.format(harvestDate));
                }
            }
            else{
                // The stored harvest date is set earlier than the sow date, and the bar shows
                // getDays().
                myPlant.setHarvestDate(myPlant.getSowDate() - 1);
                progressBar.setProgress(myPlant.getDays());
                txtHarvestDate.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
                txtHarvestDate.setText(context.getString(R.string.error_harvest));
            }

            if(myPlant.isTransplanted()){
                txtTransplant.setText(context.getString(R.string.transplanted));
            }
            else {
                if(myPlant.getCurrentProgress() >= 0) {
                    int daysBeforeTransplant = myPlant.getTransplant();
                    // Integer.MIN_VALUE from getTransplant means no transplant, a positive value
                    // is a plural day count, and zero or less means ready to transplant.
                    if (daysBeforeTransplant == Integer.MIN_VALUE)
                        txtTransplant.setText(context.getString(R.string.not_necessary));
                    else if (daysBeforeTransplant > 0) {
                        txtTransplant.setText(context.getResources().getQuantityString(R.plurals.days, daysBeforeTransplant, daysBeforeTransplant));
                    } else
                        txtTransplant.setText(context.getString(R.string.ready_to_transplant));

                }
                else {
                    // A negative current progress shows transplant as not necessary.
                    txtTransplant.setText(context.getString(R.string.not_necessary));
                }
            }

            if(myPlant.getCurrentProgress() >= 0) {
                int days = myPlant.getRemainingWaterDays();
                // A count below zero, other than Integer.MIN_VALUE, shows that watering is needed.
                // Every other value, including zero, fills the in_days template.
                if(days > Integer.MIN_VALUE && days < 0){
                    txtWater.setText(context.getResources().getString(R.string.water_need));
                }
                else {
                    String daysTemplate = context.getResources().getText(R.string.in_days).toString();
                    txtWater.setText(MessageFormat.format(daysTemplate, days));
                }
                if(myPlant.getSowDate() > 0) {
                    long daysSinceSown = Converter.convertMillisToDays(System.currentTimeMillis() - myPlant.getSowDate());
                    String daysTemplate = context.getResources().getText(R.string.started_days_ago).toString();
                    String daysAgo = MessageFormat.format(daysTemplate, (int) daysSinceSown);
                    txtStarted.setText(daysAgo);
                }
                else
                    txtStarted.setText(context.getString(R.string.unknown));

            }
            else{
                txtWater.setText(context.getString(R.string.not_necessary));
                // A negative current progress shows not started and needs no watering.
                txtStarted.setText(context.getString(R.string.not_started_yet));
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while a change is pending,
            // and that value is forwarded as is.
            listener.onInfoClick(getAdapterPosition());
        }
    }

    /**
     * Casts the item view itself, so the title layout's root must be a TextView or construction
     * throws ClassCastException.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView;
        }

        public void bindTitle(String text){
            txtTitle.setText(text);
            // The title hides when there are no notes. It is only re-evaluated when this row is
            // bound again.
            txtTitle.setVisibility(notes.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows one note: an optional image, its creation date and its text, and reports clicks by
     * adapter position.
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final ImageView imgNote;
        private final TextView txtCreatedAt;
        private final TextView txtNoteText;

        public InfoViewHolder(View itemView) {
            super(itemView);

            imgNote = itemView.findViewById(R.id.img_note_image);
            txtCreatedAt = itemView.findViewById(R.id.txt_note_created_at);
            txtNoteText = itemView.findViewById(R.id.txt_note_text);

            itemView.setOnClickListener(this);
        }

        public void bindNote(Note note){
            String imageUrl = note.getImage();
            // Only null hides the image. Any non-null string, even an empty one, is passed to
            // Glide.
            if(imageUrl == null)
                imgNote.setVisibility(View.GONE);
            else {
                imgNote.setVisibility(View.VISIBLE);
                // Glide loads the image with the adapter's context, using the cross-fade factory
                // and fit-center-crop options from GardroidGlideModule.
                GlideApp.with(context).load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions()).into(imgNote);
            }
            txtCreatedAt.setText(dateFormat.format(note.getCreatedAt()));
            String text = note.getNoteText();

            // The text is hidden only when there is an image and the text is null or empty. A note
            // with no image always shows its text view.
            if(imageUrl != null && (text == null || text.isEmpty()))
                txtNoteText.setVisibility(View.GONE);
            else {
                txtNoteText.setVisibility(View.VISIBLE);
                txtNoteText.setText(note.getNoteText());
            }
        }

        @Override
        public void onClick(View v) {
            listener.onInfoClick(getAdapterPosition());
        }
    }

    /**
     * onInfoClick receives the adapter position, which is 0 for the progress card and 2 or more
     * for notes. onNoteDismiss receives the note after it has left the list.
     */
    public interface OnMyPlantInfoAdapterListener{
        void onInfoClick(int position);
        void onNoteDismiss(Note note);
    }
}
