/*
 * Wraps one row of the list_item_picker_botanic layout, holding typed references to its picture
 * and two text views so a caller can fill the row without repeated lookups. Instances come only
 * from the static factories: inflate builds the view tree and passes its root to bind, and bind
 * can also wrap a view that is already inflated. bind resolves each child by id in a fixed order
 * and throws on the first one it cannot find. The root and plantItemContainer are the same
 * ConstraintLayout object.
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

public final class ListItemPickerBotanicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlantPicture;

  @NonNull
  public final ConstraintLayout plantItemContainer;

  @NonNull
  public final TextView txtPlantBotanic;

  @NonNull
  public final TextView txtPlantName;

  private ListItemPickerBotanicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlantPicture, @NonNull ConstraintLayout plantItemContainer,
      @NonNull TextView txtPlantBotanic, @NonNull TextView txtPlantName) {
    this.rootView = rootView;
    this.imgPlantPicture = imgPlantPicture;
    this.plantItemContainer = plantItemContainer;
    this.txtPlantBotanic = txtPlantBotanic;
    this.txtPlantName = txtPlantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPickerBotanicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPickerBotanicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's own root,
    // which bind needs; asking the inflater to attach would return the parent instead. A non-null
    // parent still supplies layout params, and adding happens afterwards, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_picker_botanic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPickerBotanicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.img_plant_picture;
      ImageView imgPlantPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPlantPicture == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so a root of any other type fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout plantItemContainer = (ConstraintLayout) rootView;

      id = R.id.txt_plant_botanic;
      TextView txtPlantBotanic = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantBotanic == null) {
        break missingId;
      }

      id = R.id.txt_plant_name;
      TextView txtPlantName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantName == null) {
        break missingId;
      }

      return new ListItemPickerBotanicBinding((ConstraintLayout) rootView, imgPlantPicture,
          plantItemContainer, txtPlantBotanic, txtPlantName);
    }
    // Reached only by a break, with id still set to the failed lookup; for example a missing
    // txt_plant_botanic yields a message naming that resource, and the image found earlier is
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
