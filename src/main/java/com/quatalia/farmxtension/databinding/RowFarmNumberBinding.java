/*
 * Wraps the row_farm_number layout, whose RelativeLayout root holds a Button. bind requires the
 * Button by ID and reuses the root itself as layCategory, so two of the three stored references
 * point to the same view. The inflate overloads build the tree and delegate to bind.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout#row_farm_number}
 */
public final class RowFarmNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFarmNr;

  /**
   * Same object as getRoot, since bind assigns the cast root here instead of looking up an ID.
   */
  @NonNull
  public final RelativeLayout layCategory;

  private RowFarmNumberBinding(@NonNull final RelativeLayout rootView,
      @NonNull final Button btnFarmNr, @NonNull final RelativeLayout layCategory) {
    this.rootView = rootView;
    this.btnFarmNr = btnFarmNr;
    this.layCategory = layCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFarmNumberBinding bind(@NonNull final View rootView) {
    // The Button is checked before the root is cast, so a missing button throws
    // NullPointerException even if the root type is also wrong.
    final Button btnFarmNr = rootView.findViewById(R.id.btnFarmNr);
    if (btnFarmNr == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.btnFarmNr);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final RelativeLayout layCategory = (RelativeLayout) rootView;

    return new RowFarmNumberBinding((RelativeLayout) rootView, btnFarmNr, layCategory);
  }

  @NonNull
  public static RowFarmNumberBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFarmNumberBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens separately and needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.row_farm_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
