/*
 * Binds the menu_switch layout, a RelativeLayout root holding a single MaterialSwitch. inflate
 * creates the tree and passes its root to bind. With only one child to check, bind tests it
 * directly instead of using a labeled block, throwing with the switch's resource name when it is
 * absent.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.brinebex.gardroid.R;

public final class MenuSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialSwitch swcMenu;

  private MenuSwitchBinding(@NonNull RelativeLayout rootView, @NonNull MaterialSwitch swcMenu) {
    this.rootView = rootView;
    this.swcMenu = swcMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so bind gets the RelativeLayout root; attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.menu_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSwitchBinding bind(@NonNull View rootView) {
    // Declared before the check but assigned only on the failure path.
    String missingId;
    int id = R.id.swc_menu;
    MaterialSwitch swcMenu = ViewBindings.findChildViewById(rootView, id);
    if (swcMenu == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a RelativeLayout throws ClassCastException here even when the switch
    // exists.
    return new MenuSwitchBinding((RelativeLayout) rootView, swcMenu);
  }
}
