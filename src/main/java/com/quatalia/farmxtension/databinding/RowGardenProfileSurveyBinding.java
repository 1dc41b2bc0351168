/*
 * Binds the five text views of the row_garden_profile_survey layout, under a LinearLayout root, to
 * typed final fields. inflate creates the row and passes its root to bind. bind resolves the
 * average yield, farm size, tree count, production and survey name views in that order. It
 * constructs the binding only when all five are found. The first id that is not found is reported
 * by resource name in a NullPointerException.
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
 * Holds references to the views of the row_garden_profile_survey layout.
 */
public final class RowGardenProfileSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAvgYield;

  @NonNull
  public final TextView txtFarmSize;

  @NonNull
  public final TextView txtNoTree;

  @NonNull
  public final TextView txtProduction;

  @NonNull
  public final TextView txtSurveyName;

  private RowGardenProfileSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAvgYield, @NonNull TextView txtFarmSize, @NonNull TextView txtNoTree,
      @NonNull TextView txtProduction, @NonNull TextView txtSurveyName) {
    this.rootView = rootView;
    this.txtAvgYield = txtAvgYield;
    this.txtFarmSize = txtFarmSize;
    this.txtNoTree = txtNoTree;
    this.txtProduction = txtProduction;
    this.txtSurveyName = txtSurveyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row stays detached and gets no parent layout
   * params.
   */
  @NonNull
  public static RowGardenProfileSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGardenProfileSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root rather than the parent; the parent, if given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.row_garden_profile_survey, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGardenProfileSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits to the throw below with id holding the failed lookup. For example, if
    // txt_production is missing, the first three lookups succeed and R.id.txt_production is
    // reported.
    missingId: {
      id = R.id.txt_avg_yield;
      TextView txtAvgYield = rootView.findViewById(id);
      if (txtAvgYield == null) {
        break missingId;
      }

      id = R.id.txt_farm_size;
      TextView txtFarmSize = rootView.findViewById(id);
      if (txtFarmSize == null) {
        break missingId;
      }

      id = R.id.txt_no_tree;
      TextView txtNoTree = rootView.findViewById(id);
      if (txtNoTree == null) {
        break missingId;
      }

      id = R.id.txt_production;
      TextView txtProduction = rootView.findViewById(id);
      if (txtProduction == null) {
        break missingId;
      }

      // Looked up last, so txt_survey_name is reported only when every earlier id is present.
      id = R.id.txt_survey_name;
      TextView txtSurveyName = rootView.findViewById(id);
      if (txtSurveyName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowGardenProfileSurveyBinding((LinearLayout) rootView, txtAvgYield, txtFarmSize,
          txtNoTree, txtProduction, txtSurveyName);
    }
    // The message uses the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
