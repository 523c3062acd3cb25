/*
 * Binds the garden_view_fab layout. inflate creates the views from the layout resource, and bind
 * finds two MaterialCardViews and two FloatingActionButtons under the root by id, storing them in
 * final fields of a new instance. Lookups stop at the first id that is not found, and that id's
 * resource name goes into a NullPointerException. The root is cast to ConstraintLayout only after
 * all four children are found, so a root of another type fails there with a ClassCastException.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinebex.gardroid.R;

public final class GardenViewFabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView crdCreateExisting;

  @NonNull
  public final MaterialCardView crdCreateNew;

  @NonNull
  public final FloatingActionButton fabCreateExisting;

  @NonNull
  public final FloatingActionButton fabCreateNew;

  private GardenViewFabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView crdCreateExisting, @NonNull MaterialCardView crdCreateNew,
      @NonNull FloatingActionButton fabCreateExisting,
      @NonNull FloatingActionButton fabCreateNew) {
    this.rootView = rootView;
    this.crdCreateExisting = crdCreateExisting;
    this.crdCreateNew = crdCreateNew;
    this.fabCreateExisting = fabCreateExisting;
    this.fabCreateNew = fabCreateNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenViewFabBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenViewFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added to parent on the next lines
    // instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.garden_view_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenViewFabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id behind. For example, if
    // crd_create_new is absent, the exception carries the resource name of R.id.crd_create_new,
    // and the two FloatingActionButton lookups never run.
    missingId: {
      id = R.id.crd_create_existing;
      MaterialCardView crdCreateExisting = ViewBindings.findChildViewById(rootView, id);
      if (crdCreateExisting == null) {
        break missingId;
      }

      id = R.id.crd_create_new;
      MaterialCardView crdCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (crdCreateNew == null) {
        break missingId;
      }

      id = R.id.fab_create_existing;
      FloatingActionButton fabCreateExisting = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateExisting == null) {
        break missingId;
      }

      id = R.id.fab_create_new;
      FloatingActionButton fabCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateNew == null) {
        break missingId;
      }

      return new GardenViewFabBinding((ConstraintLayout) rootView, crdCreateExisting, crdCreateNew,
          fabCreateExisting, fabCreateNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
