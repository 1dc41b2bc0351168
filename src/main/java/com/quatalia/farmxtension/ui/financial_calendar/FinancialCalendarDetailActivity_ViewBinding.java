/*
 * Connects the view fields of a FinancialCalendarDetailActivity to views in its layout, and clears
 * them again. The constructor looks up each view by ID under a root view and stores it in the
 * matching field. unbind nulls every field that the constructor set, and it can be called only
 * once per binding.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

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

public class FinancialCalendarDetailActivity_ViewBinding implements Unbinder {
  private FinancialCalendarDetailActivity target;

  @UiThread
  public FinancialCalendarDetailActivity_ViewBinding(FinancialCalendarDetailActivity target) {
    // Without an explicit root, the window's decor view is used, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialCalendarDetailActivity_ViewBinding(FinancialCalendarDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the ID is absent under source
    // or the view is not of the given class. Any layout change that drops one of these IDs
    // therefore breaks binding here.
    target.rvMoneyIn = Utils.findRequiredViewAsType(source, R.id.rvMoneyIn, "field 'rvMoneyIn'", RecyclerView.class);
    target.rvMoneyOut = Utils.findRequiredViewAsType(source, R.id.rvMoneyOut, "field 'rvMoneyOut'", RecyclerView.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tvTotal1, "field 'tvTotal1'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tvTotal2, "field 'tvTotal2'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.ivBalance, "field 'ivBalance'", ImageView.class);
    target.layBalance = Utils.findRequiredViewAsType(source, R.id.layBalance, "field 'layBalance'", LinearLayout.class);
    target.tvViewChart1 = Utils.findRequiredViewAsType(source, R.id.tvViewChart1, "field 'tvViewChart1'", TextView.class);
    target.tvViewChart2 = Utils.findRequiredViewAsType(source, R.id.tvViewChart2, "field 'tvViewChart2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialCalendarDetailActivity target = this.target;
    // Setting target to null marks the binding as spent, so a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references stops the activity from holding views after unbinding.
    target.rvMoneyIn = null;
    target.rvMoneyOut = null;
    target.tvMonthName = null;
    target.tvTotal1 = null;
    target.tvTotal2 = null;
    target.tvBalance = null;
    target.ivBalance = null;
    target.layBalance = null;
    target.tvViewChart1 = null;
    target.tvViewChart2 = null;
  }
}
