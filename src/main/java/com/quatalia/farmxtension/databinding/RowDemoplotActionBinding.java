/*
 * Wraps the row_demoplot_action layout under a LinearLayout root. bind finds a child LinearLayout
 * and a TextView by ID and builds the binding only if both exist; otherwise it throws with the
 * missing ID's name. Both inflate overloads end in bind, and getRoot returns the root.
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
 * A {@link ViewBinding} implementation for {@code R.layout#row_demoplot_action}
 */
public final class RowDemoplotActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutActionsParent;

  @NonNull
  public final TextView txtActionDate;

  private RowDemoplotActionBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout layoutActionsParent, @NonNull final TextView txtActionDate) {
    this.rootView = rootView;
    this.layoutActionsParent = layoutActionsParent;
    this.txtActionDate = txtActionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDemoplotActionBinding bind(@NonNull final View rootView) {
    // Updated before each lookup so that, on failure, it holds the ID of the view that was not
    // found. For example, if layout_actions_parent is missing, txt_action_date is never looked up.
    int id;
    missingId: {
      id = R.id.layout_actions_parent;
      final LinearLayout layoutActionsParent = rootView.findViewById(R.id.layout_actions_parent);
      if (layoutActionsParent != null) {
        id = R.id.txt_action_date;
        final TextView txtActionDate = rootView.findViewById(R.id.txt_action_date);
        if (txtActionDate != null) {
          return new RowDemoplotActionBinding((LinearLayout) rootView, layoutActionsParent, txtActionDate);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowDemoplotActionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDemoplotActionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflated detached. With attachToParent true, parent must be non-null because addView
    // is then called on it, and bind runs only after attachment.
    final View root = inflater.inflate(R.layout.row_demoplot_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
