/*
 * Binds one navigation_item entry, a LinearLayout root with an icon and a title, into typed
 * fields. inflate builds the tree and passes the root to bind; bind finds the icon, then the
 * title, by id and throws naming the first one missing. Only after both are found is the root cast
 * to LinearLayout and wrapped.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class NavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNavigationImage;

  @NonNull
  public final TextView txtNavigationTitle;

  private NavigationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNavigationImage, @NonNull TextView txtNavigationTitle) {
    this.rootView = rootView;
    this.imgNavigationImage = imgNavigationImage;
    this.txtNavigationTitle = txtNavigationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns this layout's root; the parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // If the icon is missing the title is never searched, so supplying one missing id can reveal
      // the next.
      id = R.id.img_navigation_image;
      ImageView imgNavigationImage = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationImage == null) {
        break missingId;
      }

      id = R.id.txt_navigation_title;
      TextView txtNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNavigationTitle == null) {
        break missingId;
      }

      return new NavigationItemBinding((LinearLayout) rootView, imgNavigationImage,
          txtNavigationTitle);
    }
    // id holds whichever lookup failed, for example txt_navigation_title when the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
