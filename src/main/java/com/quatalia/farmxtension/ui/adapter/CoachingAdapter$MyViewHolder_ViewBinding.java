/*
 * Looks up each view that CoachingAdapter.MyViewHolder needs inside a row view and stores it in
 * the holder's fields, then nulls those fields again when unbind is called. The constructor does
 * every lookup at once. A row layout that lacks any of the eight ids, or holds one as another view
 * type, therefore fails at construction rather than at first use. The stored target is the marker
 * that lets unbind run only once per binding.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class CoachingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CoachingAdapter.MyViewHolder target;

  @UiThread
  public CoachingAdapter$MyViewHolder_ViewBinding(CoachingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.tvFarmerName = Utils.findRequiredViewAsType(source, R.id.tvFarmerName, "field 'tvFarmerName'", TextView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tvCoachName, "field 'tvCoachName'", TextView.class);
    target.tvStatusSync = Utils.findRequiredViewAsType(source, R.id.tvStatusSync, "field 'tvStatusSync'", TextView.class);
    target.tvAoCount = Utils.findRequiredViewAsType(source, R.id.tvAoCount, "field 'tvAoCount'", TextView.class);
    target.tvJam = Utils.findRequiredViewAsType(source, R.id.tvJam, "field 'tvJam'", TextView.class);
    target.layHistory = Utils.findRequiredViewAsType(source, R.id.layHistory, "field 'layHistory'", RelativeLayout.class);
    // btnMore is looked up by ib_product_more, an id that does not match the field name.
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.ib_product_more, "field 'btnMore'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call throws instead of
    // running twice.
    this.target = null;

    target.tvTanggal = null;
    target.tvFarmerName = null;
    target.tvCoachName = null;
    target.tvStatusSync = null;
    target.tvAoCount = null;
    target.tvJam = null;
    target.layHistory = null;
    target.btnMore = null;
  }
}
