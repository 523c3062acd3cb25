/*
 * Binds the edit-my-plant layout to typed fields. Both inflate overloads build the view tree from
 * R.layout.fragment_edit_my_plant and hand its root to bind. bind looks up three text fields,
 * their three input layouts and two switches by id, then passes them to the private constructor.
 * Callers reach the widgets through the public final fields and reach the root through getRoot.
 * Once built, the object holds fixed references and is never refreshed, so it always reflects the
 * view tree it was bound to.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;

public final class FragmentEditMyPlantBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails with ClassCastException and no instance is created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edtEditMyPlantDays;

  @NonNull
  public final TextInputEditText edtEditMyPlantName;

  @NonNull
  public final TextInputEditText edtEditMyPlantVariety;

  @NonNull
  public final MaterialSwitch swtEditMyPlantHarvested;

  @NonNull
  public final MaterialSwitch swtEditMyPlantTransplanted;

  @NonNull
  public final TextInputLayout tilEditMyPlantDays;

  @NonNull
  public final TextInputLayout tilEditMyPlantName;

  @NonNull
  public final TextInputLayout tilEditMyPlantVariety;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentEditMyPlantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtEditMyPlantDays, @NonNull TextInputEditText edtEditMyPlantName,
      @NonNull TextInputEditText edtEditMyPlantVariety,
      @NonNull MaterialSwitch swtEditMyPlantHarvested,
      @NonNull MaterialSwitch swtEditMyPlantTransplanted, @NonNull TextInputLayout tilEditMyPlantDays,
      @NonNull TextInputLayout tilEditMyPlantName, @NonNull TextInputLayout tilEditMyPlantVariety) {
    this.rootView = rootView;
    this.edtEditMyPlantDays = edtEditMyPlantDays;
    this.edtEditMyPlantName = edtEditMyPlantName;
    this.edtEditMyPlantVariety = edtEditMyPlantVariety;
    this.swtEditMyPlantHarvested = swtEditMyPlantHarvested;
    this.swtEditMyPlantTransplanted = swtEditMyPlantTransplanted;
    this.tilEditMyPlantDays = tilEditMyPlantDays;
    this.tilEditMyPlantName = tilEditMyPlantName;
    this.tilEditMyPlantVariety = tilEditMyPlantVariety;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMyPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMyPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so a non-null parent still supplies layout
    // parameters during inflation even when the view is not added.
    View root = inflater.inflate(R.layout.fragment_edit_my_plant, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMyPlantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in field order, so the id reported is the first missing one. If days is present
    // but both name and variety are absent, id holds edt_edit_my_plant_name when the block is
    // left, and that name appears in the message.
    missingId: {
      id = R.id.edt_edit_my_plant_days;
      TextInputEditText edtEditMyPlantDays = ViewBindings.findChildViewById(rootView, id);
      if (edtEditMyPlantDays == null) {
        break missingId;
      }

      id = R.id.edt_edit_my_plant_name;
      TextInputEditText edtEditMyPlantName = ViewBindings.findChildViewById(rootView, id);
      if (edtEditMyPlantName == null) {
        break missingId;
      }

      id = R.id.edt_edit_my_plant_variety;
      TextInputEditText edtEditMyPlantVariety = ViewBindings.findChildViewById(rootView, id);
      if (edtEditMyPlantVariety == null) {
        break missingId;
      }

      id = R.id.swt_edit_my_plant_harvested;
      MaterialSwitch swtEditMyPlantHarvested = ViewBindings.findChildViewById(rootView, id);
      if (swtEditMyPlantHarvested == null) {
        break missingId;
      }

      id = R.id.swt_edit_my_plant_transplanted;
      MaterialSwitch swtEditMyPlantTransplanted = ViewBindings.findChildViewById(rootView, id);
      if (swtEditMyPlantTransplanted == null) {
        break missingId;
      }

      id = R.id.til_edit_my_plant_days;
      TextInputLayout tilEditMyPlantDays = ViewBindings.findChildViewById(rootView, id);
      if (tilEditMyPlantDays == null) {
        break missingId;
      }

      id = R.id.til_edit_my_plant_name;
      TextInputLayout tilEditMyPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tilEditMyPlantName == null) {
        break missingId;
      }

      id = R.id.til_edit_my_plant_variety;
      TextInputLayout tilEditMyPlantVariety = ViewBindings.findChildViewById(rootView, id);
      if (tilEditMyPlantVariety == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentEditMyPlantBinding((ConstraintLayout) rootView, edtEditMyPlantDays,
          edtEditMyPlantName, edtEditMyPlantVariety, swtEditMyPlantHarvested,
          swtEditMyPlantTransplanted, tilEditMyPlantDays, tilEditMyPlantName, tilEditMyPlantVariety);
    }
    // id still holds the value set just before the failed lookup, so the resource name turned into
    // text here is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
