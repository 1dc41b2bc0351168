/*
 * Binds the five row views of a FinanceCalendarAdapter holder from an inflated row and clears them
 * again. The constructor finds each view by id and assigns it to the matching holder field, and
 * unbind sets those fields back to null. unbind may be called only once.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class FinanceCalendarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FinanceCalendarAdapter.MyViewHolder target;

  @UiThread
  public FinanceCalendarAdapter$MyViewHolder_ViewBinding(FinanceCalendarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the id is absent or its view is not of the requested class.
    target.tvSyncStatus = Utils.findRequiredViewAsType(source, R.id.tvSyncStatus, "field 'tvSyncStatus'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.layMoney = Utils.findRequiredViewAsType(source, R.id.layMoney, "field 'layMoney'", RelativeLayout.class);
    target.ivMoneyIcon = Utils.findRequiredViewAsType(source, R.id.ivMoneyIcon, "field 'ivMoneyIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceCalendarAdapter.MyViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSyncStatus = null;
    target.tvDescription = null;
    target.tvTotal = null;
    target.layMoney = null;
    target.ivMoneyIcon = null;
  }
}
