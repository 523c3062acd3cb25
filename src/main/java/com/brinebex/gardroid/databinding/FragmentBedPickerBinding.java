/*
 * Binds the bed picker's two views, an empty-state layout and the picker list, to fields. inflate
 * creates the tree from fragment_bed_picker and passes it to bind. bind requires both children and
 * throws a NullPointerException naming the first one absent. Only a successful bind reaches the
 * private constructor, so both fields are non-null.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class FragmentBedPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lltBedEmpty;

  @NonNull
  public final RecyclerView rclBedPicker;

  private FragmentBedPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lltBedEmpty, @NonNull RecyclerView rclBedPicker) {
    this.rootView = rootView;
    this.lltBedEmpty = lltBedEmpty;
    this.rclBedPicker = rclBedPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBedPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBedPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only shapes layout parameters, and attaching
    // is done by addView when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_bed_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBedPickerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.llt_bed_empty;
      LinearLayout lltBedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltBedEmpty == null) {
        break missingId;
      }

      id = R.id.rcl_bed_picker;
      RecyclerView rclBedPicker = ViewBindings.findChildViewById(rootView, id);
      if (rclBedPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentBedPickerBinding((RelativeLayout) rootView, lltBedEmpty, rclBedPicker);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
