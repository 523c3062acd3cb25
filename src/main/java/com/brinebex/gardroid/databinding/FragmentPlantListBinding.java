/*
 * Binds the plant list layout, a RelativeLayout root with an empty-state LinearLayout, a progress
 * indicator and a RecyclerView. Either inflate overload hands the new tree to bind. bind finds the
 * three children in order and wraps the progress indicator in a CircularProgressIndicatorBinding
 * before creating the instance.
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

import com.brinebex.gardroid.R;

public final class FragmentPlantListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lltPlantEmpty;

  /**
   * Held as a nested binding, so the indicator is reached through it rather than as a single View.
   */
  @NonNull
  public final CircularProgressIndicatorBinding prgPlant;

  @NonNull
  public final RecyclerView rclPlants;

  private FragmentPlantListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lltPlantEmpty, @NonNull CircularProgressIndicatorBinding prgPlant,
      @NonNull RecyclerView rclPlants) {
    this.rootView = rootView;
    this.lltPlantEmpty = lltPlantEmpty;
    this.prgPlant = prgPlant;
    this.rclPlants = rclPlants;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself rather than the
    // parent, and bind can then cast that root.
    View root = inflater.inflate(R.layout.fragment_plant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantListBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.llt_plant_empty;
      LinearLayout lltPlantEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltPlantEmpty == null) {
        break missingId;
      }

      id = R.id.prg_plant;
      // Looked up as a View, and its null check runs before the nested bind, so that call never
      // receives null.
      View prgPlant = ViewBindings.findChildViewById(rootView, id);
      if (prgPlant == null) {
        break missingId;
      }
      CircularProgressIndicatorBinding binding_prgPlant = CircularProgressIndicatorBinding.bind(prgPlant);

      id = R.id.rcl_plants;
      RecyclerView rclPlants = ViewBindings.findChildViewById(rootView, id);
      if (rclPlants == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws a ClassCastException
      // instead of the missing-view error.
      return new FragmentPlantListBinding((RelativeLayout) rootView, lltPlantEmpty,
          binding_prgPlant, rclPlants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
