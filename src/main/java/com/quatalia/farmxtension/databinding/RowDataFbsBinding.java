/*
 * Wraps the row_data_fbs layout, a LinearLayout root with an ImageView and two TextViews, in a
 * binding with typed final fields. inflate creates the tree and calls bind. bind finds the three
 * children by ID in order and constructs the binding only if none is null.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout#row_data_fbs}
 */
public final class RowDataFbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFoto;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtValue;

  private RowDataFbsBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivFoto,
      @NonNull final TextView txtLabel, @NonNull final TextView txtValue) {
    this.rootView = rootView;
    this.ivFoto = ivFoto;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDataFbsBinding bind(@NonNull final View rootView) {
    // After the labeled block, id names the first child not found. For example, with iv_foto
    // present and txt_label missing, id stays R.id.txt_label and txt_value is never searched.
    int id;
    missingId: {
      id = R.id.iv_foto;
      final ImageView ivFoto = rootView.findViewById(R.id.iv_foto);
      if (ivFoto != null) {
        id = R.id.txt_label;
        final TextView txtLabel = rootView.findViewById(R.id.txt_label);
        if (txtLabel != null) {
          id = R.id.txt_value;
          final TextView txtValue = rootView.findViewById(R.id.txt_value);
          if (txtValue != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new RowDataFbsBinding((LinearLayout) rootView, ivFoto, txtLabel, txtValue);
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowDataFbsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDataFbsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters. Attachment, if asked
    // for, is a separate addView that requires a non-null parent.
    final View root = inflater.inflate(R.layout.row_data_fbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
