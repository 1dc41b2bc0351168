/*
 * Binds the views of the row_money layout into one object with one typed field per child view.
 * Either inflate overload builds the layout and passes its root to bind. bind looks up eight child
 * ids in a fixed order and hands them, with the root, to the private constructor. The first id
 * that is not found ends the lookup with a NullPointerException naming that view. Callers then
 * read the public final fields or getRoot, and nothing in the object changes after it is built.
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
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class RowMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Stores the views bind has already found; it does no lookup or checking of its own.
   */
  private RowMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibProductMore,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the given view to that type before construction.
    return rootView;
  }

  @NonNull
  public static RowMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and makes inflate return the row itself rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.row_money, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent only the first one in this
      // list is reported.
      id = R.id.ib_product_more;
      // findViewById searches rootView and all of its descendants, so the view may sit at any
      // depth under the root.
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

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every child is found.
      return new RowMoneyBinding((LinearLayout) rootView, ibProductMore, ivMoneyIcon, ivSyncStatus,
          layMoney, tvDescription, tvSyncStatus, tvTotal, viewSeparator);
    }
    // The message names the view in full, e.g. "com.quatalia.farmxtension:id/tvTotal".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of inflate and bind never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
