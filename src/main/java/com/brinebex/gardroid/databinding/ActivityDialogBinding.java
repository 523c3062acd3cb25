/*
 * Binds the activity_dialog layout. The root is a FrameLayout, and bind requires the child
 * FrameLayout with id container. The same root is also stored as fmlDialogBackground, so two
 * fields point to one view. inflate builds the tree, optionally adds it to a parent, and delegates
 * to bind, which throws if container is absent.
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

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * This field and getRoot() return the same FrameLayout, so a change made through either one
   * affects both.
   */
  @NonNull
  public final FrameLayout fmlDialogBackground;

  private ActivityDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout fmlDialogBackground) {
    this.rootView = rootView;
    this.container = container;
    this.fmlDialogBackground = fmlDialogBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the parent's layout params while returning
    // the inflated root for bind.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    // A true attachToParent requires a non-null parent. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup happens here: the root view itself is the background, so only container can be
      // reported missing.
      FrameLayout fmlDialogBackground = (FrameLayout) rootView;

      // A root that is not a FrameLayout throws ClassCastException, both here and at the cast just
      // above.
      return new ActivityDialogBinding((FrameLayout) rootView, container, fmlDialogBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
