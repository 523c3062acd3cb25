/*
 * Wraps the sort-favourites layout, whose root view is itself a RecyclerView, so getRoot and the
 * list field hand back the same object. Both inflate overloads create the view and then pass it to
 * bind, which checks it and builds the holder; bind can also wrap a view that was inflated
 * elsewhere.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brinebex.gardroid.R;

public final class FragmentSortFavouritesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentSortFavouritesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the addView below does any attaching, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_sort_favourites, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortFavouritesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a RecyclerView, this cast throws ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentSortFavouritesBinding((RecyclerView) rootView, list);
  }
}
