/*
 * Holds typed references for the category screen: a tab strip, a ViewPager2 pager and a
 * coordinator layout, all under a FrameLayout root. Either inflate overload builds the tree from
 * fragment_category and passes it to bind. bind looks up the three children in order and throws
 * naming the first absent one. The private constructor runs only after all three are found.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinebex.gardroid.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested CoordinatorLayout child, distinct from the FrameLayout root returned by getRoot().
   */
  @NonNull
  public final CoordinatorLayout linesCoordinator;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final ViewPager2 vpgCategory;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout linesCoordinator, @NonNull TabLayout tabCategory,
      @NonNull ViewPager2 vpgCategory) {
    this.rootView = rootView;
    this.linesCoordinator = linesCoordinator;
    this.tabCategory = tabCategory;
    this.vpgCategory = vpgCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // The explicit addView takes the place of the inflater's own attach, so a true flag with a
    // null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // The check order is coordinator, tabs, pager; when more than one is absent, the earliest in
      // this order is reported.
      id = R.id.lines_coordinator;
      CoordinatorLayout linesCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (linesCoordinator == null) {
        break missingId;
      }

      id = R.id.tab_category;
      TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.vpg_category;
      ViewPager2 vpgCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpgCategory == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((FrameLayout) rootView, linesCoordinator, tabCategory,
          vpgCategory);
    }
    // The resource name lookup gives the full package-qualified id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
