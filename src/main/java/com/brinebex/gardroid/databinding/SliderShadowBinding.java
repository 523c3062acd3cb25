/*
 * Wraps the slider_shadow layout, whose root is a plain View with no bound children; inflate
 * builds it, and bind just stores it for getRoot to return.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinebex.gardroid.R;

public final class SliderShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SliderShadowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps this layout's root as the returned view.
    View root = inflater.inflate(R.layout.slider_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderShadowBinding bind(@NonNull View rootView) {
    // Null is the only input rejected; any View type is accepted because the root is stored
    // without a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SliderShadowBinding(rootView);
  }
}
