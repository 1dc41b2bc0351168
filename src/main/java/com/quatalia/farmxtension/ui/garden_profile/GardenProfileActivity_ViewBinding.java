/*
 * Connects GardenProfileActivity's annotated fields to views in its layout and wires the
 * add-garden click to addGarden. The constructor looks each view up and fails if one is missing or
 * has the wrong type; unbind clears these references once.
 */
package com.quatalia.farmxtension.ui.garden_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class GardenProfileActivity_ViewBinding implements Unbinder {
  private GardenProfileActivity target;

  /**
   * Keeps the add-garden view so unbind can remove the click listener it set.
   */
  private View view7f090123;

  @UiThread
  public GardenProfileActivity_ViewBinding(GardenProfileActivity target) {
    // With no source view given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GardenProfileActivity_ViewBinding(final GardenProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mContainer'", LinearLayout.class);
    target.mListGarden = Utils.findRequiredViewAsType(source, R.id.list_garden, "field 'mListGarden'", LinearLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_garden, "field 'mAddGarden' and method 'addGarden'");
    target.mAddGarden = Utils.castView(view, R.id.add_garden, "field 'mAddGarden'", TextView.class);
    view7f090123 = view;
    // The debouncing listener drops a second click that arrives too soon after the first, so
    // addGarden is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addGarden(clicked);
      }
    });
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_arrow_back, "field 'mBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenProfileActivity target = this.target;
    // A second unbind call fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mListGarden = null;
    target.layEmpty = null;
    target.mAddGarden = null;
    target.mBtnBack = null;

    // Removing the listener stops the view from calling back into the released activity.
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
