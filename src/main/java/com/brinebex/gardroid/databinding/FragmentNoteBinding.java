/*
 * Holds typed references to the views of the note layout, whose root is a ScrollView. A caller
 * either inflates the layout through one of the inflate overloads or hands an already inflated
 * root to bind. Both paths end in bind, which finds five required children by id and only then
 * calls the private constructor, so a built instance never holds a null view. The instance keeps
 * no other state, and getRoot returns the same root that was passed to bind.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNoteDate;

  @NonNull
  public final ImageButton btnNoteDeleteImage;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final TextInputLayout tilNoteText;

  private FragmentNoteBinding(@NonNull ScrollView rootView, @NonNull Button btnNoteDate,
      @NonNull ImageButton btnNoteDeleteImage, @NonNull TextInputEditText edtNote,
      @NonNull ImageView imgNote, @NonNull TextInputLayout tilNoteText) {
    this.rootView = rootView;
    this.btnNoteDate = btnNoteDate;
    this.btnNoteDeleteImage = btnNoteDeleteImage;
    this.edtNote = edtNote;
    this.imgNote = imgNote;
    this.tilNoteText = tilNoteText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. Attaching is done afterwards by addView, so when attachToParent is true parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_note_date;
      Button btnNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteDate == null) {
        break missingId;
      }

      id = R.id.btn_note_delete_image;
      ImageButton btnNoteDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteDeleteImage == null) {
        break missingId;
      }

      id = R.id.edt_note;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.img_note;
      ImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.til_note_text;
      TextInputLayout tilNoteText = ViewBindings.findChildViewById(rootView, id);
      if (tilNoteText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type fails here with a
      // ClassCastException rather than with the missing-view error.
      return new FragmentNoteBinding((ScrollView) rootView, btnNoteDate, btnNoteDeleteImage,
          edtNote, imgNote, tilNoteText);
    }
    // id still holds the last id tried, so the message names the first absent view in lookup
    // order. For example, when both edt_note and img_note are absent it ends with
    // com.brinebex.gardroid:id/edt_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
