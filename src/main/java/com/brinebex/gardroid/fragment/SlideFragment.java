/*
 * Shows one plant as a slide (image, name and a progress spinner) and opens the plant's detail
 * screen when tapped. The plant arrives through newInstance, or after recreation from the saved
 * instance state, and is then drawn by showPlant from onCreateView. Glide loads the image, and its
 * listener hides the spinner whether the load succeeds or fails. onSaveInstanceState stores the
 * plant so a rebuilt fragment can show it again.
 */
package com.brinebex.gardroid.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;

public class SlideFragment extends Fragment implements View.OnClickListener {

    /**
     * Null means the slide shows no plant and clicks are ignored. Plant must be Parcelable because
     * it is saved into the Bundle.
     */
    private Plant plant;
    private CircularProgressIndicator prgSlide;

    private ImageView imgSlide;
    private TextView title;

    /**
     * The plant is set on the field, not in an arguments Bundle. A fragment rebuilt by the system
     * through its no-arg constructor therefore starts with a null plant until onCreateView
     * restores it from saved state.
     */
    public static SlideFragment newInstance(Plant plant) {
        SlideFragment fragment = new SlideFragment();
        fragment.plant = plant;
        return fragment;
    }

    /**
     * Needs imgSlide, title and prgSlide to be bound already, so it is only called from
     * onCreateView after findViewById.
     */
    private void showPlant(Plant plant) {
        // Custom plants (type 3) carry their own image; the others are loaded from Firebase storage
        if (plant.getPlantType() == Constants.CUSTOM_PLANT_TYPE) {
            GlideApp.with(this).load(plant.getImage())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false so Glide still applies the result or error
                        // to imgSlide itself. Hiding the spinner in both keeps it from spinning
                        // forever after a failed load.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            prgSlide.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            prgSlide.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imgSlide);
        } else {
            // Non-custom plants load from the storage reference built from the plant. This relies
            // on a Glide model loader that accepts that reference type.
            GlideApp.with(this).load(FirebaseImageUtil.getImageReference(plant))
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            prgSlide.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            prgSlide.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imgSlide);
        }
        // The title is set at once, independent of whether the image load later succeeds.
        title.setText(plant.getPlantLocal().getName());
    }

    @Override
    public void onClick(View v) {
        // Returns when the fragment is detached (no activity to start from) or no plant was ever
        // set or restored.
        if (getActivity() == null || plant == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), PlantActivity.class);

        String plantId = plant.getObjectId();

        // The extra key tells PlantActivity which kind of plant the id belongs to. A type matching
        // no case still starts the activity, but without any id extra.
        switch (plant.getPlantType()) {
            case Constants.VEGETABLE_TYPE:
                intent.putExtra("vegetableId", plantId);
                break;
            case Constants.HERB_TYPE:
                intent.putExtra("herbId", plantId);
                break;
            case Constants.FRUIT_TYPE:
                intent.putExtra("fruitId", plantId);
                break;
            case Constants.CUSTOM_PLANT_TYPE:
                intent.putExtra("customPlantId", plantId);
                break;
            case Constants.FLOWER_TYPE:
                intent.putExtra("flowerId", plantId);
                break;
        }
        getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_slide, container, false);

        RelativeLayout rltSlide = view.findViewById(R.id.rlt_slide_vegetable);
        // The whole slide layout acts as the tap target and routes to onClick.
        rltSlide.setOnClickListener(this);

        imgSlide = view.findViewById(R.id.img_slide_image);
        title = view.findViewById(R.id.txt_slide_title);
        prgSlide = view.findViewById(R.id.prg_slide);

        if (plant != null) {
            showPlant(plant);
        } else if (savedInstanceState != null && savedInstanceState.getParcelable("plant") != null) {
            // Restoring into the field as well lets later clicks and the next save see the plant.
            plant = savedInstanceState.getParcelable("plant");
            showPlant(savedInstanceState.getParcelable("plant"));
        } else {
            // With nothing to load, no Glide listener will ever hide the spinner, so it is hidden
            // here.
            prgSlide.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current plant, possibly null, under the key that onCreateView reads back.
        outState.putParcelable("plant", plant);
    }
}
