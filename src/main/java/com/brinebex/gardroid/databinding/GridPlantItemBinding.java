/*
 * Binds the grid_plant_item layout, whose root is a MaterialCardView. inflate creates the views
 * and passes the root to bind, which looks up the image and the info text by id and keeps them in
 * final fields. The root is exposed twice, through getRoot and crdPlantInfo, and both refer to the
 * same object.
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

public final class GridPlantItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView crdPlantInfo;

  @NonNull
  public final ImageView imgGridImage;

  @NonNull
  public final TextView txtGridInfo;

  private GridPlantItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView crdPlantInfo, @NonNull ImageView imgGridImage,
      @NonNull TextView txtGridInfo) {
    this.rootView = rootView;
    this.crdPlantInfo = crdPlantInfo;
    this.imgGridImage = imgGridImage;
    this.txtGridInfo = txtGridInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPlantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPlantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters. If attachToParent is true, the addView call below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.grid_plant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPlantItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is no lookup here because the root itself is the card. Casting first means a root of
      // another type fails with a ClassCastException before any id is searched.
      MaterialCardView crdPlantInfo = (MaterialCardView) rootView;

      id = R.id.img_grid_image;
      ImageView imgGridImage = ViewBindings.findChildViewById(rootView, id);
      if (imgGridImage == null) {
        break missingId;
      }

      id = R.id.txt_grid_info;
      TextView txtGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtGridInfo == null) {
        break missingId;
      }

      return new GridPlantItemBinding((MaterialCardView) rootView, crdPlantInfo, imgGridImage,
          txtGridInfo);
    }
    // This is reached only through a break, with id naming the image or text view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
