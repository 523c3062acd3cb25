/*
 * Holds typed references to the backup screen's views: a browse button, a name field inside its
 * text-input layout, and a path label. Either inflate overload builds the view tree from the
 * fragment_backup layout and passes it to bind. bind looks up every required child and fails fast
 * if one is absent. Only after all are found does it construct the holder through the private
 * constructor.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;

public final class FragmentBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackupBrowse;

  @NonNull
  public final TextInputEditText edtBackuoName;

  @NonNull
  public final TextInputLayout tilBedName;

  @NonNull
  public final TextView txtBackupPath;

  private FragmentBackupBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackupBrowse,
      @NonNull TextInputEditText edtBackuoName, @NonNull TextInputLayout tilBedName,
      @NonNull TextView txtBackupPath) {
    this.rootView = rootView;
    this.btnBackupBrowse = btnBackupBrowse;
    this.edtBackuoName = edtBackuoName;
    this.tilBedName = tilBedName;
    this.txtBackupPath = txtBackupPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to derive the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for that container. Attaching
    // is left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_backup_browse;
      Button btnBackupBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupBrowse == null) {
        break missingId;
      }

      id = R.id.edt_backuo_name;
      TextInputEditText edtBackuoName = ViewBindings.findChildViewById(rootView, id);
      if (edtBackuoName == null) {
        break missingId;
      }

      id = R.id.til_bed_name;
      TextInputLayout tilBedName = ViewBindings.findChildViewById(rootView, id);
      if (tilBedName == null) {
        break missingId;
      }

      id = R.id.txt_backup_path;
      TextView txtBackupPath = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupPath == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found; a root of another type
      // throws ClassCastException.
      return new FragmentBackupBinding((LinearLayout) rootView, btnBackupBrowse, edtBackuoName,
          tilBedName, txtBackupPath);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
