/*
 * Binds the activity's layout views to its fields and wires the year label's click to selectYear.
 * The one-argument constructor searches the window's decor view, so setContentView must run before
 * binding. unbind clears every field and removes the click listener, and it can run only once.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quatalia.farmxtension.R;

public class FinancialCalendarActivity_ViewBinding implements Unbinder {
  private FinancialCalendarActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f090d36;

  @UiThread
  public FinancialCalendarActivity_ViewBinding(FinancialCalendarActivity target) {
    // Looks up views from the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialCalendarActivity_ViewBinding(final FinancialCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view has the wrong type.
    target.rvFinancial = Utils.findRequiredViewAsType(source, R.id.rvFinancial, "field 'rvFinancial'", RecyclerView.class);
    target.rvFarmNumber = Utils.findRequiredViewAsType(source, R.id.rvFarmNumber, "field 'rvFarmNumber'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tvSelectYear, "field 'tvSelectYear' and method 'selectYear'");
    target.tvSelectYear = Utils.castView(view, R.id.tvSelectYear, "field 'tvSelectYear'", TextView.class);
    view7f090d36 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the year popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectYear();
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialCalendarActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFinancial = null;
    target.rvFarmNumber = null;
    target.chart = null;
    target.tvSelectYear = null;
    target.tvBalance = null;

    view7f090d36.setOnClickListener(null);
    view7f090d36 = null;
  }
}
