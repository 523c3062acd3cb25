/*
 * Binds the plant picker layout, whose RelativeLayout root holds an app bar, an empty-state
 * layout, a progress indicator, a RecyclerView and a toolbar. Both inflate overloads funnel into
 * bind, which checks the five children in order. It wraps two of them, the progress indicator and
 * the toolbar, in their own binding objects before building the instance. Callers reach those two
 * only through the nested bindings, not as raw views.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brinebex.gardroid.R;

public final class FragmentPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablPlant;

  @NonNull
  public final LinearLayout lltPlantEmpty;

  @NonNull
  public final CircularProgressIndicatorBinding prgPicker;

  @NonNull
  public final RecyclerView rclPlants;

  /**
   * Nested binding for the toolbar, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentPickerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout ablPlant,
      @NonNull LinearLayout lltPlantEmpty, @NonNull CircularProgressIndicatorBinding prgPicker,
      @NonNull RecyclerView rclPlants, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ablPlant = ablPlant;
    this.lltPlantEmpty = lltPlantEmpty;
    this.prgPicker = prgPicker;
    this.rclPlants = rclPlants;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the root's layout parameters here; attachment happens
    // through addView afterwards.
    View root = inflater.inflate(R.layout.fragment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.abl_plant;
      AppBarLayout ablPlant = ViewBindings.findChildViewById(rootView, id);
      if (ablPlant == null) {
        break missingId;
      }

      id = R.id.llt_plant_empty;
      LinearLayout lltPlantEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltPlantEmpty == null) {
        break missingId;
      }

      id = R.id.prg_picker;
      View prgPicker = ViewBindings.findChildViewById(rootView, id);
      if (prgPicker == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method unchanged, before the remaining
      // children are checked.
      CircularProgressIndicatorBinding binding_prgPicker = CircularProgressIndicatorBinding.bind(prgPicker);

      id = R.id.rcl_plants;
      RecyclerView rclPlants = ViewBindings.findChildViewById(rootView, id);
      if (rclPlants == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View for the same reason as the progress indicator: only
      // ToolbarBinding.bind uses it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentPickerBinding((RelativeLayout) rootView, ablPlant, lltPlantEmpty,
          binding_prgPicker, rclPlants, binding_toolbar);
    }
    // Reached only after a break, so id names the first missing child. With both rcl_plants and
    // toolbar absent, the message names rcl_plants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
