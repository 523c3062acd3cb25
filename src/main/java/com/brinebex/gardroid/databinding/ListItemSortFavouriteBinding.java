/*
 * Binds one entry of the list_item_sort_favourite layout, giving typed access to an order icon and
 * a name label. inflate builds the tree and passes its root to bind, and bind can also wrap a view
 * already inflated, as long as its root is a ConstraintLayout containing both ids. Lookups run
 * icon first, then name, and the first missing one aborts with an exception naming it, so no
 * half-filled binding is returned.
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

public final class ListItemSortFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSortFavouriteOrder;

  @NonNull
  public final TextView txtSortFavouriteName;

  private ListItemSortFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSortFavouriteOrder, @NonNull TextView txtSortFavouriteName) {
    this.rootView = rootView;
    this.imgSortFavouriteOrder = imgSortFavouriteOrder;
    this.txtSortFavouriteName = txtSortFavouriteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSortFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSortFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which bind requires; attaching is
    // done afterwards only on request.
    View root = inflater.inflate(R.layout.list_item_sort_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSortFavouriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.img_sort_favourite_order;
      ImageView imgSortFavouriteOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgSortFavouriteOrder == null) {
        break missingId;
      }

      id = R.id.txt_sort_favourite_name;
      TextView txtSortFavouriteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSortFavouriteName == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new ListItemSortFavouriteBinding((ConstraintLayout) rootView, imgSortFavouriteOrder,
          txtSortFavouriteName);
    }
    // id is the lookup that failed, for example txt_sort_favourite_name when only the icon was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
