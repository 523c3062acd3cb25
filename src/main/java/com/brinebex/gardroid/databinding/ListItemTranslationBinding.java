/*
 * Binds one entry of the list_item_translation layout to two text views, one for a language and
 * one for its translators. inflate creates the tree and hands its root to bind, which looks up the
 * language view and then the translators view by id. The first missing view aborts bind with a
 * NullPointerException carrying its resource name; otherwise the root is cast to ConstraintLayout
 * and both views are stored in final fields.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class ListItemTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTranslationLanguage;

  @NonNull
  public final TextView txtTranslationTranslators;

  private ListItemTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTranslationLanguage, @NonNull TextView txtTranslationTranslators) {
    this.rootView = rootView;
    this.txtTranslationLanguage = txtTranslationLanguage;
    this.txtTranslationTranslators = txtTranslationTranslators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards so bind always receives the layout's
    // root, not the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.list_item_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTranslationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Order matters only for the error: when both views are missing, the message names this
      // first id.
      id = R.id.txt_translation_language;
      TextView txtTranslationLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslationLanguage == null) {
        break missingId;
      }

      id = R.id.txt_translation_translators;
      TextView txtTranslationTranslators = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslationTranslators == null) {
        break missingId;
      }

      return new ListItemTranslationBinding((ConstraintLayout) rootView, txtTranslationLanguage,
          txtTranslationTranslators);
    }
    // Converts the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
