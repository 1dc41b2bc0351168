/*
 * Connects PriceInfoActivity's view fields to views in its layout by id, and clears them again.
 * The constructor looks up every view and fails as soon as one is missing or of the wrong type.
 * unbind nulls the same fields once and refuses a second call.
 */
package com.quatalia.farmxtension.ui.price_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class PriceInfoActivity_ViewBinding implements Unbinder {
  private PriceInfoActivity target;

  @UiThread
  public PriceInfoActivity_ViewBinding(PriceInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceInfoActivity_ViewBinding(PriceInfoActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a missing id or wrong view class reports
    // which field failed at bind time rather than on first use.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_arrow_back, "field 'mBtnBack'", ImageView.class);
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_farmer_avatar, "field 'mImgCommodity'", ImageView.class);
    target.mTabCoffee = Utils.findRequiredViewAsType(source, R.id.lay_coffee_data, "field 'mTabCoffee'", LinearLayout.class);
    target.mTabPepper = Utils.findRequiredViewAsType(source, R.id.lay_pepper_data, "field 'mTabPepper'", LinearLayout.class);
    target.tvCoffee = Utils.findRequiredViewAsType(source, R.id.tv_coffee, "field 'tvCoffee'", TextView.class);
    target.tvPepper = Utils.findRequiredViewAsType(source, R.id.tv_pepper, "field 'tvPepper'", TextView.class);
    target.mtxt_national = Utils.findRequiredViewAsType(source, R.id.txt_national, "field 'mtxt_national'", TextView.class);
    target.mtxt_national_region = Utils.findRequiredViewAsType(source, R.id.txt_national_region, "field 'mtxt_national_region'", TextView.class);
    target.mtxt_national_date = Utils.findRequiredViewAsType(source, R.id.txt_national_date, "field 'mtxt_national_date'", TextView.class);
    target.mtxt_national_price = Utils.findRequiredViewAsType(source, R.id.txt_national_price, "field 'mtxt_national_price'", TextView.class);
    target.mtxt_local = Utils.findRequiredViewAsType(source, R.id.txt_local, "field 'mtxt_local'", TextView.class);
    target.mtxt_local_region = Utils.findRequiredViewAsType(source, R.id.txt_local_region, "field 'mtxt_local_region'", TextView.class);
    target.mtxt_local_price = Utils.findRequiredViewAsType(source, R.id.txt_local_price, "field 'mtxt_local_price'", TextView.class);
    target.mtxt_local_date = Utils.findRequiredViewAsType(source, R.id.txt_local_date, "field 'mtxt_local_date'", TextView.class);
    // The national list is found by id rv_national and the local one by rc_local; renaming either
    // id in the layout needs the matching change here.
    target.rvNational = Utils.findRequiredViewAsType(source, R.id.rv_national, "field 'rvNational'", RecyclerView.class);
    target.rvLocal = Utils.findRequiredViewAsType(source, R.id.rc_local, "field 'rvLocal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not touch them once
    // unbound.
    target.mBtnBack = null;
    target.mImgCommodity = null;
    target.mTabCoffee = null;
    target.mTabPepper = null;
    target.tvCoffee = null;
    target.tvPepper = null;
    target.mtxt_national = null;
    target.mtxt_national_region = null;
    target.mtxt_national_date = null;
    target.mtxt_national_price = null;
    target.mtxt_local = null;
    target.mtxt_local_region = null;
    target.mtxt_local_price = null;
    target.mtxt_local_date = null;
    target.rvNational = null;
    target.rvLocal = null;
  }
}
