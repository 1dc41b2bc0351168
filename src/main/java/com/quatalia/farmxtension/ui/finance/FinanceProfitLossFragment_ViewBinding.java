/*
 * Connects FinanceProfitLossFragment to its inflated layout through ButterKnife. The constructor
 * looks up each required id in source, casts it to the field's type and stores it in the fragment;
 * the strings passed along name the field in any error. The two date labels also get click
 * listeners that call the fragment's picker methods, and those label views are kept so unbind can
 * remove the listeners again. unbind nulls every bound field and may run only once.
 */
package com.quatalia.farmxtension.ui.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class FinanceProfitLossFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and this null value is how a second unbind call is detected.
   */
  private FinanceProfitLossFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View startDateView;

  private View endDateView;

  @UiThread
  public FinanceProfitLossFragment_ViewBinding(final FinanceProfitLossFragment target,
      View source) {
    this.target = target;

    View view;
    target.cvProfitLoss = Utils.findRequiredViewAsType(source, R.id.cvProfitLoss, "field 'cvProfitLoss'", CardView.class);
    target.layFooter = Utils.findRequiredViewAsType(source, R.id.layFooter, "field 'layFooter'", RelativeLayout.class);
    // The date label is looked up once and serves both as a field and as a click target, so the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'showPickerStartTime'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    startDateView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPickerStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'showPickerEndTime'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPickerEndTime();
      }
    });
    target.tvRevenue = Utils.findRequiredViewAsType(source, R.id.tvRevenue, "field 'tvRevenue'", TextView.class);
    target.tvExpense = Utils.findRequiredViewAsType(source, R.id.tvExpense, "field 'tvExpense'", TextView.class);
    target.tvProfitLoss = Utils.findRequiredViewAsType(source, R.id.tvProfitLoss, "field 'tvProfitLoss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceProfitLossFragment target = this.target;
    // Clearing target before the fields makes any later call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvProfitLoss = null;
    target.layFooter = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvRevenue = null;
    target.tvExpense = null;
    target.tvProfitLoss = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
