/*
 * Binds one swipeable plant row from the list_item_plant layout: a SwipeRevealLayout root holding
 * two image buttons, a picture, an inner ConstraintLayout container and four text views. inflate
 * creates the tree and passes its root to bind, which checks the eight children by id in field
 * order and throws on the first one missing, naming it. The root is exposed twice, through getRoot
 * and as srlPlant, both the same object. plantItemContainer, unlike the picker row's field of that
 * name, is a separate child found by lookup.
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
import com.brinebex.gardroid.view.SwipeRevealLayout;

public final class ListItemPlantBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton btnPlantFavourite;

  @NonNull
  public final ImageButton btnPlantPlant;

  @NonNull
  public final ImageView imgPlantPicture;

  @NonNull
  public final ConstraintLayout plantItemContainer;

  /**
   * Same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final SwipeRevealLayout srlPlant;

  @NonNull
  public final TextView txtPlantArea;

  @NonNull
  public final TextView txtPlantDays;

  @NonNull
  public final TextView txtPlantName;

  @NonNull
  public final TextView txtPlantSeason;

  private ListItemPlantBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton btnPlantFavourite, @NonNull ImageButton btnPlantPlant,
      @NonNull ImageView imgPlantPicture, @NonNull ConstraintLayout plantItemContainer,
      @NonNull SwipeRevealLayout srlPlant, @NonNull TextView txtPlantArea,
      @NonNull TextView txtPlantDays, @NonNull TextView txtPlantName,
      @NonNull TextView txtPlantSeason) {
    this.rootView = rootView;
    this.btnPlantFavourite = btnPlantFavourite;
    this.btnPlantPlant = btnPlantPlant;
    this.imgPlantPicture = imgPlantPicture;
    this.plantItemContainer = plantItemContainer;
    this.srlPlant = srlPlant;
    this.txtPlantArea = txtPlantArea;
    this.txtPlantDays = txtPlantDays;
    this.txtPlantName = txtPlantName;
    this.txtPlantSeason = txtPlantSeason;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding to it happens below, so bind sees the
    // SwipeRevealLayout root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_plant_favourite;
      ImageButton btnPlantFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnPlantFavourite == null) {
        break missingId;
      }

      id = R.id.btn_plant_plant;
      ImageButton btnPlantPlant = ViewBindings.findChildViewById(rootView, id);
      if (btnPlantPlant == null) {
        break missingId;
      }

      id = R.id.img_plant_picture;
      ImageView imgPlantPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPlantPicture == null) {
        break missingId;
      }

      // Found by id under the root, so this container must be a descendant of the swipe root, not
      // the root itself.
      id = R.id.plant_item_container;
      ConstraintLayout plantItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (plantItemContainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root of another type throws ClassCastException at
      // this cast.
      SwipeRevealLayout srlPlant = (SwipeRevealLayout) rootView;

      id = R.id.txt_plant_area;
      TextView txtPlantArea = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantArea == null) {
        break missingId;
      }

      id = R.id.txt_plant_days;
      TextView txtPlantDays = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantDays == null) {
        break missingId;
      }

      id = R.id.txt_plant_name;
      TextView txtPlantName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantName == null) {
        break missingId;
      }

      id = R.id.txt_plant_season;
      TextView txtPlantSeason = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantSeason == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every @NonNull field holds
      // a real view.
      return new ListItemPlantBinding((SwipeRevealLayout) rootView, btnPlantFavourite,
          btnPlantPlant, imgPlantPicture, plantItemContainer, srlPlant, txtPlantArea, txtPlantDays,
          txtPlantName, txtPlantSeason);
    }
    // id still holds the last lookup attempted; for example with txt_plant_days absent, the area
    // view was found, the days lookup broke out, and the message names txt_plant_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
