/*
 * Looks up the activity's four views by id and assigns them to its fields. Butter Knife's
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears the
 * fields and can run only once.
 */
package com.quatalia.farmxtension.ui.garden_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class GardenDetailActivity_ViewBinding implements Unbinder {
  private GardenDetailActivity target;

  @UiThread
  public GardenDetailActivity_ViewBinding(GardenDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GardenDetailActivity_ViewBinding(GardenDetailActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_arrow_back, "field 'mBtnBack'", ImageView.class);
    target.mFormData = Utils.findRequiredViewAsType(source, R.id.lay_data_form, "field 'mFormData'", LinearLayout.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
    target.mTxtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden_nr, "field 'mTxtGarden'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mFormData = null;
    target.mBtnEdit = null;
    target.mTxtGarden = null;
  }
}
