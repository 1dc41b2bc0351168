/*
 * Binds the row_recommendation layout, a CardView holding one ImageView and four TextViews, into
 * typed fields. The inflate overloads build the layout from the inflater and pass the root to
 * bind. bind resolves ivActionInfo first, then the four text views in a fixed order. It creates
 * the object through the private constructor only when all five are present; a missing view ends
 * binding with a NullPointerException carrying the resource name of the first id not found.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class RowRecommendationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivActionInfo;

  @NonNull
  public final TextView tvActionDate;

  @NonNull
  public final TextView tvActionDesc;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvTreatmentType;

  /**
   * Private, so objects are made only by bind after every lookup has succeeded; each argument is
   * stored as given.
   */
  private RowRecommendationBinding(@NonNull CardView rootView, @NonNull ImageView ivActionInfo,
      @NonNull TextView tvActionDate, @NonNull TextView tvActionDesc,
      @NonNull TextView tvActionName, @NonNull TextView tvTreatmentType) {
    this.rootView = rootView;
    this.ivActionInfo = ivActionInfo;
    this.tvActionDate = tvActionDate;
    this.tvActionDesc = tvActionDesc;
    this.tvActionName = tvActionName;
    this.tvTreatmentType = tvTreatmentType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same reference bind received, typed as CardView because of the cast in bind.
    return rootView;
  }

  @NonNull
  public static RowRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false while still passing parent gives the root layout params from
    // parent and makes inflate return the card rather than parent.
    View root = inflater.inflate(R.layout.row_recommendation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checking starts with the image view, so it is the one reported if it and any text view are
      // both missing.
      id = R.id.ivActionInfo;
      ImageView ivActionInfo = rootView.findViewById(id);
      if (ivActionInfo == null) {
        break missingId;
      }

      id = R.id.tvActionDate;
      TextView tvActionDate = rootView.findViewById(id);
      if (tvActionDate == null) {
        break missingId;
      }

      id = R.id.tvActionDesc;
      TextView tvActionDesc = rootView.findViewById(id);
      if (tvActionDesc == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvTreatmentType;
      TextView tvTreatmentType = rootView.findViewById(id);
      if (tvTreatmentType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even with all children present.
      return new RowRecommendationBinding((CardView) rootView, ivActionInfo, tvActionDate,
          tvActionDesc, tvActionName, tvTreatmentType);
    }
    // Turns the numeric id into a readable name such as "com.quatalia.farmxtension:id/tvActionName"
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
