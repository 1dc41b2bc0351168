/*
 * Finds the eight views that CoachingDetailAdapter.MyViewHolder uses inside a row view, stores
 * them in the holder, and nulls them again in unbind. All lookups happen in the constructor. A row
 * that lacks one of these ids, or holds it as another view type, therefore fails there with an
 * exception. The stored target is the marker that stops a second unbind.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class CoachingDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run, which is what a repeated call checks.
   */
  private CoachingDetailAdapter.MyViewHolder target;

  @UiThread
  public CoachingDetailAdapter$MyViewHolder_ViewBinding(CoachingDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvAcType = Utils.findRequiredViewAsType(source, R.id.tvAcType, "field 'tvAcType'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvFollowUp = Utils.findRequiredViewAsType(source, R.id.tvFollowUp, "field 'tvFollowUp'", TextView.class);
    target.tvStatusSync = Utils.findRequiredViewAsType(source, R.id.tvStatusSync, "field 'tvStatusSync'", TextView.class);
    target.layFollowUp = Utils.findRequiredViewAsType(source, R.id.layFollowUp, "field 'layFollowUp'", LinearLayout.class);
    target.layHistory = Utils.findRequiredViewAsType(source, R.id.layHistory, "field 'layHistory'", RelativeLayout.class);
    // btnMore comes from the id ib_product_more, not from an id named after the field.
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.ib_product_more, "field 'btnMore'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call throw instead of nulling the fields twice.
    this.target = null;

    target.tvCategory = null;
    target.tvAcType = null;
    target.tvQuestion = null;
    target.tvFollowUp = null;
    target.tvStatusSync = null;
    target.layFollowUp = null;
    target.layHistory = null;
    target.btnMore = null;
  }
}
