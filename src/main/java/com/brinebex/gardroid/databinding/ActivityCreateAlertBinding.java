/*
 * Binds the activity_create_alert layout to a CoordinatorLayout root, a FloatingActionButton and a
 * nested ToolbarBinding. inflate creates the views and defers to bind, which looks up fab first
 * and then toolbar. It throws naming the first id it cannot find, so a binding is never built with
 * a missing field.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinebex.gardroid.R;

public final class ActivityCreateAlertBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCreateAlertBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    // toolbar is a nested binding, so the toolbar's own children are reached through it rather
    // than through fields here.
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params yet
    // returns the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_create_alert, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only after fab was found, so a layout missing both views reports fab.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new ActivityCreateAlertBinding((CoordinatorLayout) rootView, fab, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
