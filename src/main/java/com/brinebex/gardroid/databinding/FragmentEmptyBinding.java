/*
 * Binds the empty-state layout. inflate builds R.layout.fragment_empty and passes its root to
 * bind, which finds an icon and an info text by id. It wraps them, with the RelativeLayout root,
 * in an object whose fields never change. A missing view stops binding with a NullPointerException
 * naming that view's id.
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

import com.brinebex.gardroid.R;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmptyIcon;

  @NonNull
  public final TextView txtEmptyInfo;

  private FragmentEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmptyIcon,
      @NonNull TextView txtEmptyInfo) {
    this.rootView = rootView;
    this.imgEmptyIcon = imgEmptyIcon;
    this.txtEmptyInfo = txtEmptyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attachment happens below, so a null parent
    // is allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The icon is checked before the text, so if both are missing the message names
    // img_empty_icon.
    missingId: {
      id = R.id.img_empty_icon;
      ImageView imgEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyIcon == null) {
        break missingId;
      }

      id = R.id.txt_empty_info;
      TextView txtEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentEmptyBinding((RelativeLayout) rootView, imgEmptyIcon, txtEmptyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
