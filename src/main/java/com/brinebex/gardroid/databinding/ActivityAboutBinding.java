/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree, attaches it to a
 * parent only when asked, and passes the root to bind. bind looks up the RecyclerView and the
 * toolbar view by id, wraps the toolbar in a ToolbarBinding, and returns a binding whose getRoot
 * is the RelativeLayout root. If a required view is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclAbout;

  /**
   * Nested binding for the toolbar subtree, so its own children are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rclAbout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rclAbout = rclAbout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but the inflater is told not to
    // attach. With attach set, the inflater would return the parent rather than the new root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rcl_about;
      RecyclerView rclAbout = ViewBindings.findChildViewById(rootView, id);
      if (rclAbout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then handed to ToolbarBinding.bind, which
      // produces the nested binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((RelativeLayout) rootView, rclAbout, binding_toolbar);
    }
    // id still holds the lookup that failed. For example, if rcl_about is absent, the message
    // names rcl_about and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
