/*
 * Holds typed references to the root ConstraintLayout of the time_picker_preference layout and to
 * its TimePicker child. Both inflate overloads build the view tree and hand it to bind, which
 * looks up the child by id and either returns a binding or throws NullPointerException naming the
 * missing id.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class TimePickerPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimePicker tmpPreference;

  private TimePickerPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimePicker tmpPreference) {
    this.rootView = rootView;
    this.tmpPreference = tmpPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and the view is added afterwards only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.time_picker_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the required child view was not found.
    missingId: {
      id = R.id.tmp_preference;
      TimePicker tmpPreference = ViewBindings.findChildViewById(rootView, id);
      if (tmpPreference == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new TimePickerPreferenceBinding((ConstraintLayout) rootView, tmpPreference);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
