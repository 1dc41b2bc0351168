/*
 * Binds the row_month layout, whose root is a CardView, to its single TextView field tvMonthLabel.
 * inflate builds the layout and bind throws a NullPointerException when that one view is absent.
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

public final class RowMonthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMonthLabel;

  private RowMonthBinding(@NonNull CardView rootView, @NonNull TextView tvMonthLabel) {
    this.rootView = rootView;
    this.tvMonthLabel = tvMonthLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card itself, which bind casts; attaching,
    // when asked for, happens only in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvMonthLabel;
      TextView tvMonthLabel = rootView.findViewById(id);
      if (tvMonthLabel == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new RowMonthBinding((CardView) rootView, tvMonthLabel);
    }
    // For example, with tvMonthLabel absent, id here is R.id.tvMonthLabel and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
