/*
 * Binds the garden screen layout. inflate builds R.layout.fragment_garden, and bind finds a mode
 * card with its text, a floating button, a GardenView and an empty-state container by id, then
 * stores them with the RelativeLayout root. The GardenView field uses the app's own view class, so
 * the layout must declare that class under grd_view. Lookups run in field order, and the first
 * missing id is reported in a NullPointerException.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.mygarden.garden.manager.view.GardenView;

public final class FragmentGardenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView crdGardenMode;

  @NonNull
  public final FloatingActionButton fabGarden;

  @NonNull
  public final GardenView grdView;

  @NonNull
  public final LinearLayout lltGardenEmpty;

  @NonNull
  public final TextView txtGardenMode;

  private FragmentGardenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView crdGardenMode, @NonNull FloatingActionButton fabGarden,
      @NonNull GardenView grdView, @NonNull LinearLayout lltGardenEmpty,
      @NonNull TextView txtGardenMode) {
    this.rootView = rootView;
    this.crdGardenMode = crdGardenMode;
    this.fabGarden = fabGarden;
    this.grdView = grdView;
    this.lltGardenEmpty = lltGardenEmpty;
    this.txtGardenMode = txtGardenMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. It is added to only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_garden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGardenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The card is checked first and txt_garden_mode last. If only txt_garden_mode is absent, the
    // other four are found and the message names txt_garden_mode.
    missingId: {
      id = R.id.crd_garden_mode;
      MaterialCardView crdGardenMode = ViewBindings.findChildViewById(rootView, id);
      if (crdGardenMode == null) {
        break missingId;
      }

      id = R.id.fab_garden;
      FloatingActionButton fabGarden = ViewBindings.findChildViewById(rootView, id);
      if (fabGarden == null) {
        break missingId;
      }

      id = R.id.grd_view;
      // The returned view is assigned to GardenView without a prior type check. A view of another
      // class under grd_view therefore fails here with ClassCastException, not with a missing-id
      // message.
      GardenView grdView = ViewBindings.findChildViewById(rootView, id);
      if (grdView == null) {
        break missingId;
      }

      id = R.id.llt_garden_empty;
      LinearLayout lltGardenEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltGardenEmpty == null) {
        break missingId;
      }

      id = R.id.txt_garden_mode;
      TextView txtGardenMode = ViewBindings.findChildViewById(rootView, id);
      if (txtGardenMode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws, even though every child was
      // found.
      return new FragmentGardenBinding((RelativeLayout) rootView, crdGardenMode, fabGarden, grdView,
          lltGardenEmpty, txtGardenMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
