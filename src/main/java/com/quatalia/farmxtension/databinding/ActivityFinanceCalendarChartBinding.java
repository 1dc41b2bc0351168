/*
 * Holds typed references to a LinearLayout-rooted pie-chart layout: the chart, center-text and
 * legend containers, and balance and month-name text views. Both inflate overloads funnel into
 * bind, which checks the five children in field order. bind either returns an instance with all
 * fields set or throws, naming the first id it could not find.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.quatalia.farmxtension.R;

public final class ActivityFinanceCalendarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chart1;

  @NonNull
  public final LinearLayout layCenterText;

  @NonNull
  public final LinearLayout layLegend;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMonthName;

  /**
   * Only reachable from bind, after every argument has been checked for null.
   */
  private ActivityFinanceCalendarChartBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart chart1, @NonNull LinearLayout layCenterText,
      @NonNull LinearLayout layLegend, @NonNull TextView tvBalance,
      @NonNull TextView tvMonthName) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.layCenterText = layCenterText;
    this.layLegend = layLegend;
    this.tvBalance = tvBalance;
    this.tvMonthName = tvMonthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceCalendarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceCalendarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent. Attaching,
    // when asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_finance_calendar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceCalendarChartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id of the missing child and
    // the message names that view. Checks stop at the first failure, so later views are not
    // reported.
    missingId: {
      id = R.id.chart1;
      PieChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.layCenterText;
      LinearLayout layCenterText = rootView.findViewById(id);
      if (layCenterText == null) {
        break missingId;
      }

      id = R.id.layLegend;
      LinearLayout layLegend = rootView.findViewById(id);
      if (layLegend == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      TextView tvMonthName = rootView.findViewById(id);
      if (tvMonthName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityFinanceCalendarChartBinding((LinearLayout) rootView, chart1, layCenterText,
          layLegend, tvBalance, tvMonthName);
    }
    // getResourceName converts the numeric id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
