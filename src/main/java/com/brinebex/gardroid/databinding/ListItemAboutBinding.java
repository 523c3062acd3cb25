/*
 * Wraps an inflated list_item_about row so callers reach its icon and its two text views through
 * typed fields instead of repeated id lookups. Both inflate overloads build the row and pass it to
 * bind. bind looks up each required child in a fixed order, then either returns a new binding or
 * throws with the name of the first id it could not find. The private constructor sets every field
 * once, so a binding does not change after bind returns.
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

public final class ListItemAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ictAboutIcon;

  @NonNull
  public final TextView txtAboutInfo;

  @NonNull
  public final TextView txtAboutTitle;

  private ListItemAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ictAboutIcon,
      @NonNull TextView txtAboutInfo, @NonNull TextView txtAboutTitle) {
    this.rootView = rootView;
    this.ictAboutIcon = ictAboutIcon;
    this.txtAboutInfo = txtAboutInfo;
    this.txtAboutTitle = txtAboutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new row itself rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done separately
    // on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ict_about_icon;
      ImageView ictAboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ictAboutIcon == null) {
        break missingId;
      }

      id = R.id.txt_about_info;
      TextView txtAboutInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutInfo == null) {
        break missingId;
      }

      id = R.id.txt_about_title;
      TextView txtAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three children were found.
      return new ListItemAboutBinding((ConstraintLayout) rootView, ictAboutIcon, txtAboutInfo,
          txtAboutTitle);
    }
    // Example: if the icon and info views are found but txt_about_title is not, id still holds
    // R.id.txt_about_title here, and getResourceName turns it into a readable package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
