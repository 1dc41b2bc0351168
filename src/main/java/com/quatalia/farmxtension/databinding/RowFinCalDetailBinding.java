/*
 * Wraps the row_fin_cal_detail layout, a LinearLayout root with two TextViews, in a binding with
 * final typed fields. Both inflate overloads delegate to bind. bind looks up the two children in
 * order and builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout#row_fin_cal_detail}
 */
public final class RowFinCalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTotal;

  private RowFinCalDetailBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView tvDescription, @NonNull final TextView tvTotal) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFinCalDetailBinding bind(@NonNull final View rootView) {
    // Holds the last ID attempted. If tvDescription is missing, control leaves the block with id
    // set to it, and tvTotal is never searched.
    int id;
    missingId: {
      id = R.id.tvDescription;
      final TextView tvDescription = rootView.findViewById(R.id.tvDescription);
      if (tvDescription != null) {
        id = R.id.tvTotal;
        final TextView tvTotal = rootView.findViewById(R.id.tvTotal);
        if (tvTotal != null) {
          // The cast throws ClassCastException when the root is not a LinearLayout.
          return new RowFinCalDetailBinding((LinearLayout) rootView, tvDescription, tvTotal);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowFinCalDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFinCalDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the separate addView requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.row_fin_cal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
