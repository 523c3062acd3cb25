/*
 * Gives typed access to the sixteen child views of the plant detail layout under its
 * ConstraintLayout root. Among them are an AdView, a SlidingUpPanelLayout, three RecyclerViews, an
 * AutoGridRecyclerView and four TextViews. inflate builds the tree and forwards it to bind, which
 * resolves every child by id in the order the fields are declared and creates the instance only
 * when none is missing. No nested bindings are involved, so every field is a plain view that can
 * be used directly once bind returns.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.view.AutoGridRecyclerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class FragmentPlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton fabPlant;

  @NonNull
  public final ImageView imgPlantInfo;

  @NonNull
  public final LinearLayout lltPlantError;

  @NonNull
  public final LinearLayout lltPlantInfo;

  /**
   * In this layout mainContent is a separate child found by R.id.main_content, not the root, so it
   * is looked up and null-checked like the others.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rclPlantCompanion;

  @NonNull
  public final RecyclerView rclPlantFoe;

  @NonNull
  public final AutoGridRecyclerView rclPlantInfo;

  @NonNull
  public final RecyclerView rclPlantMoreInfo;

  @NonNull
  public final RelativeLayout rltPlantSlidingbar;

  @NonNull
  public final SlidingUpPanelLayout supPlant;

  @NonNull
  public final TextView txtPlantBotanic;

  @NonNull
  public final TextView txtPlantCompanions;

  @NonNull
  public final TextView txtPlantError;

  @NonNull
  public final TextView txtPlantFoes;

  /**
   * Only stores the references. Every argument has already been null-checked in bind, the one
   * place in this class that calls this private constructor.
   */
  private FragmentPlantBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton fabPlant, @NonNull ImageView imgPlantInfo,
      @NonNull LinearLayout lltPlantError, @NonNull LinearLayout lltPlantInfo,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView rclPlantCompanion,
      @NonNull RecyclerView rclPlantFoe, @NonNull AutoGridRecyclerView rclPlantInfo,
      @NonNull RecyclerView rclPlantMoreInfo, @NonNull RelativeLayout rltPlantSlidingbar,
      @NonNull SlidingUpPanelLayout supPlant, @NonNull TextView txtPlantBotanic,
      @NonNull TextView txtPlantCompanions, @NonNull TextView txtPlantError,
      @NonNull TextView txtPlantFoes) {
    this.rootView = rootView;
    this.adView = adView;
    this.fabPlant = fabPlant;
    this.imgPlantInfo = imgPlantInfo;
    this.lltPlantError = lltPlantError;
    this.lltPlantInfo = lltPlantInfo;
    this.mainContent = mainContent;
    this.rclPlantCompanion = rclPlantCompanion;
    this.rclPlantFoe = rclPlantFoe;
    this.rclPlantInfo = rclPlantInfo;
    this.rclPlantMoreInfo = rclPlantMoreInfo;
    this.rltPlantSlidingbar = rltPlantSlidingbar;
    this.supPlant = supPlant;
    this.txtPlantBotanic = txtPlantBotanic;
    this.txtPlantCompanions = txtPlantCompanions;
    this.txtPlantError = txtPlantError;
    this.txtPlantFoes = txtPlantFoes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives attachToRoot false in every case. Attachment is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      // There are sixteen required lookups, and the first null ends the block at once. Later ids
      // are then never searched, and only one missing view is reported even if several are absent.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fab_plant;
      FloatingActionButton fabPlant = ViewBindings.findChildViewById(rootView, id);
      if (fabPlant == null) {
        break missingId;
      }

      id = R.id.img_plant_info;
      ImageView imgPlantInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlantInfo == null) {
        break missingId;
      }

      id = R.id.llt_plant_error;
      LinearLayout lltPlantError = ViewBindings.findChildViewById(rootView, id);
      if (lltPlantError == null) {
        break missingId;
      }

      id = R.id.llt_plant_info;
      LinearLayout lltPlantInfo = ViewBindings.findChildViewById(rootView, id);
      if (lltPlantInfo == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rcl_plant_companion;
      RecyclerView rclPlantCompanion = ViewBindings.findChildViewById(rootView, id);
      if (rclPlantCompanion == null) {
        break missingId;
      }

      id = R.id.rcl_plant_foe;
      RecyclerView rclPlantFoe = ViewBindings.findChildViewById(rootView, id);
      if (rclPlantFoe == null) {
        break missingId;
      }

      id = R.id.rcl_plant_info;
      // The found view is assigned to the AutoGridRecyclerView type. A view of another class under
      // this id fails with a ClassCastException here rather than reaching the missing-view
      // message.
      AutoGridRecyclerView rclPlantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rclPlantInfo == null) {
        break missingId;
      }

      id = R.id.rcl_plant_more_info;
      RecyclerView rclPlantMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (rclPlantMoreInfo == null) {
        break missingId;
      }

      id = R.id.rlt_plant_slidingbar;
      RelativeLayout rltPlantSlidingbar = ViewBindings.findChildViewById(rootView, id);
      if (rltPlantSlidingbar == null) {
        break missingId;
      }

      id = R.id.sup_plant;
      SlidingUpPanelLayout supPlant = ViewBindings.findChildViewById(rootView, id);
      if (supPlant == null) {
        break missingId;
      }

      id = R.id.txt_plant_botanic;
      TextView txtPlantBotanic = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantBotanic == null) {
        break missingId;
      }

      id = R.id.txt_plant_companions;
      TextView txtPlantCompanions = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantCompanions == null) {
        break missingId;
      }

      id = R.id.txt_plant_error;
      TextView txtPlantError = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantError == null) {
        break missingId;
      }

      id = R.id.txt_plant_foes;
      TextView txtPlantFoes = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantFoes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here.
      // Argument order must match the constructor's parameter list exactly: several parameters
      // share the types RecyclerView, LinearLayout and TextView, so a swap would still compile.
      return new FragmentPlantBinding((ConstraintLayout) rootView, adView, fabPlant, imgPlantInfo,
          lltPlantError, lltPlantInfo, mainContent, rclPlantCompanion, rclPlantFoe, rclPlantInfo,
          rclPlantMoreInfo, rltPlantSlidingbar, supPlant, txtPlantBotanic, txtPlantCompanions,
          txtPlantError, txtPlantFoes);
    }
    // For example, if rcl_plant_foe is the first absent view, id still holds R.id.rcl_plant_foe
    // and the message ends with its full resource name in the form package:id/rcl_plant_foe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
