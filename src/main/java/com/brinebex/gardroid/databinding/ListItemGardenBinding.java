/*
 * Binds an inflated list_item_garden row, a LinearLayout holding one name text view, to typed
 * fields. inflate builds the row and hands it to bind. bind looks up the single child and returns
 * a binding, or throws a NullPointerException naming txt_garden_name when the child is absent.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class ListItemGardenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGardenName;

  private ListItemGardenBinding(@NonNull LinearLayout rootView, @NonNull TextView txtGardenName) {
    this.rootView = rootView;
    this.txtGardenName = txtGardenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGardenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a row with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the LinearLayout itself; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_garden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGardenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.txt_garden_name;
      // With only one child, a break here always leaves id as R.id.txt_garden_name.
      TextView txtGardenName = ViewBindings.findChildViewById(rootView, id);
      if (txtGardenName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ListItemGardenBinding((LinearLayout) rootView, txtGardenName);
    }
    // getResourceName converts the numeric id into its package:id/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
