/*
 * Binds a drop-down list row whose whole layout is one CheckedTextView, which is exposed both as
 * the root and as text1. inflate builds the row from layout_drop_list and hands it to bind, which
 * only checks for null and casts.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinebex.gardroid.R;

public final class LayoutDropListBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private LayoutDropListBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent below rather than by the inflater, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_drop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropListBinding bind(@NonNull View rootView) {
    // The annotation does not block null at run time, so this check fails early with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; a root that is not a CheckedTextView makes this cast throw
    // ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new LayoutDropListBinding((CheckedTextView) rootView, text1);
  }
}
