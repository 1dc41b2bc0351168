/*
 * Binds the views of the row_finance_calendar layout, whose root is a CardView, to typed final
 * fields so callers do not look them up again. A caller either inflates the layout, which passes
 * the new root to bind, or calls bind on a view inflated elsewhere. bind finds the eight child
 * views by id in a fixed order and builds the instance only when all of them are present. The
 * first id that is not found ends the search, and bind throws a NullPointerException that names
 * that id.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * Holds references to the views of the row_finance_calendar layout.
 */
public final class RowFinanceCalendarBinding implements ViewBinding {
  /**
   * Root of the row, kept private and handed out only by getRoot, which returns it typed as
   * CardView rather than as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibProductMore;

  @NonNull
  public final ImageView ivMoneyIcon;

  @NonNull
  public final ImageView ivSyncStatus;

  @NonNull
  public final RelativeLayout layMoney;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewSeparator;

  private RowFinanceCalendarBinding(@NonNull CardView rootView, @NonNull ImageButton ibProductMore,
      @NonNull ImageView ivMoneyIcon, @NonNull ImageView ivSyncStatus,
      @NonNull RelativeLayout layMoney, @NonNull TextView tvDescription,
      @NonNull TextView tvSyncStatus, @NonNull TextView tvTotal, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ibProductMore = ibProductMore;
    this.ivMoneyIcon = ivMoneyIcon;
    this.ivSyncStatus = ivSyncStatus;
    this.layMoney = layMoney;
    this.tvDescription = tvDescription;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTotal = tvTotal;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the same CardView that bind received, so this is the view to place in a list or a
   * parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent layout params
   * and is never attached.
   */
  @NonNull
  public static RowFinanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFinanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root itself rather than the parent, which
    // bind needs. A non-null parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.row_finance_calendar, parent, false);
    // If attachToParent is true, parent must be non-null, because the addView call below would
    // otherwise throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFinanceCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the constructor and lands on the error path with id still holding the lookup
    // that failed. For example, if tvDescription is absent, the first four lookups succeed, id is
    // R.id.tvDescription, and that name is reported.
    missingId: {
      id = R.id.ib_product_more;
      ImageButton ibProductMore = rootView.findViewById(id);
      if (ibProductMore == null) {
        break missingId;
      }

      id = R.id.ivMoneyIcon;
      ImageView ivMoneyIcon = rootView.findViewById(id);
      if (ivMoneyIcon == null) {
        break missingId;
      }

      id = R.id.ivSyncStatus;
      ImageView ivSyncStatus = rootView.findViewById(id);
      if (ivSyncStatus == null) {
        break missingId;
      }

      id = R.id.layMoney;
      RelativeLayout layMoney = rootView.findViewById(id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSyncStatus;
      TextView tvSyncStatus = rootView.findViewById(id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // This cast requires the row root to be a CardView; a root of any other type throws
      // ClassCastException rather than the missing-view error.
      return new RowFinanceCalendarBinding((CardView) rootView, ibProductMore, ivMoneyIcon,
          ivSyncStatus, layMoney, tvDescription, tvSyncStatus, tvTotal, viewSeparator);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.quatalia.farmxtension:id/tvTotal, so the message names the exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
