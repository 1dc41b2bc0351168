/*
 * Connects a ReportDetailFragment's seven view fields to views found under a root view. Clicks on
 * the start date, end date and product views go to the matching fragment methods through
 * debouncing listeners. Any missing id or wrong view type throws during construction. unbind nulls
 * the fields and detaches the three listeners, and it can run only once, because a null target
 * marks the bindings as already cleared.
 */
package com.quatalia.farmxtension.ui.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class ReportDetailFragment_ViewBinding implements Unbinder {
  private ReportDetailFragment target;

  /**
   * This and the two View fields below are kept only so unbind can remove their click listeners.
   */
  private View startDateClickView;

  private View endDateClickView;

  private View productClickView;

  @UiThread
  public ReportDetailFragment_ViewBinding(final ReportDetailFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Throws, naming the field and method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'showPickerStartTime'");
    fragment.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    this.startDateClickView = view;
    // Ignores a second click that comes before the first one's reset, so a double tap opens only
    // one date picker.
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
    // Each of these calls throws if the id is missing or the view is not of the given class.
    fragment.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    fragment.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    fragment.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tvTotalItems, "field 'tvTotalItems'", TextView.class);
    fragment.tvTotalTotal = Utils.findRequiredViewAsType(source, R.id.tvTotalTotal, "field 'tvTotalTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailFragment target = this.target;
    // A second unbind throws, which points to a lifecycle ordering mistake.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvProduct = null;
    target.rvDetail = null;
    target.layEmptyList = null;
    target.tvTotalItems = null;
    target.tvTotalTotal = null;

    // The listeners capture the fragment, so removing them stops the views from holding it.
    this.startDateClickView.setOnClickListener(null);
    this.startDateClickView = null;
    this.endDateClickView.setOnClickListener(null);
    this.endDateClickView = null;
    this.productClickView.setOnClickListener(null);
    this.productClickView = null;
  }
}
