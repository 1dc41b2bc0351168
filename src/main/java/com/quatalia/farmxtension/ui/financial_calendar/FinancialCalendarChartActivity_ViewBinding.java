/*
 * Binds the four view fields of FinancialCalendarChartActivity by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it finds the views
 * only after setContentView has run. Each lookup throws if its id is missing or holds a view of
 * another type.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quatalia.farmxtension.R;

public class FinancialCalendarChartActivity_ViewBinding implements Unbinder {
  private FinancialCalendarChartActivity target;

  @UiThread
  public FinancialCalendarChartActivity_ViewBinding(FinancialCalendarChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialCalendarChartActivity_ViewBinding(FinancialCalendarChartActivity target,
                                                    View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", PieChart.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    target.layLegend = Utils.findRequiredViewAsType(source, R.id.layLegend, "field 'layLegend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialCalendarChartActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.chart = null;
    target.tvBalance = null;
    target.tvMonthName = null;
    target.layLegend = null;
  }
}
