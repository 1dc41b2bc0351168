/*
 * Binds the three text views of the row_garden_profile layout, under a LinearLayout root, to typed
 * fields. inflate creates the row and passes it to bind, which looks up the end, name and start
 * views in that order. It builds the binding only if all three exist, and otherwise throws a
 * NullPointerException that names the first missing id.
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
 * Holds references to the views of the row_garden_profile layout.
 */
public final class RowGardenProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTrainingEnd;

  @NonNull
  public final TextView txtTrainingName;

  @NonNull
  public final TextView txtTrainingStart;

  private RowGardenProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTrainingEnd, @NonNull TextView txtTrainingName,
      @NonNull TextView txtTrainingStart) {
    this.rootView = rootView;
    this.txtTrainingEnd = txtTrainingEnd;
    this.txtTrainingName = txtTrainingName;
    this.txtTrainingStart = txtTrainingStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static RowGardenProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGardenProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the row root, not the parent. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_garden_profile, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGardenProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and goes to the throw with id set to the failed lookup. For
    // example, if txt_training_name is missing, txt_training_end has resolved and id is
    // R.id.txt_training_name.
    missingId: {
      id = R.id.txt_training_end;
      TextView txtTrainingEnd = rootView.findViewById(id);
      if (txtTrainingEnd == null) {
        break missingId;
      }

      id = R.id.txt_training_name;
      TextView txtTrainingName = rootView.findViewById(id);
      if (txtTrainingName == null) {
        break missingId;
      }

      id = R.id.txt_training_start;
      TextView txtTrainingStart = rootView.findViewById(id);
      if (txtTrainingStart == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowGardenProfileBinding((LinearLayout) rootView, txtTrainingEnd, txtTrainingName,
          txtTrainingStart);
    }
    // The resource name of the missing id is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
