/*
 * Exposes the button, image, name text and status text of an inflated list_item_favourite row
 * under a ConstraintLayout root. Either inflate overload creates the row and delegates to bind.
 * bind resolves the four children in field order, leaving the labelled block at the first lookup
 * that returns null. The result is either a binding whose final fields are all non-null or a
 * NullPointerException naming the missing id.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class ListItemFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageButton, so a view with this id of another class fails at the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final ImageButton btnFavouritePlant;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final TextView txtFavourite;

  @NonNull
  public final TextView txtFavouriteStatus;

  private ListItemFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFavouritePlant, @NonNull ImageView imgFavourite,
      @NonNull TextView txtFavourite, @NonNull TextView txtFavouriteStatus) {
    this.rootView = rootView;
    this.btnFavouritePlant = btnFavouritePlant;
    this.imgFavourite = imgFavourite;
    this.txtFavourite = txtFavourite;
    this.txtFavouriteStatus = txtFavouriteStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent; nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row, not the parent, because attachToRoot is false; attaching happens
    // only through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavouriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_favourite_plant;
      // The button is checked first, so a row missing both the button and a text view reports the
      // button.
      ImageButton btnFavouritePlant = ViewBindings.findChildViewById(rootView, id);
      if (btnFavouritePlant == null) {
        break missingId;
      }

      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.txt_favourite;
      TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavourite == null) {
        break missingId;
      }

      id = R.id.txt_favourite_status;
      TextView txtFavouriteStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFavouriteStatus == null) {
        break missingId;
      }

      // Once all four children are found, this cast still throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ListItemFavouriteBinding((ConstraintLayout) rootView, btnFavouritePlant,
          imgFavourite, txtFavourite, txtFavouriteStatus);
    }
    // Example: with btn_favourite_plant and img_favourite present but txt_favourite absent, the
    // block exits at the third check, and the message names txt_favourite while
    // txt_favourite_status is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
