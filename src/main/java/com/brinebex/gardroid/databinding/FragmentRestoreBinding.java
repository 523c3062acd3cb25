/*
 * Connects the fragment_restore layout to code. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up the pick button and the RecyclerView by id
 * and keeps them in final fields. The root must be a LinearLayout, and a missing child view stops
 * construction with an exception.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class FragmentRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestorePick;

  @NonNull
  public final RecyclerView rclRestore;

  private FragmentRestoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnRestorePick,
      @NonNull RecyclerView rclRestore) {
    this.rootView = rootView;
    this.btnRestorePick = btnRestorePick;
    this.rclRestore = rclRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and a literal false for attaching.
    // Attaching happens on the next line, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the block with the id that was not found.
    // With the button present and rcl_restore absent, the message names rcl_restore.
    missingId: {
      id = R.id.btn_restore_pick;
      Button btnRestorePick = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePick == null) {
        break missingId;
      }

      id = R.id.rcl_restore;
      RecyclerView rclRestore = ViewBindings.findChildViewById(rootView, id);
      if (rclRestore == null) {
        break missingId;
      }

      return new FragmentRestoreBinding((LinearLayout) rootView, btnRestorePick, rclRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
