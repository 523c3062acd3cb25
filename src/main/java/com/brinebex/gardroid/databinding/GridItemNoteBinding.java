/*
 * Connects the grid_item_note layout, whose root is a MaterialCardView, to code. inflate builds
 * the views and forwards the root to bind. bind finds the image, the created-at text, the note
 * text and the divider by id, in that order, and places them in final fields. bind also accepts a
 * view already inflated from this layout, and it fails on the first id it cannot find.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brinebex.gardroid.R;

public final class GridItemNoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgNoteImage;

  @NonNull
  public final TextView txtNoteCreatedAt;

  @NonNull
  public final TextView txtNoteText;

  /**
   * The divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viwNoteDivider;

  private GridItemNoteBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgNoteImage, @NonNull TextView txtNoteCreatedAt,
      @NonNull TextView txtNoteText, @NonNull View viwNoteDivider) {
    this.rootView = rootView;
    this.imgNoteImage = imgNoteImage;
    this.txtNoteCreatedAt = txtNoteCreatedAt;
    this.txtNoteText = txtNoteText;
    this.viwNoteDivider = viwNoteDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, while attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_note_image;
      ImageView imgNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (imgNoteImage == null) {
        break missingId;
      }

      id = R.id.txt_note_created_at;
      TextView txtNoteCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteCreatedAt == null) {
        break missingId;
      }

      id = R.id.txt_note_text;
      TextView txtNoteText = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteText == null) {
        break missingId;
      }

      id = R.id.viw_note_divider;
      View viwNoteDivider = ViewBindings.findChildViewById(rootView, id);
      if (viwNoteDivider == null) {
        break missingId;
      }

      return new GridItemNoteBinding((MaterialCardView) rootView, imgNoteImage, txtNoteCreatedAt,
          txtNoteText, viwNoteDivider);
    }
    // id still holds the failed lookup. With txt_note_text missing, the two earlier views are
    // found and the message gives the resource name of R.id.txt_note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
