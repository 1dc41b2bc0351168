/*
 * Binds the row_price_info layout, rooted in a CardView, into five TextView fields. Both inflate
 * overloads create the layout and pass it to bind. bind fetches tvCollector, tvDate, tvDiff,
 * tvDistrict and tvPrice in that order and builds the object only if all five exist. Otherwise it
 * throws a NullPointerException naming the first absent view.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * Fields are final and set once from bind, so a binding always refers to the views it was built
 * with.
 */
public final class RowPriceInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCollector;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvPrice;

  private RowPriceInfoBinding(@NonNull CardView rootView, @NonNull TextView tvCollector,
      @NonNull TextView tvDate, @NonNull TextView tvDiff, @NonNull TextView tvDistrict,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCollector = tvCollector;
    this.tvDate = tvDate;
    this.tvDiff = tvDiff;
    this.tvDistrict = tvDistrict;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the card, not parent; the card joins parent
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPriceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If tvCollector and tvPrice were both absent, the exception would name only tvCollector,
      // because it is looked up first.
      id = R.id.tvCollector;
      TextView tvCollector = rootView.findViewById(id);
      if (tvCollector == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDiff;
      TextView tvDiff = rootView.findViewById(id);
      if (tvDiff == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new RowPriceInfoBinding((CardView) rootView, tvCollector, tvDate, tvDiff, tvDistrict,
          tvPrice);
    }
    // id still holds the value assigned just before the failing lookup, so the name matches the
    // view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
