/*
 * Binds an inflated list_item_companion row, a MaterialCardView holding an image and a name text,
 * to typed fields. inflate creates the card and passes it to bind. bind looks up the image, then
 * the name, and either builds the binding or throws naming the id that was not found.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brinebex.gardroid.R;

public final class ListItemCompanionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgCompanionImage;

  @NonNull
  public final TextView txtCompanionName;

  private ListItemCompanionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgCompanionImage, @NonNull TextView txtCompanionName) {
    this.rootView = rootView;
    this.imgCompanionImage = imgCompanionImage;
    this.txtCompanionName = txtCompanionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself, which the cast in bind requires; a
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompanionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the lookup that
      // failed.
      id = R.id.img_companion_image;
      ImageView imgCompanionImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanionImage == null) {
        break missingId;
      }

      id = R.id.txt_companion_name;
      TextView txtCompanionName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanionName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type causes a ClassCastException here.
      return new ListItemCompanionBinding((MaterialCardView) rootView, imgCompanionImage,
          txtCompanionName);
    }
    // Example: a card lacking txt_companion_name leaves id at R.id.txt_companion_name, and
    // getResourceName gives its full package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
