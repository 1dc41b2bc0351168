/*
 * Binds the twelve child views of the layout_training_sub_family layout into final fields under a
 * LinearLayout root: nested layouts, an ImageView, two Spinners, a TextInputEditText, several
 * TextViews and a plain View. inflate creates the view tree and hands it to bind. bind looks up
 * every child by ID in a fixed order and reaches the private constructor only when all are found,
 * so a returned binding never holds a null field. The fields are final and set once.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.quatalia.farmxtension.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout#layout_training_sub_family}
 */
public final class LayoutTrainingSubFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancelSubstitute;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnOkNewFamilySubsititution;

  @NonNull
  public final TextInputEditText etAddNewFamilyName;

  @NonNull
  public final Spinner spinSubstitute;

  @NonNull
  public final Spinner spinSubstituteType;

  @NonNull
  public final TextView spinSubstituteTypeLabel;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvFarmerID;

  @NonNull
  public final TextView tvFarmerName;

  /**
   * Declared as plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutTrainingSubFamilyBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout btnCancelSubstitute, @NonNull final ImageView btnClose,
      @NonNull final LinearLayout btnOkNewFamilySubsititution,
      @NonNull final TextInputEditText etAddNewFamilyName, @NonNull final Spinner spinSubstitute,
      @NonNull final Spinner spinSubstituteType, @NonNull final TextView spinSubstituteTypeLabel,
      @NonNull final TextView textView72, @NonNull final TextView tvDialogTitle,
      @NonNull final TextView tvFarmerID, @NonNull final TextView tvFarmerName,
      @NonNull final View view6) {
    this.rootView = rootView;
    this.btnCancelSubstitute = btnCancelSubstitute;
    this.btnClose = btnClose;
    this.btnOkNewFamilySubsititution = btnOkNewFamilySubsititution;
    this.etAddNewFamilyName = etAddNewFamilyName;
    this.spinSubstitute = spinSubstitute;
    this.spinSubstituteType = spinSubstituteType;
    this.spinSubstituteTypeLabel = spinSubstituteTypeLabel;
    this.textView72 = textView72;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFarmerID = tvFarmerID;
    this.tvFarmerName = tvFarmerName;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingSubFamilyBinding bind(@NonNull final View rootView) {
    // Holds the ID currently being looked up; after the labeled block exits, it names the first
    // view that was not found.
    int id;
    // Each lookup nests inside the previous success, and a null skips the rest and leaves the
    // block with id still set. Example: if btn_close is absent, id equals R.id.btn_close when
    // control falls out. The lookups from btnOkNewFamilySubsititution onward never run, and the
    // message names btn_close.
    missingId: {
      id = R.id.btnCancelSubstitute;
      final LinearLayout btnCancelSubstitute = rootView.findViewById(R.id.btnCancelSubstitute);
      if (btnCancelSubstitute != null) {
        id = R.id.btn_close;
        final ImageView btnClose = rootView.findViewById(R.id.btn_close);
        if (btnClose != null) {
          id = R.id.btnOkNewFamilySubsititution;
          final LinearLayout btnOkNewFamilySubsititution = rootView.findViewById(R.id.btnOkNewFamilySubsititution);
          if (btnOkNewFamilySubsititution != null) {
            id = R.id.etAddNewFamilyName;
            final TextInputEditText etAddNewFamilyName = rootView.findViewById(R.id.etAddNewFamilyName);
            if (etAddNewFamilyName != null) {
              id = R.id.spinSubstitute;
              final Spinner spinSubstitute = rootView.findViewById(R.id.spinSubstitute);
              if (spinSubstitute != null) {
                id = R.id.spinSubstituteType;
                final Spinner spinSubstituteType = rootView.findViewById(R.id.spinSubstituteType);
                if (spinSubstituteType != null) {
                  id = R.id.spinSubstituteTypeLabel;
                  final TextView spinSubstituteTypeLabel = rootView.findViewById(R.id.spinSubstituteTypeLabel);
                  if (spinSubstituteTypeLabel != null) {
                    id = R.id.textView72;
                    final TextView textView72 = rootView.findViewById(R.id.textView72);
                    if (textView72 != null) {
                      id = R.id.tvDialogTitle;
                      final TextView tvDialogTitle = rootView.findViewById(R.id.tvDialogTitle);
                      if (tvDialogTitle != null) {
                        id = R.id.tvFarmerID;
                        final TextView tvFarmerID = rootView.findViewById(R.id.tvFarmerID);
                        if (tvFarmerID != null) {
                          id = R.id.tvFarmerName;
                          final TextView tvFarmerName = rootView.findViewById(R.id.tvFarmerName);
                          if (tvFarmerName != null) {
                            id = R.id.view6;
                            final View view6 = rootView.findViewById(R.id.view6);
                            if (view6 != null) {
                              // The cast throws ClassCastException if the root passed in is not a
                              // LinearLayout, even though every child was found.
                              return new LayoutTrainingSubFamilyBinding((LinearLayout) rootView, btnCancelSubstitute, btnClose, btnOkNewFamilySubsititution, etAddNewFamilyName, spinSubstitute, spinSubstituteType, spinSubstituteTypeLabel, textView72, tvDialogTitle, tvFarmerID, tvFarmerName, view6);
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
    // Reached only when some lookup returned null; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutTrainingSubFamilyBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root from a container,
    // so the root's XML layout attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingSubFamilyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates detached, and any attachment is done by addView below, so bind runs on the
    // same root either way. A true attachToParent with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.layout_training_sub_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the root has already been added to parent's
    // hierarchy.
    return bind(root);
  }
}
