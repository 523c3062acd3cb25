/*
 * Gives typed access to the picture, the on/off switch and the two text views of an inflated
 * list_item_alert row whose root is a RelativeLayout. inflate creates the row and hands it to
 * bind. bind checks the children by id in field order and either constructs the binding or throws
 * a NullPointerException naming the first absent id. All fields are final and set only through the
 * private constructor, so a caller gets either a complete binding or an exception.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.brinebex.gardroid.R;

public final class ListItemAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAlertPicture;

  @NonNull
  public final MaterialSwitch swcAlertActive;

  @NonNull
  public final TextView txtAlertTitle;

  @NonNull
  public final TextView txtAlertWhen;

  private ListItemAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAlertPicture, @NonNull MaterialSwitch swcAlertActive,
      @NonNull TextView txtAlertTitle, @NonNull TextView txtAlertWhen) {
    this.rootView = rootView;
    this.imgAlertPicture = imgAlertPicture;
    this.swcAlertActive = swcAlertActive;
    this.txtAlertTitle = txtAlertTitle;
    this.txtAlertWhen = txtAlertWhen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unparented row: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row rather than the parent, which is what
    // bind expects; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.list_item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_alert_picture;
      ImageView imgAlertPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertPicture == null) {
        break missingId;
      }

      id = R.id.swc_alert_active;
      // The lookup result is assigned to MaterialSwitch, so a view with this id of another class
      // fails here with a ClassCastException rather than with the missing-view message.
      MaterialSwitch swcAlertActive = ViewBindings.findChildViewById(rootView, id);
      if (swcAlertActive == null) {
        break missingId;
      }

      id = R.id.txt_alert_title;
      TextView txtAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTitle == null) {
        break missingId;
      }

      id = R.id.txt_alert_when;
      TextView txtAlertWhen = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertWhen == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw once all four
      // children have been found.
      return new ListItemAlertBinding((RelativeLayout) rootView, imgAlertPicture, swcAlertActive,
          txtAlertTitle, txtAlertWhen);
    }
    // Reached only by a break, so id names the failed lookup: for example, with the picture and
    // switch present but txt_alert_title absent, the message names txt_alert_title and
    // txt_alert_when is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
