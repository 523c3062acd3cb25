/*
 * Binds the notes-list layout, a CoordinatorLayout root holding a floating button, an empty-state
 * layout, a progress indicator and a RecyclerView. inflate creates the view tree and passes it to
 * bind, which resolves each child by id in a fixed order and builds the instance only when all are
 * found. The progress indicator is wrapped in its own CircularProgressIndicatorBinding, so callers
 * reach it through that nested object.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinebex.gardroid.R;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final LinearLayout lltNoteEmpty;

  /**
   * Refers to the same object as the root, not to a separate child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final CircularProgressIndicatorBinding prgNotes;

  @NonNull
  public final RecyclerView rclNotes;

  private FragmentNotesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabCreate, @NonNull LinearLayout lltNoteEmpty,
      @NonNull CoordinatorLayout mainContent, @NonNull CircularProgressIndicatorBinding prgNotes,
      @NonNull RecyclerView rclNotes) {
    this.rootView = rootView;
    this.fabCreate = fabCreate;
    this.lltNoteEmpty = lltNoteEmpty;
    this.mainContent = mainContent;
    this.prgNotes = prgNotes;
    this.rclNotes = rclNotes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, the inflater never attaches the root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.fab_create;
      FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.llt_note_empty;
      LinearLayout lltNoteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltNoteEmpty == null) {
        break missingId;
      }

      // The root view itself fills this role, so no id lookup or null check is made and
      // mainContent is the same object as rootView.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.prg_notes;
      // Looked up as a plain View because it is handed to the nested binding's bind instead of
      // being stored directly. A null result stops the method before that call.
      View prgNotes = ViewBindings.findChildViewById(rootView, id);
      if (prgNotes == null) {
        break missingId;
      }
      CircularProgressIndicatorBinding binding_prgNotes = CircularProgressIndicatorBinding.bind(prgNotes);

      id = R.id.rcl_notes;
      RecyclerView rclNotes = ViewBindings.findChildViewById(rootView, id);
      if (rclNotes == null) {
        break missingId;
      }

      return new FragmentNotesBinding((CoordinatorLayout) rootView, fabCreate, lltNoteEmpty,
          mainContent, binding_prgNotes, rclNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
