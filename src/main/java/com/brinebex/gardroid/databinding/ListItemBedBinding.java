/*
 * Exposes the name text, plants text and colour view of an inflated list_item_bed row under a
 * ConstraintLayout root. inflate produces the row and delegates to bind, which resolves the three
 * children in declaration order and stops at the first one missing. A missing child becomes a
 * NullPointerException carrying the resource name of its id; otherwise the private constructor
 * stores the views in final fields.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class ListItemBedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtBedName;

  @NonNull
  public final TextView txtBedPlants;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viwBedColor;

  private ListItemBedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtBedName,
      @NonNull TextView txtBedPlants, @NonNull View viwBedColor) {
    this.rootView = rootView;
    this.txtBedName = txtBedName;
    this.txtBedPlants = txtBedPlants;
    this.viwBedColor = viwBedColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself; the optional addView below then attaches
    // it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several children are missing the
      // message reports the earliest of them.
      id = R.id.txt_bed_name;
      TextView txtBedName = ViewBindings.findChildViewById(rootView, id);
      if (txtBedName == null) {
        break missingId;
      }

      id = R.id.txt_bed_plants;
      TextView txtBedPlants = ViewBindings.findChildViewById(rootView, id);
      if (txtBedPlants == null) {
        break missingId;
      }

      id = R.id.viw_bed_color;
      View viwBedColor = ViewBindings.findChildViewById(rootView, id);
      if (viwBedColor == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw after all children are found.
      return new ListItemBedBinding((ConstraintLayout) rootView, txtBedName, txtBedPlants,
          viwBedColor);
    }
    // For example, a row lacking only viw_bed_color gets past both text lookups, and id then holds
    // R.id.viw_bed_color when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
