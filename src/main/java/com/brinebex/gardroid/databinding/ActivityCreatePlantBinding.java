/*
 * Binds the activity_create_plant layout: the app bar, the toolbar, next, previous and save
 * buttons, two plain views and a ViewPager2 under a ConstraintLayout root. inflate builds the
 * tree, optionally attaches it to a parent, and calls bind. bind searches the eight ids in a fixed
 * order and stops at the first missing one. That id goes into a NullPointerException, so a binding
 * exists only when every field was found.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brinebex.gardroid.R;

public final class ActivityCreatePlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This button and the next two are the three fields named btn_create_custom_*. Their ids are
   * checked in the order next, prev, save.
   */
  @NonNull
  public final Button btnCreateCustomNext;

  @NonNull
  public final Button btnCreateCustomPrev;

  @NonNull
  public final Button btnCreateCustomSave;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * view and view2 are typed only as View, so callers must cast them to use anything beyond the
   * base View API.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 vpgCreate;

  private ActivityCreatePlantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCreateCustomNext,
      @NonNull Button btnCreateCustomPrev, @NonNull Button btnCreateCustomSave,
      @NonNull MaterialToolbar toolbar, @NonNull View view, @NonNull View view2,
      @NonNull ViewPager2 vpgCreate) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreateCustomNext = btnCreateCustomNext;
    this.btnCreateCustomPrev = btnCreateCustomPrev;
    this.btnCreateCustomSave = btnCreateCustomSave;
    this.toolbar = toolbar;
    this.view = view;
    this.view2 = view2;
    this.vpgCreate = vpgCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached, so the call returns
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_create_plant, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePlantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step first records an id, then looks it up. After a break, id holds exactly the view
      // that was not found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_create_custom_next;
      Button btnCreateCustomNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCustomNext == null) {
        break missingId;
      }

      // Example: if btn_create_custom_prev is absent, the block exits here, the remaining five ids
      // are never searched, and the exception names btn_create_custom_prev.
      id = R.id.btn_create_custom_prev;
      Button btnCreateCustomPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCustomPrev == null) {
        break missingId;
      }

      id = R.id.btn_create_custom_save;
      Button btnCreateCustomSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCustomSave == null) {
        break missingId;
      }

      // Unlike the toolbar fields in the other bindings, this one is a MaterialToolbar view, not a
      // nested ToolbarBinding.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vpg_create;
      ViewPager2 vpgCreate = ViewBindings.findChildViewById(rootView, id);
      if (vpgCreate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCreatePlantBinding((ConstraintLayout) rootView, appBarLayout,
          btnCreateCustomNext, btnCreateCustomPrev, btnCreateCustomSave, toolbar, view, view2,
          vpgCreate);
    }
    // Reached only through a break, so the message always names a single missing id, the first one
    // found absent in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
