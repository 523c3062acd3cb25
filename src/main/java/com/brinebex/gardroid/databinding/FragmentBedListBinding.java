/*
 * Gives typed access to the bed list screen's views: a create button, an empty-state layout, the
 * bed list, and a progress indicator held through its own binding. inflate builds the tree from
 * fragment_bed_list and passes it to bind. bind resolves each child in order and throws for the
 * first missing one. The nested binding is created inside bind before the holder is constructed.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinebex.gardroid.R;

public final class FragmentBedListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final LinearLayout lltBedEmpty;

  /**
   * Holds a binding object for the progress indicator's layout, not a view; its views are reached
   * through that binding.
   */
  @NonNull
  public final CircularProgressIndicatorBinding prgBeds;

  @NonNull
  public final RecyclerView rclBeds;

  private FragmentBedListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabCreate, @NonNull LinearLayout lltBedEmpty,
      @NonNull CircularProgressIndicatorBinding prgBeds, @NonNull RecyclerView rclBeds) {
    this.rootView = rootView;
    this.fabCreate = fabCreate;
    this.lltBedEmpty = lltBedEmpty;
    this.prgBeds = prgBeds;
    this.rclBeds = rclBeds;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBedListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.fab_create;
      FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.llt_bed_empty;
      LinearLayout lltBedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltBedEmpty == null) {
        break missingId;
      }

      id = R.id.prg_beds;
      // Fetched as a plain View, since only its presence is checked here before it is handed to
      // the nested bind.
      View prgBeds = ViewBindings.findChildViewById(rootView, id);
      if (prgBeds == null) {
        break missingId;
      }
      // Binding the progress layout happens before rcl_beds is looked up, so this step runs even
      // when rcl_beds is later found missing.
      CircularProgressIndicatorBinding binding_prgBeds = CircularProgressIndicatorBinding.bind(prgBeds);

      id = R.id.rcl_beds;
      RecyclerView rclBeds = ViewBindings.findChildViewById(rootView, id);
      if (rclBeds == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child has been resolved.
      return new FragmentBedListBinding((CoordinatorLayout) rootView, fabCreate, lltBedEmpty,
          binding_prgBeds, rclBeds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
