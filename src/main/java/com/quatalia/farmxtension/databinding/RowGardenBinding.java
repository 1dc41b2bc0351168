/*
 * Binds the views of the row_garden layout to typed fields under a LinearLayout root. inflate
 * creates the row and passes it to bind. bind finds each child by id in declaration order and
 * builds the binding only once all nine lookups succeed. The root LinearLayout is used twice, as
 * rootView and as btnIcs, so both names refer to one object. The first id that is not found stops
 * the scan and is reported by resource name in a NullPointerException.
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
 * Holds references to the views of the row_garden layout.
 */
public final class RowGardenBinding implements ViewBinding {
  /**
   * Same object as btnIcs, so getRoot and btnIcs return the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind takes the root itself, so anything set on btnIcs, such as a listener
   * or a background, applies to the row root.
   */
  @NonNull
  public final LinearLayout btnIcs;

  @NonNull
  public final ImageView imgArrowIcs;

  @NonNull
  public final LinearLayout imgIcs;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView txtCommodity;

  @NonNull
  public final TextView txtGardenNr;

  @NonNull
  public final TextView txtLandOwnership;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtStatus;

  private RowGardenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnIcs,
      @NonNull ImageView imgArrowIcs, @NonNull LinearLayout imgIcs, @NonNull ImageView ivDelete,
      @NonNull TextView tvCommodity, @NonNull TextView tvSize, @NonNull TextView txtCommodity,
      @NonNull TextView txtGardenNr, @NonNull TextView txtLandOwnership, @NonNull TextView txtSize,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnIcs = btnIcs;
    this.imgArrowIcs = imgArrowIcs;
    this.imgIcs = imgIcs;
    this.ivDelete = ivDelete;
    this.tvCommodity = tvCommodity;
    this.tvSize = tvSize;
    this.txtCommodity = txtCommodity;
    this.txtGardenNr = txtGardenNr;
    this.txtLandOwnership = txtLandOwnership;
    this.txtSize = txtSize;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static RowGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the row root rather than the parent; bind
    // needs that root, both for the cast to LinearLayout and for the lookups.
    View root = inflater.inflate(R.layout.row_garden, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGardenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id set to the failed lookup. For
    // example, if iv_delete is absent, img_arrow_ics and img_ics resolve first, then id holds
    // R.id.iv_delete and that name is reported.
    missingId: {
      // The root view itself serves as btnIcs.
      LinearLayout btnIcs = (LinearLayout) rootView;

      // btnIcs needs no id check, so img_arrow_ics is the first lookup that can fail.
      id = R.id.img_arrow_ics;
      ImageView imgArrowIcs = rootView.findViewById(id);
      if (imgArrowIcs == null) {
        break missingId;
      }

      id = R.id.img_ics;
      LinearLayout imgIcs = rootView.findViewById(id);
      if (imgIcs == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // tvCommodity and txt_commodity, like tvSize and txt_size, are distinct ids looked up
      // separately, and each one must exist in the layout.
      id = R.id.tvCommodity;
      TextView tvCommodity = rootView.findViewById(id);
      if (tvCommodity == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.txt_commodity;
      TextView txtCommodity = rootView.findViewById(id);
      if (txtCommodity == null) {
        break missingId;
      }

      id = R.id.txt_garden_nr;
      TextView txtGardenNr = rootView.findViewById(id);
      if (txtGardenNr == null) {
        break missingId;
      }

      id = R.id.txt_land_ownership;
      TextView txtLandOwnership = rootView.findViewById(id);
      if (txtLandOwnership == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = rootView.findViewById(id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root was already cast to LinearLayout for btnIcs, so a root of another type has
      // already failed with ClassCastException before any lookup ran.
      return new RowGardenBinding((LinearLayout) rootView, btnIcs, imgArrowIcs, imgIcs, ivDelete,
          tvCommodity, tvSize, txtCommodity, txtGardenNr, txtLandOwnership, txtSize, txtStatus);
    }
    // The message uses the full resource name, in package:type/entry form, of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
