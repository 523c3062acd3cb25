/*
 * Binds one row of the list_item_plant_archive layout to typed fields for its image and three text
 * views. inflate produces the view tree and hands the root to bind, and bind can also be called on
 * a view inflated elsewhere. bind looks up the four children in a fixed order, stops at the first
 * absent one and throws with its resource name, so either every field is set or no instance
 * exists.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class ListItemPlantArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArchiveImage;

  @NonNull
  public final TextView txtArchiveBed;

  @NonNull
  public final TextView txtArchiveName;

  @NonNull
  public final TextView txtArchiveVariety;

  private ListItemPlantArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArchiveImage, @NonNull TextView txtArchiveBed,
      @NonNull TextView txtArchiveName, @NonNull TextView txtArchiveVariety) {
    this.rootView = rootView;
    this.imgArchiveImage = imgArchiveImage;
    this.txtArchiveBed = txtArchiveBed;
    this.txtArchiveName = txtArchiveName;
    this.txtArchiveVariety = txtArchiveVariety;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlantArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlantArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.list_item_plant_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlantArchiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step records its id before searching, so after a break id names exactly the view that
    // was missing.
    missingId: {
      id = R.id.img_archive_image;
      ImageView imgArchiveImage = ViewBindings.findChildViewById(rootView, id);
      if (imgArchiveImage == null) {
        break missingId;
      }

      id = R.id.txt_archive_bed;
      TextView txtArchiveBed = ViewBindings.findChildViewById(rootView, id);
      if (txtArchiveBed == null) {
        break missingId;
      }

      id = R.id.txt_archive_name;
      TextView txtArchiveName = ViewBindings.findChildViewById(rootView, id);
      if (txtArchiveName == null) {
        break missingId;
      }

      id = R.id.txt_archive_variety;
      TextView txtArchiveVariety = ViewBindings.findChildViewById(rootView, id);
      if (txtArchiveVariety == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ListItemPlantArchiveBinding((ConstraintLayout) rootView, imgArchiveImage,
          txtArchiveBed, txtArchiveName, txtArchiveVariety);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
