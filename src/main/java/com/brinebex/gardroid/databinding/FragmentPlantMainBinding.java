/*
 * Binds a FrameLayout-rooted layout with two FrameLayout children, one always required and one
 * that may be absent. inflate passes the tree to bind, which accepts a null fgmPlantDetail but
 * throws when fgm_plant_list is missing.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class FragmentPlantMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the inflated layout lacks fgm_plant_detail, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout fgmPlantDetail;

  @NonNull
  public final FrameLayout fgmPlantList;

  private FragmentPlantMainBinding(@NonNull FrameLayout rootView,
      @Nullable FrameLayout fgmPlantDetail, @NonNull FrameLayout fgmPlantList) {
    this.rootView = rootView;
    this.fgmPlantDetail = fgmPlantDetail;
    this.fgmPlantList = fgmPlantList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plant_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantMainBinding bind(@NonNull View rootView) {
    // The detail pane is optional; only the list pane is required.
    int id;
    missingId: {
      // Searched without assigning id and with no null check, so its absence never triggers the
      // error and never appears in the message.
      FrameLayout fgmPlantDetail = ViewBindings.findChildViewById(rootView, R.id.fgm_plant_detail);

      id = R.id.fgm_plant_list;
      FrameLayout fgmPlantList = ViewBindings.findChildViewById(rootView, id);
      if (fgmPlantList == null) {
        break missingId;
      }

      return new FragmentPlantMainBinding((FrameLayout) rootView, fgmPlantDetail, fgmPlantList);
    }
    // Only reachable when fgm_plant_list is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
