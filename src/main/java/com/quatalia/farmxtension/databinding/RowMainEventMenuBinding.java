/*
 * Binds the views of the row_main_event_menu layout, under a LinearLayout root, to typed fields.
 * Two of those fields are FontTextView, and the rest are standard widgets. inflate creates the row
 * and passes the root to bind. bind finds the seven child views by id in a fixed order and builds
 * the binding only when all of them resolve. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

import org.hisp.dhis.client.sdk.ui.views.FontTextView;

/**
 * Holds references to the views of the row_main_event_menu layout.
 */
public final class RowMainEventMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final LinearLayout linearHeader;

  /**
   * Nested RelativeLayout with id row, separate from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout row;

  /**
   * Typed as FontTextView, so the layout's view with this id must be of that class, or
   * findViewById's generic return fails with ClassCastException.
   */
  @NonNull
  public final FontTextView textviewLineOne;

  @NonNull
  public final TextView textviewLineOneLabel;

  @NonNull
  public final FontTextView textviewLineStatusSync;

  @NonNull
  public final ImageButton warningButton;

  private RowMainEventMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionButton,
      @NonNull LinearLayout linearHeader, @NonNull RelativeLayout row,
      @NonNull FontTextView textviewLineOne, @NonNull TextView textviewLineOneLabel,
      @NonNull FontTextView textviewLineStatusSync, @NonNull ImageButton warningButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.linearHeader = linearHeader;
    this.row = row;
    this.textviewLineOne = textviewLineOne;
    this.textviewLineOneLabel = textviewLineOneLabel;
    this.textviewLineStatusSync = textviewLineStatusSync;
    this.warningButton = warningButton;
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
  public static RowMainEventMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainEventMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the row root itself. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_main_event_menu, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainEventMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break ends the block with id set to the lookup that failed, and execution falls through to
    // the throw. For example, if textview_line_one_label is absent, four lookups have succeeded
    // and R.id.textview_line_one_label is reported.
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = rootView.findViewById(id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.row;
      RelativeLayout row = rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      // The first FontTextView lookup: a missing id breaks out as usual, but a view of another
      // class with this id fails at assignment instead.
      id = R.id.textview_line_one;
      FontTextView textviewLineOne = rootView.findViewById(id);
      if (textviewLineOne == null) {
        break missingId;
      }

      id = R.id.textview_line_one_label;
      TextView textviewLineOneLabel = rootView.findViewById(id);
      if (textviewLineOneLabel == null) {
        break missingId;
      }

      id = R.id.textview_line_status_sync;
      FontTextView textviewLineStatusSync = rootView.findViewById(id);
      if (textviewLineStatusSync == null) {
        break missingId;
      }

      // Last lookup, so warning_button is reported only when all six earlier ids were found.
      id = R.id.warning_button;
      ImageButton warningButton = rootView.findViewById(id);
      if (warningButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowMainEventMenuBinding((LinearLayout) rootView, actionButton, linearHeader, row,
          textviewLineOne, textviewLineOneLabel, textviewLineStatusSync, warningButton);
    }
    // The message names the missing id in full resource-name form, for example
    // com.quatalia.farmxtension:id/warning_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
