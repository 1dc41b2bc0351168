/*
 * Connects a ReportChartFragment's view fields to views found under a root view, and routes clicks
 * on four of them to fragment methods through debouncing listeners. The constructor needs the
 * inflated layout, and it fails at once if any required id is missing or has the wrong view type.
 * unbind reverses all of this and works only once, because it nulls target and treats a null
 * target as already cleared. The four click views are kept in fields only so that unbind can
 * detach their listeners.
 */
package com.quatalia.farmxtension.ui.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quatalia.farmxtension.R;

public class ReportChartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how a repeated unbind is
   * detected.
   */
  private ReportChartFragment target;

  /**
   * This and the three View fields below are kept only so unbind can remove the click listener it
   * set on each one.
   */
  private View startDateClickView;

  private View endDateClickView;

  private View productClickView;

  private View moreClickView;

  @UiThread
  public ReportChartFragment_ViewBinding(final ReportChartFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws if source has no view with this id, and the description names the
    // field and method in that error. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'showPickerStartTime'");
    fragment.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    this.startDateClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset,
    // so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.showPickerStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'showPickerEndTime'");
    fragment.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    this.endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.showPickerEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProduct, "field 'tvProduct' and method 'showDialogPickProduct'");
    fragment.tvProduct = Utils.castView(view, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    this.productClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.showDialogPickProduct();
      }
    });
    // Views without click handlers are found and cast in one step. The field chart is bound to id
    // chart1.
    fragment.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", LineChart.class);
    fragment.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    fragment.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tvTotalItems, "field 'tvTotalItems'", TextView.class);
    fragment.tvDaily = Utils.findRequiredViewAsType(source, R.id.tvDaily, "field 'tvDaily'", TextView.class);
    fragment.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    // The view with id btnMore is bound to the field btnChatMore. Unlike the other handlers, this
    // one hands the clicked view to the fragment method.
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnChatMore' and method 'popupMoreClick'");
    fragment.btnChatMore = Utils.castView(view, R.id.btnMore, "field 'btnChatMore'", ImageButton.class);
    this.moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.popupMoreClick(p0);
      }
    });
    fragment.tvWaterMark = Utils.findRequiredViewAsType(source, R.id.tvWaterMark, "field 'tvWaterMark'", TextView.class);
    fragment.layChartContainer = Utils.findRequiredViewAsType(source, R.id.layChartContainer, "field 'layChartContainer'", RelativeLayout.class);
    fragment.tvSticky = Utils.findRequiredViewAsType(source, R.id.tvSticky, "field 'tvSticky'", TextView.class);
    fragment.cvChart = Utils.findRequiredViewAsType(source, R.id.cvChart, "field 'cvChart'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportChartFragment target = this.target;
    // A second unbind throws instead of doing nothing, which shows the unbind calls are out of
    // order.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment holds no references to the old view tree.
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvProduct = null;
    target.chart = null;
    target.tvTotalPrice = null;
    target.tvTotalItems = null;
    target.tvDaily = null;
    target.tvMonth = null;
    target.btnChatMore = null;
    target.tvWaterMark = null;
    target.layChartContainer = null;
    target.tvSticky = null;
    target.cvChart = null;

    // Each anonymous listener captures the fragment, so detaching the listeners stops the views
    // from keeping the fragment reachable.
    this.startDateClickView.setOnClickListener(null);
    this.startDateClickView = null;
    this.endDateClickView.setOnClickListener(null);
    this.endDateClickView = null;
    this.productClickView.setOnClickListener(null);
    this.productClickView = null;
    this.moreClickView.setOnClickListener(null);
    this.moreClickView = null;
  }
}
