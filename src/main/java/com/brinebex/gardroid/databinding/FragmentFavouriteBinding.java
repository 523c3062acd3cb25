/*
 * Binds the favourites screen. inflate builds R.layout.fragment_favourite, and bind finds a create
 * button, an empty-state container, a progress indicator and a list by id. The progress indicator
 * is not kept as a view. Its view is wrapped by CircularProgressIndicatorBinding.bind and that
 * nested binding is stored instead, so callers reach its widgets through prgFavourites. A missing
 * view ends bind with a NullPointerException naming the first absent id.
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

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final LinearLayout lltFavouriteEmpty;

  /**
   * Holds a nested binding rather than a view; that binding was built from the view found under
   * prg_favourites.
   */
  @NonNull
  public final CircularProgressIndicatorBinding prgFavourites;

  @NonNull
  public final RecyclerView rclFavourites;

  private FragmentFavouriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabCreate, @NonNull LinearLayout lltFavouriteEmpty,
      @NonNull CircularProgressIndicatorBinding prgFavourites, @NonNull RecyclerView rclFavourites) {
    this.rootView = rootView;
    this.fabCreate = fabCreate;
    this.lltFavouriteEmpty = lltFavouriteEmpty;
    this.prgFavourites = prgFavourites;
    this.rclFavourites = rclFavourites;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the parent only lends layout parameters. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fab_create;
      FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.llt_favourite_empty;
      LinearLayout lltFavouriteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltFavouriteEmpty == null) {
        break missingId;
      }

      id = R.id.prg_favourites;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View prgFavourites = ViewBindings.findChildViewById(rootView, id);
      if (prgFavourites == null) {
        break missingId;
      }
      // Runs before rcl_favourites is looked up, so the nested binding is built even when the list
      // turns out to be missing and bind then throws.
      CircularProgressIndicatorBinding binding_prgFavourites = CircularProgressIndicatorBinding.bind(prgFavourites);

      id = R.id.rcl_favourites;
      RecyclerView rclFavourites = ViewBindings.findChildViewById(rootView, id);
      if (rclFavourites == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentFavouriteBinding((CoordinatorLayout) rootView, fabCreate,
          lltFavouriteEmpty, binding_prgFavourites, rclFavourites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
