/*
 * Connects a MoneyAdapter row holder to the views of its inflated row, then releases them. The
 * constructor runs first and fills each holder field from the row view by id. unbind clears the
 * same fields, and it can succeed only once for each binding object.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class MoneyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoneyAdapter.MyViewHolder target;

  @UiThread
  public MoneyAdapter$MyViewHolder_ViewBinding(MoneyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the row or
    // the view has another type. A layout edit that drops or retypes any of these views therefore
    // breaks holder creation.
    target.tvSyncStatus = Utils.findRequiredViewAsType(source, R.id.tvSyncStatus, "field 'tvSyncStatus'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.layMoney = Utils.findRequiredViewAsType(source, R.id.layMoney, "field 'layMoney'", RelativeLayout.class);
    // btnMore is read from ib_product_more, an id that does not match the field name, so renaming
    // either one must keep this pairing.
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.ib_product_more, "field 'btnMore'", ImageButton.class);
    target.ivSyncStatus = Utils.findRequiredViewAsType(source, R.id.ivSyncStatus, "field 'ivSyncStatus'", ImageView.class);
    target.ivMoneyIcon = Utils.findRequiredViewAsType(source, R.id.ivMoneyIcon, "field 'ivMoneyIcon'", ImageView.class);
    target.viewSeparator = Utils.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSyncStatus = null;
    target.tvDescription = null;
    target.tvTotal = null;
    target.layMoney = null;
    target.btnMore = null;
    target.ivSyncStatus = null;
    target.ivMoneyIcon = null;
    target.viewSeparator = null;
  }
}
