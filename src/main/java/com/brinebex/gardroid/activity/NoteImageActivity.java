/*
 * Shows a note's image full screen in a zoomable view and holds back the shared-element enter
 * transition until the bitmap has loaded or failed. On first creation it reads the image path and
 * title from the intent extras and loads a fit-center image. After recreation it restores both
 * from saved state and loads a center-crop image instead. On back, the shared-element return
 * animation is dropped if the image is zoomed or the orientation has changed since first launch.
 */
package com.brinebex.gardroid.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.view.TouchImageView;

import java.lang.ref.WeakReference;

public class NoteImageActivity extends BaseActivity{

    private TouchImageView imgNote;
    private LinearLayout lltNoteImage;
    private String imagePath;
    /**
     * Static, so it survives the activity being recreated on rotation; it is set only when there
     * is no saved state, so it keeps the orientation at first launch.
     */
    private static int screenRotation;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_image);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        lltNoteImage = findViewById(R.id.llt_note_image);
        imgNote = findViewById(R.id.img_noteimage_image);
        // Zoom 1 is the unzoomed level that onBackPressed compares against.
        imgNote.setZoom(1);
        imgNote.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        if(savedInstanceState != null){
            getSupportActionBar().setTitle(savedInstanceState.getString("note_text"));
            imagePath = savedInstanceState.getString("noteImage");
            // Posting delays the load until after layout, because the Glide target size comes from
            // lltNoteImage's width and height, which are still 0 in onCreate. Action 0 selects the
            // center-crop load.
            lltNoteImage.post(new NoteImageRunnable(this, 0));
        } else {
            screenRotation = getResources().getConfiguration().orientation;
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                imagePath = bundle.getString("noteImage");
                String noteText = bundle.getString("note_text");
                if(noteText != null && !noteText.isEmpty()){
                    getSupportActionBar().setTitle(noteText);
                }
                // Action 1 selects the fit-center load.
                lltNoteImage.post(new NoteImageRunnable(this, 1));
            } else {
                // With no extras there is nothing to load, but the transition postponed below must
                // still be started.
                lltNoteImage.post(new Runnable(){
                    @Override
                    public void run(){
                        supportStartPostponedEnterTransition();
                    }
                });
            }
        }
        // The posted runnables run only after onCreate returns, so the postpone is already in
        // effect when they start or load anything.
        supportPostponeEnterTransition();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // For example, a zoom of 2.0, or a portrait launch now shown in landscape, clears both
        // transitions and renames the view so that no shared-element animation runs back.
        if(imgNote.getCurrentZoom() != 1.0f || screenRotation != getResources().getConfiguration().orientation){
            getWindow().setSharedElementReturnTransition(null);
            getWindow().setSharedElementReenterTransition(null);
            imgNote.setTransitionName("none");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case android.R.id.home:
                // The toolbar's home arrow goes through the same back handling, including the zoom
                // and rotation check.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both success and failure start the postponed transition, so the screen never stays waiting
     * on a bad path.
     */
    void loadCenterCropImage(){
        GlideApp.with(this)
                .asBitmap()
                .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                .load(imagePath)
                .into(new SimpleTarget<Bitmap>(lltNoteImage.getWidth(), lltNoteImage.getHeight()){
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition){
                        imgNote.setImageBitmap(resource);
                        supportStartPostponedEnterTransition();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable){
                        supportStartPostponedEnterTransition();
                    }
                });
    }

    /**
     * Same flow as the center-crop load but with fit-center options; used on first display.
     */
    void loadFitImage(){
        GlideApp.with(this)
                .asBitmap()
                .apply(GardroidGlideModule.getFitCenterRequestOptions())
                .load(imagePath)
                .into(new SimpleTarget<Bitmap>(lltNoteImage.getWidth(), lltNoteImage.getHeight()){
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition){
                        imgNote.setImageBitmap(resource);
                        supportStartPostponedEnterTransition();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable){
                        supportStartPostponedEnterTransition();
                    }
                });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("noteImage", imagePath);
        // The title is saved so that onCreate can restore it after recreation.
        savedInstanceState.putString("note_text", getSupportActionBar().getTitle().toString());
    }

    /**
     * Static with a weak reference, so the runnable queued on the layout does not hold the
     * activity strongly.
     */
    private static class NoteImageRunnable implements Runnable{
        private final WeakReference<NoteImageActivity> activity;
        private final int action;

        private NoteImageRunnable(NoteImageActivity noteImAct, int action){
            this.activity = new WeakReference<>(noteImAct);
            this.action = action;
        }

        @Override
        public void run(){
            // Any action other than 0 or 1 does nothing.
            if(action == 0) {
                activity.get().loadCenterCropImage();
            } else if(action == 1){
                activity.get().loadFitImage();
            }
        }
    }

}
