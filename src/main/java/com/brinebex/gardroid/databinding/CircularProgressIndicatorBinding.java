/*
 * View binding for a layout whose root is a CircularProgressIndicator and which binds no child
 * views. Both inflate variants go through the three-argument one, which inflates the layout and
 * hands the root to bind, the only place that constructs the binding.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;

public final class CircularProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final CircularProgressIndicator rootView;

  private CircularProgressIndicatorBinding(@NonNull CircularProgressIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircularProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout params are still built from parent; attaching,
    // when asked, is done next through addView.
    View root = inflater.inflate(R.layout.circular_progress_indicator, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularProgressIndicatorBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is only an annotation and callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a CircularProgressIndicator.
    return new CircularProgressIndicatorBinding((CircularProgressIndicator) rootView);
  }
}
