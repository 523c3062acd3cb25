/*
 * Binds the bed bottom sheet's views, a menu list and a bed label, to typed fields. inflate
 * creates the view tree from fragment_bed_bottom_sheet and passes it to bind. bind finds both
 * children, throws on the first one absent, and otherwise builds the holder. The constructor is
 * private, so no instance exists with a null field.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class FragmentBedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rclMenu;

  @NonNull
  public final TextView txtMenuBed;

  private FragmentBedBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rclMenu, @NonNull TextView txtMenuBed) {
    this.rootView = rootView;
    this.rclMenu = rclMenu;
    this.txtMenuBed = txtMenuBed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so the parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_bed_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBedBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in this order, so if both children are absent the message names rcl_menu.
      id = R.id.rcl_menu;
      RecyclerView rclMenu = ViewBindings.findChildViewById(rootView, id);
      if (rclMenu == null) {
        break missingId;
      }

      id = R.id.txt_menu_bed;
      TextView txtMenuBed = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuBed == null) {
        break missingId;
      }

      return new FragmentBedBottomSheetBinding((ConstraintLayout) rootView, rclMenu, txtMenuBed);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
