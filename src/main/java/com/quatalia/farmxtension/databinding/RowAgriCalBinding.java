/*
 * Binds the views of the row_agri_cal layout into final fields under a CardView root: an
 * ImageButton, two ImageViews, two nested layouts and seven TextViews. inflate builds the tree and
 * passes it to bind. bind casts the root, looks up each of the twelve child IDs in order, and
 * calls the private constructor only when all are found. Otherwise it throws with the first
 * missing ID.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout#row_agri_cal}
 */
public final class RowAgriCalBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as cvAgri.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by ID: bind assigns the cast root here, so it refers to the card itself.
   */
  @NonNull
  public final CardView cvAgri;

  @NonNull
  public final ImageButton ibProductMore;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCommodityIcon;

  @NonNull
  public final RelativeLayout layAgri;

  @NonNull
  public final LinearLayout layCommodity;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPoin;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * cvAgri.
   */
  private RowAgriCalBinding(@NonNull final CardView rootView, @NonNull final CardView cvAgri,
      @NonNull final ImageButton ibProductMore, @NonNull final ImageView imageView2,
      @NonNull final ImageView ivCommodityIcon, @NonNull final RelativeLayout layAgri,
      @NonNull final LinearLayout layCommodity, @NonNull final TextView tvCommodityName,
      @NonNull final TextView tvDescription, @NonNull final TextView tvPoin,
      @NonNull final TextView tvSyncStatus, @NonNull final TextView tvTaskName,
      @NonNull final TextView tvTaskStatus, @NonNull final TextView tvTotal) {
    this.rootView = rootView;
    this.cvAgri = cvAgri;
    this.ibProductMore = ibProductMore;
    this.imageView2 = imageView2;
    this.ivCommodityIcon = ivCommodityIcon;
    this.layAgri = layAgri;
    this.layCommodity = layCommodity;
    this.tvCommodityName = tvCommodityName;
    this.tvDescription = tvDescription;
    this.tvPoin = tvPoin;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgriCalBinding bind(@NonNull final View rootView) {
    // Tracks the ID being looked up so the exception after the block can name the one that was
    // missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view exception.
      final CardView cvAgri = (CardView) rootView;
      // From here, each lookup runs only if the previous one succeeded. Example: if tvSyncStatus
      // is absent, id ends as R.id.tvSyncStatus. The tvTaskName, tvTaskStatus and tvTotal lookups
      // are skipped, and control leaves the labeled block.
      id = R.id.ib_product_more;
      final ImageButton ibProductMore = rootView.findViewById(R.id.ib_product_more);
      if (ibProductMore != null) {
        id = R.id.imageView2;
        final ImageView imageView2 = rootView.findViewById(R.id.imageView2);
        if (imageView2 != null) {
          id = R.id.ivCommodityIcon;
          final ImageView ivCommodityIcon = rootView.findViewById(R.id.ivCommodityIcon);
          if (ivCommodityIcon != null) {
            id = R.id.layAgri;
            final RelativeLayout layAgri = rootView.findViewById(R.id.layAgri);
            if (layAgri != null) {
              id = R.id.layCommodity;
              final LinearLayout layCommodity = rootView.findViewById(R.id.layCommodity);
              if (layCommodity != null) {
                id = R.id.tvCommodityName;
                final TextView tvCommodityName = rootView.findViewById(R.id.tvCommodityName);
                if (tvCommodityName != null) {
                  id = R.id.tvDescription;
                  final TextView tvDescription = rootView.findViewById(R.id.tvDescription);
                  if (tvDescription != null) {
                    id = R.id.tvPoin;
                    final TextView tvPoin = rootView.findViewById(R.id.tvPoin);
                    if (tvPoin != null) {
                      id = R.id.tvSyncStatus;
                      final TextView tvSyncStatus = rootView.findViewById(R.id.tvSyncStatus);
                      if (tvSyncStatus != null) {
                        id = R.id.tvTaskName;
                        final TextView tvTaskName = rootView.findViewById(R.id.tvTaskName);
                        if (tvTaskName != null) {
                          id = R.id.tvTaskStatus;
                          final TextView tvTaskStatus = rootView.findViewById(R.id.tvTaskStatus);
                          if (tvTaskStatus != null) {
                            id = R.id.tvTotal;
                            final TextView tvTotal = rootView.findViewById(R.id.tvTotal);
                            if (tvTotal != null) {
                              // Reached only when all twelve lookups are non-null, so every public
                              // field of the result is non-null.
                              return new RowAgriCalBinding((CardView) rootView, cvAgri, ibProductMore, imageView2, ivCommodityIcon, layAgri, layCommodity, tvCommodityName, tvDescription, tvPoin, tvSyncStatus, tvTaskName, tvTaskStatus, tvTotal);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName yields the ID's package:type/name form, which the message appends after the
    // fixed prefix.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowAgriCalBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgriCalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent here only supplies layout parameters; false keeps the inflater from
    // attaching, so attachment happens at most once, below.
    final View root = inflater.inflate(R.layout.row_agri_cal, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a failed lookup, the exception propagates after addView, leaving the root attached.
    return bind(root);
  }
}
