/*
 * Binds the garden-plant dialog layout, a LinearLayout holding a TabLayout and a ViewPager, so
 * code can reach both through fields after inflate or bind. The binding only finds the two views
 * and does not connect the tabs to the pager. A missing view ends bind with a NullPointerException
 * naming its id.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brinebex.gardroid.R;

public final class FragmentGardenPlantDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabGardenPlant;

  @NonNull
  public final ViewPager vpgGardenPlant;

  private FragmentGardenPlantDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabGardenPlant, @NonNull ViewPager vpgGardenPlant) {
    this.rootView = rootView;
    this.tabGardenPlant = tabGardenPlant;
    this.vpgGardenPlant = vpgGardenPlant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGardenPlantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGardenPlantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflation, so a non-null parent still sets layout parameters even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_garden_plant_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGardenPlantDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The tab row is looked up first, so if both views are missing the message names
    // tab_garden_plant.
    missingId: {
      id = R.id.tab_garden_plant;
      TabLayout tabGardenPlant = ViewBindings.findChildViewById(rootView, id);
      if (tabGardenPlant == null) {
        break missingId;
      }

      id = R.id.vpg_garden_plant;
      ViewPager vpgGardenPlant = ViewBindings.findChildViewById(rootView, id);
      if (vpgGardenPlant == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentGardenPlantDialogBinding((LinearLayout) rootView, tabGardenPlant,
          vpgGardenPlant);
    }
    // Resolves the numeric id back to its package:type/name form for the message. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
