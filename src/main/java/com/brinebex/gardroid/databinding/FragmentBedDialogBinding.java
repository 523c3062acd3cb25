/*
 * Exposes the bed dialog's views as typed fields: a name input, five action buttons, a size
 * checkbox, row and column pickers with width and length labels, and four linear layouts. inflate
 * builds the tree from fragment_bed_dialog and calls bind. bind checks each required child in a
 * fixed order and throws naming the first absent one. Two children, the content layout and the
 * scroll view, are looked up but not checked, so their fields may hold null. The root object
 * itself also serves as rltBedEdit.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;

public final class FragmentBedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBedClear;

  @NonNull
  public final Button btnBedColor;

  @NonNull
  public final Button btnBedFill;

  @NonNull
  public final Button btnBedSpot;

  @NonNull
  public final Button btnBedTiles;

  @NonNull
  public final MaterialCheckBox chkBedSize;

  @NonNull
  public final TextInputEditText edtBedName;

  @NonNull
  public final LinearLayout lltBedButtons;

  /**
   * May be null: bind performs no null check for this view, so code using it must test it first.
   */
  @Nullable
  public final LinearLayout lltBedContent;

  @NonNull
  public final LinearLayout lltBedPlant;

  @NonNull
  public final LinearLayout lltBedSize;

  @NonNull
  public final NumberPicker nmbBedColumn;

  @NonNull
  public final NumberPicker nmbBedRow;

  /**
   * Same object as the root view; bind assigns it by casting the root rather than by a child
   * search.
   */
  @NonNull
  public final RelativeLayout rltBedEdit;

  /**
   * May be null for the same reason as lltBedContent; bind accepts a layout where this scroll view
   * is absent.
   */
  @Nullable
  public final ScrollView scrBed;

  @NonNull
  public final TextInputLayout tilBedName;

  @NonNull
  public final TextView txtBedLength;

  @NonNull
  public final TextView txtBedWidth;

  private FragmentBedDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBedClear,
      @NonNull Button btnBedColor, @NonNull Button btnBedFill, @NonNull Button btnBedSpot,
      @NonNull Button btnBedTiles, @NonNull MaterialCheckBox chkBedSize,
      @NonNull TextInputEditText edtBedName, @NonNull LinearLayout lltBedButtons,
      @Nullable LinearLayout lltBedContent, @NonNull LinearLayout lltBedPlant,
      @NonNull LinearLayout lltBedSize, @NonNull NumberPicker nmbBedColumn,
      @NonNull NumberPicker nmbBedRow, @NonNull RelativeLayout rltBedEdit,
      @Nullable ScrollView scrBed, @NonNull TextInputLayout tilBedName,
      @NonNull TextView txtBedLength, @NonNull TextView txtBedWidth) {
    this.rootView = rootView;
    this.btnBedClear = btnBedClear;
    this.btnBedColor = btnBedColor;
    this.btnBedFill = btnBedFill;
    this.btnBedSpot = btnBedSpot;
    this.btnBedTiles = btnBedTiles;
    this.chkBedSize = chkBedSize;
    this.edtBedName = edtBedName;
    this.lltBedButtons = lltBedButtons;
    this.lltBedContent = lltBedContent;
    this.lltBedPlant = lltBedPlant;
    this.lltBedSize = lltBedSize;
    this.nmbBedColumn = nmbBedColumn;
    this.nmbBedRow = nmbBedRow;
    this.rltBedEdit = rltBedEdit;
    this.scrBed = scrBed;
    this.tilBedName = tilBedName;
    this.txtBedLength = txtBedLength;
    this.txtBedWidth = txtBedWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, so its layout width
    // and height attributes are not applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the inflater build layout parameters for
    // that container, while attachment happens in the addView below. attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_bed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBedDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Required lookups stop at the first absent view, so only one missing id is reported even
      // when several are missing.
      id = R.id.btn_bed_clear;
      Button btnBedClear = ViewBindings.findChildViewById(rootView, id);
      if (btnBedClear == null) {
        break missingId;
      }

      id = R.id.btn_bed_color;
      Button btnBedColor = ViewBindings.findChildViewById(rootView, id);
      if (btnBedColor == null) {
        break missingId;
      }

      id = R.id.btn_bed_fill;
      Button btnBedFill = ViewBindings.findChildViewById(rootView, id);
      if (btnBedFill == null) {
        break missingId;
      }

      id = R.id.btn_bed_spot;
      Button btnBedSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnBedSpot == null) {
        break missingId;
      }

      id = R.id.btn_bed_tiles;
      Button btnBedTiles = ViewBindings.findChildViewById(rootView, id);
      if (btnBedTiles == null) {
        break missingId;
      }

      id = R.id.chk_bed_size;
      MaterialCheckBox chkBedSize = ViewBindings.findChildViewById(rootView, id);
      if (chkBedSize == null) {
        break missingId;
      }

      id = R.id.edt_bed_name;
      TextInputEditText edtBedName = ViewBindings.findChildViewById(rootView, id);
      if (edtBedName == null) {
        break missingId;
      }

      id = R.id.llt_bed_buttons;
      LinearLayout lltBedButtons = ViewBindings.findChildViewById(rootView, id);
      if (lltBedButtons == null) {
        break missingId;
      }

      // Optional view: no break follows, so a missing llt_bed_content leaves the field null. The
      // next assignment to id overwrites this value before any later failure can report it.
      id = R.id.llt_bed_content;
      LinearLayout lltBedContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llt_bed_plant;
      LinearLayout lltBedPlant = ViewBindings.findChildViewById(rootView, id);
      if (lltBedPlant == null) {
        break missingId;
      }

      id = R.id.llt_bed_size;
      LinearLayout lltBedSize = ViewBindings.findChildViewById(rootView, id);
      if (lltBedSize == null) {
        break missingId;
      }

      id = R.id.nmb_bed_column;
      NumberPicker nmbBedColumn = ViewBindings.findChildViewById(rootView, id);
      if (nmbBedColumn == null) {
        break missingId;
      }

      id = R.id.nmb_bed_row;
      NumberPicker nmbBedRow = ViewBindings.findChildViewById(rootView, id);
      if (nmbBedRow == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, never the root itself, so the
      // root is used as rltBedEdit by a cast. This cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rltBedEdit = (RelativeLayout) rootView;

      id = R.id.scr_bed;
      // Also optional and unchecked, like llt_bed_content.
      ScrollView scrBed = ViewBindings.findChildViewById(rootView, id);

      id = R.id.til_bed_name;
      TextInputLayout tilBedName = ViewBindings.findChildViewById(rootView, id);
      if (tilBedName == null) {
        break missingId;
      }

      id = R.id.txt_bed_length;
      TextView txtBedLength = ViewBindings.findChildViewById(rootView, id);
      if (txtBedLength == null) {
        break missingId;
      }

      id = R.id.txt_bed_width;
      TextView txtBedWidth = ViewBindings.findChildViewById(rootView, id);
      if (txtBedWidth == null) {
        break missingId;
      }

      // rootView and rltBedEdit receive the same object, so getRoot() and the rltBedEdit field
      // refer to one view.
      return new FragmentBedDialogBinding((RelativeLayout) rootView, btnBedClear, btnBedColor,
          btnBedFill, btnBedSpot, btnBedTiles, chkBedSize, edtBedName, lltBedButtons, lltBedContent,
          lltBedPlant, lltBedSize, nmbBedColumn, nmbBedRow, rltBedEdit, scrBed, tilBedName,
          txtBedLength, txtBedWidth);
    }
    // Reached only via a break; id names the last required lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
