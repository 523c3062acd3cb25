/*
 * Binds the gardens list screen. inflate builds R.layout.fragment_gardens, and bind collects a
 * create button, an empty-state container, a progress indicator and a list. The progress indicator
 * is wrapped in its own CircularProgressIndicatorBinding. It has the same shape as the favourites
 * binding, including the shared fab_create id, but reads the gardens layout and its own ids for
 * the other views. The first id not found is reported by name in a NullPointerException.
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

public final class FragmentGardensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final LinearLayout lltGardenEmpty;

  /**
   * A nested binding around the progress view, not the view itself; callers reach the indicator
   * through this object.
   */
  @NonNull
  public final CircularProgressIndicatorBinding prgGardens;

  @NonNull
  public final RecyclerView rclGardens;

  private FragmentGardensBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabCreate, @NonNull LinearLayout lltGardenEmpty,
      @NonNull CircularProgressIndicatorBinding prgGardens, @NonNull RecyclerView rclGardens) {
    this.rootView = rootView;
    this.fabCreate = fabCreate;
    this.lltGardenEmpty = lltGardenEmpty;
    this.prgGardens = prgGardens;
    this.rclGardens = rclGardens;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGardensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGardensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attachment, if asked for, happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gardens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGardensBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fab_create;
      FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.llt_garden_empty;
      LinearLayout lltGardenEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltGardenEmpty == null) {
        break missingId;
      }

      id = R.id.prg_gardens;
      // Kept as a plain View, since only CircularProgressIndicatorBinding.bind needs its concrete
      // type.
      View prgGardens = ViewBindings.findChildViewById(rootView, id);
      if (prgGardens == null) {
        break missingId;
      }
      // Done straight after the lookup and before rcl_gardens is checked, so this nested binding
      // exists even on the path where bind later throws.
      CircularProgressIndicatorBinding binding_prgGardens = CircularProgressIndicatorBinding.bind(prgGardens);

      id = R.id.rcl_gardens;
      RecyclerView rclGardens = ViewBindings.findChildViewById(rootView, id);
      if (rclGardens == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentGardensBinding((CoordinatorLayout) rootView, fabCreate, lltGardenEmpty,
          binding_prgGardens, rclGardens);
    }
    // id holds the value of the failed lookup. For example, if only rcl_gardens is absent, the
    // three earlier checks pass and the message names rcl_gardens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
