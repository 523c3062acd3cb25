/*
 * Collects the picture, thumbnail and relationship data of a custom plant being created, and
 * writes each choice straight into the shared CustomPlant object. Images come either from the
 * system photo picker, which is registered in onCreate and routed through onMediaPicked to
 * updatePhoto, or from the camera. For the camera, the permission result creates the target file
 * and the activity result loads it. The thumb flag, set by whichever button was pressed, decides
 * whether the main image or the thumbnail slot receives the picture. Companion, foe, month and
 * hardiness-zone buttons open child dialog pickers that all get the same plant instance, and
 * savePlant copies any picked URIs onto the plant and always reports the page as valid.
 */
package com.brinebex.gardroid.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.customplant.create.picker.CompanionPickerFragment;
import com.brinebex.gardroid.customplant.picker.HardinessZonePickerFragment;
import com.brinebex.gardroid.customplant.picker.MonthPickerFragment;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.utils.image.ImageObtainer;
import com.brinebex.gardroid.utils.image.ImageRetrievable;

import java.io.File;

/**
 * A simple {@link Fragment} subclass.
 */
public class CreateCustomPlantImageFragment extends Fragment implements CreateFragment, ImageRetrievable {
    /**
     * Bundle keys for the plant and the validity flag; they are written in onSaveInstanceState and
     * read back in onCreateView and onActivityCreated.
     */
    private static final String CUSTOM_PLANT = "customPlant";
    private static final String VALID = "valid";

    private ImageButton btnImage, btnThumb;
    private Button btnCompanions, btnFoes, btnSowMonths, btnPlantMonths, btnBloomMonths, btnHarvestMonths, btnHardinessZones;
    /**
     * Registered once in onCreate and reused by both image buttons, so the thumb flag is what
     * tells its single callback which slot to fill.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    private CustomPlant customPlant;
    private Context context;
    private boolean isValid;
    /**
     * Hold URIs from the photo picker only; savePlant writes them onto the plant, while camera
     * photos reach the plant directly as file paths.
     */
    private Uri thumbUri, imageUri;
    /**
     * Holds the absolute path of the file the camera writes to. It is set when the camera
     * permission is granted and read back when the camera result arrives, and is a StringBuilder
     * so the same instance is cleared and refilled in place.
     */
    private StringBuilder mCurrentPhotoPath;
    /**
     * True when the thumbnail button started the current pick, false for the main image; both the
     * picker callback and the camera result read it.
     */
    private boolean thumb;

    public CreateCustomPlantImageFragment() {
    }

    /**
     * The plant is kept by reference, so every picker and save on this page edits the caller's
     * object; the page starts out valid.
     */
    public static CreateCustomPlantImageFragment newInstance(CustomPlant customPlant) {
        CreateCustomPlantImageFragment fragment = new CreateCustomPlantImageFragment();
        fragment.customPlant = customPlant;
        fragment.isValid = true;
        return fragment;
    }

    /*
     * CreateFragment overrides
     */
    @Override
    public boolean isValid() {
        return isValid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cached for the Glide loads and toasts in fillViews and updatePhoto.
        context = getActivity();

        // After the fragment is recreated, a saved plant replaces the one that was passed to
        // newInstance.
        if (savedInstanceState != null && savedInstanceState.containsKey(CUSTOM_PLANT)) {
            customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT);
        }

        if (customPlant != null) {
            fillViews();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped, so the plant keeps its previous image.
        if (resultCode == Activity.RESULT_OK) {
            handlePhotoResult(requestCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult has to run before the fragment reaches STARTED, which is why
        // the picker is set up here rather than on click.
        setupImagePicker();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_custom_plant_image, container, false);

        btnImage = view.findViewById(R.id.btn_image_picker);
        btnThumb = view.findViewById(R.id.btn_thumb_picker);
        btnCompanions = view.findViewById(R.id.btn_companion_picker);
        btnFoes = view.findViewById(R.id.btn_foe_picker);
        btnSowMonths = view.findViewById(R.id.btn_sow_months_picker);
        btnPlantMonths = view.findViewById(R.id.btn_plant_months_picker);
        btnBloomMonths = view.findViewById(R.id.btn_bloom_months_picker);
        btnHarvestMonths = view.findViewById(R.id.btn_harvest_months_picker);
        btnHardinessZones = view.findViewById(R.id.btn_hardiness_zones_picker);

        btnImage.setOnClickListener(this::onImagePickClick);
        btnThumb.setOnClickListener(this::onThumbPickClick);
        btnCompanions.setOnClickListener(this::onCompanionsClick);
        btnFoes.setOnClickListener(this::onFoesClick);
        btnSowMonths.setOnClickListener(this::onSowMonthsClick);
        btnPlantMonths.setOnClickListener(this::onPlantMonthsClick);
        btnBloomMonths.setOnClickListener(this::onBloomMonthsClick);
        btnHarvestMonths.setOnClickListener(this::onHarvestMonthsClick);
        btnHardinessZones.setOnClickListener(this::onHardinessZonesClick);

        // Restores the flag and the plant after recreation; onActivityCreated then reads the plant
        // again and fills the views.
        if (savedInstanceState != null) {
            isValid = savedInstanceState.getBoolean(VALID);
            customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT);
        }

        // Created fresh with each view, so a camera path from before the view was rebuilt is not
        // kept.
        mCurrentPhotoPath = new StringBuilder();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // camera permission
            case 0: {
                // An empty grantResults array means the request was interrupted, and it is treated
                // like a denial.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Clears the previous path before a new capture so handlePhotoResult never
                    // sees two paths joined together.
                    mCurrentPhotoPath.delete(0, mCurrentPhotoPath.length());
                    // Request code 0 sends the camera result back through onActivityResult to the
                    // matching case in handlePhotoResult. A null file means no capture was
                    // started, and the path stays empty.
                    File file = ImageObtainer.dispatchTakePictureIntent(getActivity(), this, 0);
                    if (file != null) {
                        mCurrentPhotoPath.append(file.getAbsolutePath());
                    } else {
                        Toast.makeText(requireContext(), requireContext().getString(R.string.error_gallery_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.access_write_storage_image_denied), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // storage permission
            case 1: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Passes this request code (1) on to the gallery picker.
                    ImageObtainer.pickImageFromGallery(this, getActivity(), requestCode);
                } else {
                    Toast.makeText(getContext(), getString(R.string.access_read_storage_image_denied), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CUSTOM_PLANT, customPlant);
        outState.putBoolean(VALID, isValid);
    }

    @Override
    public boolean savePlant() {
        //valid by default
        isValid = true;
        // Only picker URIs are copied here. updatePhoto has already written the same strings, so
        // this repeats them, and a null URI leaves the plant's current value untouched.
        if (imageUri != null) {
            customPlant.setImage(imageUri.toString());
        }
        if (thumbUri != null) {
            customPlant.setThumbnail(thumbUri.toString());
        }
        return isValid;
    }

    /*
     * Fragment overrides
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads both images from the plant each time the page is shown, so the buttons reflect
        // the plant's current image strings.
        if (isVisibleToUser) {
            fillViews();
        }
    }

    /*
     * Class methods
     */

    private void fillViews() {
        // Skips loading when the fragment is detached, since Glide and the button views need a
        // live activity; customPlant must be non-null here.
        if (getActivity() != null && isAdded()) {
            String image = customPlant.getImage();
            // A null image or thumbnail leaves that button showing its layout default.
            if (image != null) {
                GlideApp.with(context)
                        .load(image)
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(btnImage);
            }

            String thumbnail = customPlant.getThumbnail();
            if (thumbnail != null) {
                GlideApp.with(context)
                        .load(thumbnail)
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(btnThumb);
            }
        }
    }

    private void onImagePickClick(View view) {
        // Must be set before launching, because the picker callback receives only the URI and not
        // which button asked for it.
        thumb = false;
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    private void onThumbPickClick(View view) {
        thumb = true;
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    private void pickBloomMonths() {
        // All four month pickers share one dialog class and are told apart by the second argument:
        // sow 0, plant 1, bloom 2, harvest 3, each working on the same plant.
        MonthPickerFragment.newInstance(customPlant, 2)
                .show(getChildFragmentManager(), "MonthPickerFragment");
    }

    private void onCompanionsClick(View view) {
        pickCompanions();
    }

    private void pickCompanions() {
        // Companions and foes use the same picker class, with 0 for companions and 1 for foes.
        CompanionPickerFragment.newInstance(customPlant, 0)
                .show(getChildFragmentManager(), "CompanionPickerFragment");
    }

    private void onFoesClick(View view) {
        pickFoes();
    }

    private void pickFoes() {
        CompanionPickerFragment.newInstance(customPlant, 1)
                .show(getChildFragmentManager(), "CompanionPickerFragment");
    }

    private void onSowMonthsClick(View view) {
        pickSowMonths();
    }

    private void onPlantMonthsClick(View view) {
        pickPlantMonths();
    }

    private void onBloomMonthsClick(View view) {
        pickBloomMonths();
    }

    private void onHarvestMonthsClick(View view) {
        pickHarvestMonths();
    }

    private void onHardinessZonesClick(View view) {
        pickHardinessZones();
    }

    private void onMediaPicked(Uri uri) {
        // The photo picker returns null when the user closes it without choosing, which leaves
        // everything as it was.
        if (uri != null) {
            updatePhoto(uri);
        }
    }

    private void pickHardinessZones() {
        HardinessZonePickerFragment.newInstance(customPlant)
                .show(getChildFragmentManager(), "HardinessZonePickerFragment");
    }

    private void pickHarvestMonths() {
        MonthPickerFragment.newInstance(customPlant, 3)
                .show(getChildFragmentManager(), "MonthPickerFragment");
    }

    private void handlePhotoResult(int requestCode, Intent data) {
        // Only the camera request code has a branch; any other code leaves the plant and the
        // buttons unchanged.
        switch (requestCode) {
            // camera request
            case 0: {
                // Glide loads the bare path, while the plant stores it with a file: prefix so it
                // reads as a URI string; for example, a path /x/photo.jpg is stored as
                // file:/x/photo.jpg.
                if (thumb) {
                    // Load the image and scale it to this thumbView
                    GlideApp.with(this)
                            .load(mCurrentPhotoPath.toString())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(GardroidGlideModule.getFitCenterRequestOptions())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(btnThumb);
                    //save thumbnail uri string to a plant
                    customPlant.setThumbnail("file:" + mCurrentPhotoPath.toString());
                } else {
                    // Load the image and scale it to this imageView
                    GlideApp.with(this)
                            .load(mCurrentPhotoPath.toString())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(GardroidGlideModule.getFitCenterRequestOptions())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(btnImage);
                    //save uri string to a plant
                    customPlant.setImage("file:" + mCurrentPhotoPath.toString());
                }
                break;
            }
        }
    }

    private void pickPlantMonths() {
        MonthPickerFragment.newInstance(customPlant, 1)
                .show(getChildFragmentManager(), "MonthPickerFragment");
    }

    private void pickSowMonths() {
        MonthPickerFragment.newInstance(customPlant, 0)
                .show(getChildFragmentManager(), "MonthPickerFragment");
    }

    private void setupImagePicker() {
        // The callback runs onMediaPicked with either the chosen URI or null.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onMediaPicked);
    }

    private void updatePhoto(Uri uri) {
        // Each branch keeps the URI for savePlant, shows it on its button and writes its string
        // onto the plant at once. If the fragment is detached, only the field is set and a toast
        // reports the failure.
        if (thumb) {
            // Load the image and scale it to this thumbView
            thumbUri = uri;

            // This local string shadows the imageUri field, so the thumbnail branch leaves that
            // field unchanged.
            String imageUri = thumbUri.toString();
            if (getActivity() != null && isAdded()) {
                // An empty string is skipped, leaving the plant's thumbnail as it was.
                if (!imageUri.isEmpty()) {
                    GlideApp.with(context)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(btnThumb);
                    //save thumbnail uri string to a plant
                    customPlant.setThumbnail(imageUri);
                }
            } else {
                Toast.makeText(context, getString(R.string.error_loading_image), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Load the image and scale it to this imageView
            imageUri = uri;

            String imageUriString = imageUri.toString();
            if (getActivity() != null && isAdded()) {
                if (!imageUriString.isEmpty()) {
                    // The main image is decoded as a bitmap, without the cross-fade used for the
                    // thumbnail.
                    GlideApp.with(context)
                            .asBitmap()
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                            .into(btnImage);
                    //save uri string to a plant
                    customPlant.setImage(imageUriString);
                }
            } else {
                Toast.makeText(context, getString(R.string.error_loading_image), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
