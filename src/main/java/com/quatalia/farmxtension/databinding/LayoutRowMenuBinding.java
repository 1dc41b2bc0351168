/*
 * Holds typed references to the views of the layout_row_menu layout, so callers avoid repeated
 * lookups. Both inflate overloads funnel into bind, which checks that the one required child
 * TextView exists and then calls the private constructor. getRoot returns the top FrameLayout.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout#layout_row_menu}
 */
public final class LayoutRowMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view, because bind takes it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout agriMenuItemYear;

  @NonNull
  public final TextView agriMenuItemYearText;

  private LayoutRowMenuBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout agriMenuItemYear,
      @NonNull final TextView agriMenuItemYearText) {
    this.rootView = rootView;
    this.agriMenuItemYear = agriMenuItemYear;
    this.agriMenuItemYearText = agriMenuItemYearText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowMenuBinding bind(@NonNull final View rootView) {
    // Throws ClassCastException if the inflated root is not a FrameLayout.
    final FrameLayout agriMenuItemYear = (FrameLayout) rootView;

    final TextView agriMenuItemYearText = rootView.findViewById(R.id.agri_menu_item_year_text);
    // A null from findViewById means no view in this tree carries the ID, so binding fails with
    // the ID's resource name in the message.
    if (agriMenuItemYearText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.agri_menu_item_year_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutRowMenuBinding((FrameLayout) rootView, agriMenuItemYear, agriMenuItemYearText);
  }

  @NonNull
  public static LayoutRowMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_row_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
