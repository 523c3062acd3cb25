/*
 * Gives typed access to every input, icon and switch in the fragment_create_custom_plant_spacing
 * layout, whose root is a ScrollView. The inflate overloads inflate that layout and pass its root
 * to bind. bind finds each required child by resource ID and builds an instance only when all of
 * them are present; otherwise it throws an exception naming the first ID it could not find. Each
 * reference is stored once in a final field by the private constructor, so one binding stays tied
 * to one inflated view tree, and getRoot hands back its top view.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;

/**
 * Instances come only from bind, since the constructor is private, so any binding a caller holds
 * has every field filled. Implementing ViewBinding makes getRoot the one contract other code can
 * rely on without knowing the concrete type.
 */
public final class FragmentCreateCustomPlantSpacingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the View passed to bind, cast to
   * ScrollView at construction, so a layout whose root is some other type fails with
   * ClassCastException. That happens only after every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actCustomHardiness;

  @NonNull
  public final AutoCompleteTextView actCustomSoilFertility;

  @NonNull
  public final AutoCompleteTextView actCustomSoilType;

  @NonNull
  public final AutoCompleteTextView actCustomWater;

  /**
   * The twelve TextInputEditText fields follow, one per edt_ ID, in the same alphabetical order as
   * the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final TextInputEditText edtCustomBlooming;

  @NonNull
  public final TextInputEditText edtCustomContainerDepth;

  @NonNull
  public final TextInputEditText edtCustomDays;

  @NonNull
  public final TextInputEditText edtCustomDepth;

  @NonNull
  public final TextInputEditText edtCustomDistance;

  @NonNull
  public final TextInputEditText edtCustomGermination;

  @NonNull
  public final TextInputEditText edtCustomHeight;

  @NonNull
  public final TextInputEditText edtCustomHightemperature;

  @NonNull
  public final TextInputEditText edtCustomLowtemperature;

  @NonNull
  public final TextInputEditText edtCustomNpk;

  @NonNull
  public final TextInputEditText edtCustomPh;

  @NonNull
  public final TextInputEditText edtCustomRow;

  /**
   * The thirteen ImageView fields start here. The count differs from the edit fields:
   * imgCustomFertilize has no edt_ counterpart with the same suffix, and imgCustomBloom pairs by
   * name with edtCustomBlooming only loosely.
   */
  @NonNull
  public final ImageView imgCustomBloom;

  @NonNull
  public final ImageView imgCustomContainerDepth;

  @NonNull
  public final ImageView imgCustomDays;

  @NonNull
  public final ImageView imgCustomDepth;

  @NonNull
  public final ImageView imgCustomDistance;

  @NonNull
  public final ImageView imgCustomFertilize;

  @NonNull
  public final ImageView imgCustomGermination;

  @NonNull
  public final ImageView imgCustomHeight;

  @NonNull
  public final ImageView imgCustomHightemperature;

  @NonNull
  public final ImageView imgCustomLowtemperature;

  @NonNull
  public final ImageView imgCustomNpk;

  @NonNull
  public final ImageView imgCustomPh;

  @NonNull
  public final ImageView imgCustomRow;

  /**
   * The eight MaterialSwitch fields start here. They are bound like every other view; nothing in
   * this class reads or sets their checked state.
   */
  @NonNull
  public final MaterialSwitch swcCustomAnnual;

  @NonNull
  public final MaterialSwitch swcCustomContainer;

  @NonNull
  public final MaterialSwitch swcCustomDrainage;

  @NonNull
  public final MaterialSwitch swcCustomIndoors;

  @NonNull
  public final MaterialSwitch swcCustomOutdoors;

  @NonNull
  public final MaterialSwitch swcCustomSelffertile;

  @NonNull
  public final MaterialSwitch swcCustomShelter;

  @NonNull
  public final MaterialSwitch swcCustomSunny;

  /**
   * The sixteen TextInputLayout fields close the list. Code that shows or clears a field error
   * would use these layouts rather than the edit texts.
   */
  @NonNull
  public final TextInputLayout tilBlooming;

  @NonNull
  public final TextInputLayout tilContainerDepth;

  @NonNull
  public final TextInputLayout tilCustomHardiness;

  @NonNull
  public final TextInputLayout tilCustomSoilFertility;

  @NonNull
  public final TextInputLayout tilCustomSoilType;

  @NonNull
  public final TextInputLayout tilCustomWater;

  @NonNull
  public final TextInputLayout tilDays;

  @NonNull
  public final TextInputLayout tilDepth;

  @NonNull
  public final TextInputLayout tilDistance;

  @NonNull
  public final TextInputLayout tilGermination;

  @NonNull
  public final TextInputLayout tilHeight;

  @NonNull
  public final TextInputLayout tilHightemperature;

  @NonNull
  public final TextInputLayout tilLowtemperature;

  @NonNull
  public final TextInputLayout tilNpk;

  @NonNull
  public final TextInputLayout tilPh;

  @NonNull
  public final TextInputLayout tilRow;

  /**
   * Takes fifty-five views, and many adjacent parameters share a type. Swapping two arguments of
   * the same type at the call in bind would still compile but would wire a field to the wrong
   * widget. The parameter order must match that call exactly.
   */
  private FragmentCreateCustomPlantSpacingBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actCustomHardiness,
      @NonNull AutoCompleteTextView actCustomSoilFertility,
      @NonNull AutoCompleteTextView actCustomSoilType, @NonNull AutoCompleteTextView actCustomWater,
      @NonNull TextInputEditText edtCustomBlooming, @NonNull TextInputEditText edtCustomContainerDepth,
      @NonNull TextInputEditText edtCustomDays, @NonNull TextInputEditText edtCustomDepth,
      @NonNull TextInputEditText edtCustomDistance,
      @NonNull TextInputEditText edtCustomGermination, @NonNull TextInputEditText edtCustomHeight,
      @NonNull TextInputEditText edtCustomHightemperature,
      @NonNull TextInputEditText edtCustomLowtemperature, @NonNull TextInputEditText edtCustomNpk,
      @NonNull TextInputEditText edtCustomPh, @NonNull TextInputEditText edtCustomRow,
      @NonNull ImageView imgCustomBloom, @NonNull ImageView imgCustomContainerDepth,
      @NonNull ImageView imgCustomDays, @NonNull ImageView imgCustomDepth,
      @NonNull ImageView imgCustomDistance, @NonNull ImageView imgCustomFertilize,
      @NonNull ImageView imgCustomGermination, @NonNull ImageView imgCustomHeight,
      @NonNull ImageView imgCustomHightemperature, @NonNull ImageView imgCustomLowtemperature,
      @NonNull ImageView imgCustomNpk, @NonNull ImageView imgCustomPh,
      @NonNull ImageView imgCustomRow, @NonNull MaterialSwitch swcCustomAnnual,
      @NonNull MaterialSwitch swcCustomContainer, @NonNull MaterialSwitch swcCustomDrainage,
      @NonNull MaterialSwitch swcCustomIndoors, @NonNull MaterialSwitch swcCustomOutdoors,
      @NonNull MaterialSwitch swcCustomSelffertile, @NonNull MaterialSwitch swcCustomShelter,
      @NonNull MaterialSwitch swcCustomSunny, @NonNull TextInputLayout tilBlooming,
      @NonNull TextInputLayout tilContainerDepth, @NonNull TextInputLayout tilCustomHardiness,
      @NonNull TextInputLayout tilCustomSoilFertility, @NonNull TextInputLayout tilCustomSoilType,
      @NonNull TextInputLayout tilCustomWater, @NonNull TextInputLayout tilDays,
      @NonNull TextInputLayout tilDepth, @NonNull TextInputLayout tilDistance,
      @NonNull TextInputLayout tilGermination, @NonNull TextInputLayout tilHeight,
      @NonNull TextInputLayout tilHightemperature, @NonNull TextInputLayout tilLowtemperature,
      @NonNull TextInputLayout tilNpk, @NonNull TextInputLayout tilPh,
      @NonNull TextInputLayout tilRow) {
    // Only plain assignments follow. No listener, text or state is set here, so a new binding
    // leaves the widgets exactly as the layout inflated them.
    this.rootView = rootView;
    this.actCustomHardiness = actCustomHardiness;
    this.actCustomSoilFertility = actCustomSoilFertility;
    this.actCustomSoilType = actCustomSoilType;
    this.actCustomWater = actCustomWater;
    this.edtCustomBlooming = edtCustomBlooming;
    this.edtCustomContainerDepth = edtCustomContainerDepth;
    this.edtCustomDays = edtCustomDays;
    this.edtCustomDepth = edtCustomDepth;
    this.edtCustomDistance = edtCustomDistance;
    this.edtCustomGermination = edtCustomGermination;
    this.edtCustomHeight = edtCustomHeight;
    this.edtCustomHightemperature = edtCustomHightemperature;
    this.edtCustomLowtemperature = edtCustomLowtemperature;
    this.edtCustomNpk = edtCustomNpk;
    this.edtCustomPh = edtCustomPh;
    this.edtCustomRow = edtCustomRow;
    this.imgCustomBloom = imgCustomBloom;
    this.imgCustomContainerDepth = imgCustomContainerDepth;
    this.imgCustomDays = imgCustomDays;
    this.imgCustomDepth = imgCustomDepth;
    this.imgCustomDistance = imgCustomDistance;
    this.imgCustomFertilize = imgCustomFertilize;
    this.imgCustomGermination = imgCustomGermination;
    this.imgCustomHeight = imgCustomHeight;
    this.imgCustomHightemperature = imgCustomHightemperature;
    this.imgCustomLowtemperature = imgCustomLowtemperature;
    this.imgCustomNpk = imgCustomNpk;
    this.imgCustomPh = imgCustomPh;
    this.imgCustomRow = imgCustomRow;
    this.swcCustomAnnual = swcCustomAnnual;
    this.swcCustomContainer = swcCustomContainer;
    this.swcCustomDrainage = swcCustomDrainage;
    this.swcCustomIndoors = swcCustomIndoors;
    this.swcCustomOutdoors = swcCustomOutdoors;
    this.swcCustomSelffertile = swcCustomSelffertile;
    this.swcCustomShelter = swcCustomShelter;
    this.swcCustomSunny = swcCustomSunny;
    this.tilBlooming = tilBlooming;
    this.tilContainerDepth = tilContainerDepth;
    this.tilCustomHardiness = tilCustomHardiness;
    this.tilCustomSoilFertility = tilCustomSoilFertility;
    this.tilCustomSoilType = tilCustomSoilType;
    this.tilCustomWater = tilCustomWater;
    this.tilDays = tilDays;
    this.tilDepth = tilDepth;
    this.tilDistance = tilDistance;
    this.tilGermination = tilGermination;
    this.tilHeight = tilHeight;
    this.tilHightemperature = tilHightemperature;
    this.tilLowtemperature = tilLowtemperature;
    this.tilNpk = tilNpk;
    this.tilPh = tilPh;
    this.tilRow = tilRow;
  }

  /**
   * Returns the same ScrollView on every call. It is the view a fragment would return from
   * onCreateView or add to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, as
   * LayoutInflater does for a null root. Use the three-argument form when such parameters matter.
   */
  @NonNull
  public static FragmentCreateCustomPlantSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCustomPlantSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With true, LayoutInflater would
    // return the parent rather than the inflated ScrollView, and bind would then search and cast
    // the wrong view. The parent is still passed so the root gets layout parameters generated for
    // that container.
    View root = inflater.inflate(R.layout.fragment_create_custom_plant_spacing, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if a lookup then fails, the
    // exception leaves it attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup work and the missing-view check happen in bind. These overloads only differ in
    // how the root is created and attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCustomPlantSpacingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path
    // below. Local id carries the ID of the lookup that failed.
    missingId: {
      // id is assigned before each lookup rather than after it, so when a break happens id already
      // holds the ID that was not found.
      id = R.id.act_custom_hardiness;
      // Returns null when no view under rootView has this ID. The generic return is cast to the
      // declared type on assignment, so a view with a matching ID but a different class throws
      // ClassCastException here instead of producing null.
      AutoCompleteTextView actCustomHardiness = ViewBindings.findChildViewById(rootView, id);
      if (actCustomHardiness == null) {
        break missingId;
      }

      id = R.id.act_custom_soil_fertility;
      AutoCompleteTextView actCustomSoilFertility = ViewBindings.findChildViewById(rootView, id);
      if (actCustomSoilFertility == null) {
        break missingId;
      }

      id = R.id.act_custom_soil_type;
      AutoCompleteTextView actCustomSoilType = ViewBindings.findChildViewById(rootView, id);
      if (actCustomSoilType == null) {
        break missingId;
      }

      id = R.id.act_custom_water;
      AutoCompleteTextView actCustomWater = ViewBindings.findChildViewById(rootView, id);
      if (actCustomWater == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields. That order decides which ID the
      // error reports when several are missing. Example: if both edt_custom_days and til_row are
      // absent, the break happens at edt_custom_days and only that name appears in the message.
      id = R.id.edt_custom_blooming;
      TextInputEditText edtCustomBlooming = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomBlooming == null) {
        break missingId;
      }

      id = R.id.edt_custom_container_depth;
      TextInputEditText edtCustomContainerDepth = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomContainerDepth == null) {
        break missingId;
      }

      id = R.id.edt_custom_days;
      TextInputEditText edtCustomDays = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomDays == null) {
        break missingId;
      }

      id = R.id.edt_custom_depth;
      TextInputEditText edtCustomDepth = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomDepth == null) {
        break missingId;
      }

      id = R.id.edt_custom_distance;
      TextInputEditText edtCustomDistance = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomDistance == null) {
        break missingId;
      }

      id = R.id.edt_custom_germination;
      TextInputEditText edtCustomGermination = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomGermination == null) {
        break missingId;
      }

      id = R.id.edt_custom_height;
      TextInputEditText edtCustomHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomHeight == null) {
        break missingId;
      }

      id = R.id.edt_custom_hightemperature;
      TextInputEditText edtCustomHightemperature = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomHightemperature == null) {
        break missingId;
      }

      id = R.id.edt_custom_lowtemperature;
      TextInputEditText edtCustomLowtemperature = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomLowtemperature == null) {
        break missingId;
      }

      id = R.id.edt_custom_npk;
      TextInputEditText edtCustomNpk = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomNpk == null) {
        break missingId;
      }

      id = R.id.edt_custom_ph;
      TextInputEditText edtCustomPh = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomPh == null) {
        break missingId;
      }

      id = R.id.edt_custom_row;
      TextInputEditText edtCustomRow = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomRow == null) {
        break missingId;
      }

      // The image lookups begin here. A missing icon is as fatal as a missing input, since every
      // view in this class is required.
      id = R.id.img_custom_bloom;
      ImageView imgCustomBloom = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomBloom == null) {
        break missingId;
      }

      id = R.id.img_custom_container_depth;
      ImageView imgCustomContainerDepth = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomContainerDepth == null) {
        break missingId;
      }

      id = R.id.img_custom_days;
      ImageView imgCustomDays = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomDays == null) {
        break missingId;
      }

      id = R.id.img_custom_depth;
      ImageView imgCustomDepth = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomDepth == null) {
        break missingId;
      }

      id = R.id.img_custom_distance;
      ImageView imgCustomDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomDistance == null) {
        break missingId;
      }

      id = R.id.img_custom_fertilize;
      ImageView imgCustomFertilize = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomFertilize == null) {
        break missingId;
      }

      id = R.id.img_custom_germination;
      ImageView imgCustomGermination = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomGermination == null) {
        break missingId;
      }

      id = R.id.img_custom_height;
      ImageView imgCustomHeight = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomHeight == null) {
        break missingId;
      }

      id = R.id.img_custom_hightemperature;
      ImageView imgCustomHightemperature = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomHightemperature == null) {
        break missingId;
      }

      id = R.id.img_custom_lowtemperature;
      ImageView imgCustomLowtemperature = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomLowtemperature == null) {
        break missingId;
      }

      id = R.id.img_custom_npk;
      ImageView imgCustomNpk = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomNpk == null) {
        break missingId;
      }

      id = R.id.img_custom_ph;
      ImageView imgCustomPh = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomPh == null) {
        break missingId;
      }

      id = R.id.img_custom_row;
      ImageView imgCustomRow = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomRow == null) {
        break missingId;
      }

      // Switch lookups. Adding a new required view to this class means adding a field, a
      // constructor parameter and assignment, a lookup block like this one, and an argument in the
      // matching position of the constructor call below.
      id = R.id.swc_custom_annual;
      MaterialSwitch swcCustomAnnual = ViewBindings.findChildViewById(rootView, id);
      if (swcCustomAnnual == null) {
        break missingId;
      }

      id = R.id.swc_custom_container;
      MaterialSwitch swcCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (swcCustomContainer == null) {
        break missingId;
      }

      id = R.id.swc_custom_drainage;
      MaterialSwitch swcCustomDrainage = ViewBindings.findChildViewById(rootView, id);
      if (swcCustomDrainage == null) {
        break missingId;
      }

      id = R.id.swc_custom_indoors;
      MaterialSwitch swcCustomIndoors = ViewBindings.findChildViewById(rootView, id);
      if (swcCustomIndoors == null) {
        break missingId;
      }

      id = R.id.swc_custom_outdoors;
      MaterialSwitch swcCustomOutdoors = ViewBindings.findChildViewById(rootView, id);
      if (swcCustomOutdoors == null) {
        break missingId;
      }

      id = R.id.swc_custom_selffertile;
      MaterialSwitch swcCustomSelffertile = ViewBindings.findChildViewById(rootView, id);
      if (swcCustomSelffertile == null) {
        break missingId;
      }

      id = R.id.swc_custom_shelter;
      MaterialSwitch swcCustomShelter = ViewBindings.findChildViewById(rootView, id);
      if (swcCustomShelter == null) {
        break missingId;
      }

      id = R.id.swc_custom_sunny;
      MaterialSwitch swcCustomSunny = ViewBindings.findChildViewById(rootView, id);
      if (swcCustomSunny == null) {
        break missingId;
      }

      // TextInputLayout lookups. These find the layouts themselves, not the edit texts inside
      // them, which have their own IDs and lookups above.
      id = R.id.til_blooming;
      TextInputLayout tilBlooming = ViewBindings.findChildViewById(rootView, id);
      if (tilBlooming == null) {
        break missingId;
      }

      id = R.id.til_container_depth;
      TextInputLayout tilContainerDepth = ViewBindings.findChildViewById(rootView, id);
      if (tilContainerDepth == null) {
        break missingId;
      }

      id = R.id.til_custom_hardiness;
      TextInputLayout tilCustomHardiness = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomHardiness == null) {
        break missingId;
      }

      id = R.id.til_custom_soil_fertility;
      TextInputLayout tilCustomSoilFertility = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomSoilFertility == null) {
        break missingId;
      }

      id = R.id.til_custom_soil_type;
      TextInputLayout tilCustomSoilType = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomSoilType == null) {
        break missingId;
      }

      id = R.id.til_custom_water;
      TextInputLayout tilCustomWater = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomWater == null) {
        break missingId;
      }

      id = R.id.til_days;
      TextInputLayout tilDays = ViewBindings.findChildViewById(rootView, id);
      if (tilDays == null) {
        break missingId;
      }

      id = R.id.til_depth;
      TextInputLayout tilDepth = ViewBindings.findChildViewById(rootView, id);
      if (tilDepth == null) {
        break missingId;
      }

      id = R.id.til_distance;
      TextInputLayout tilDistance = ViewBindings.findChildViewById(rootView, id);
      if (tilDistance == null) {
        break missingId;
      }

      id = R.id.til_germination;
      TextInputLayout tilGermination = ViewBindings.findChildViewById(rootView, id);
      if (tilGermination == null) {
        break missingId;
      }

      id = R.id.til_height;
      TextInputLayout tilHeight = ViewBindings.findChildViewById(rootView, id);
      if (tilHeight == null) {
        break missingId;
      }

      id = R.id.til_hightemperature;
      TextInputLayout tilHightemperature = ViewBindings.findChildViewById(rootView, id);
      if (tilHightemperature == null) {
        break missingId;
      }

      id = R.id.til_lowtemperature;
      TextInputLayout tilLowtemperature = ViewBindings.findChildViewById(rootView, id);
      if (tilLowtemperature == null) {
        break missingId;
      }

      id = R.id.til_npk;
      TextInputLayout tilNpk = ViewBindings.findChildViewById(rootView, id);
      if (tilNpk == null) {
        break missingId;
      }

      id = R.id.til_ph;
      TextInputLayout tilPh = ViewBindings.findChildViewById(rootView, id);
      if (tilPh == null) {
        break missingId;
      }

      // This is the final check. Reaching the constructor call means all fifty-four lookups
      // returned non-null views of their declared types.
      id = R.id.til_row;
      TextInputLayout tilRow = ViewBindings.findChildViewById(rootView, id);
      if (tilRow == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on rootView's own type, and it runs after all child
      // lookups. A wrong root with all the children present fails here, while one with a missing
      // child fails at the break instead.
      return new FragmentCreateCustomPlantSpacingBinding((ScrollView) rootView, actCustomHardiness,
          actCustomSoilFertility, actCustomSoilType, actCustomWater, edtCustomBlooming,
          edtCustomContainerDepth, edtCustomDays, edtCustomDepth, edtCustomDistance,
          edtCustomGermination, edtCustomHeight, edtCustomHightemperature, edtCustomLowtemperature,
          edtCustomNpk, edtCustomPh, edtCustomRow, imgCustomBloom, imgCustomContainerDepth,
          imgCustomDays, imgCustomDepth, imgCustomDistance, imgCustomFertilize, imgCustomGermination,
          imgCustomHeight, imgCustomHightemperature, imgCustomLowtemperature, imgCustomNpk,
          imgCustomPh, imgCustomRow, swcCustomAnnual, swcCustomContainer, swcCustomDrainage,
          swcCustomIndoors, swcCustomOutdoors, swcCustomSelffertile, swcCustomShelter,
          swcCustomSunny, tilBlooming, tilContainerDepth, tilCustomHardiness,
          tilCustomSoilFertility, tilCustomSoilType, tilCustomWater, tilDays, tilDepth, tilDistance,
          tilGermination, tilHeight, tilHightemperature, tilLowtemperature, tilNpk, tilPh, tilRow);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:id/name form for the message, for example a name ending in id/til_row when that
    // layout was missing. It throws Resources.NotFoundException if the ID is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller of bind or inflate ever receives a
    // partially filled binding. The message gives the resource name instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
