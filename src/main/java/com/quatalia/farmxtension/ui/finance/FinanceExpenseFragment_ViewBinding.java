/*
 * Binds the expense fragment's list, empty-state layout and two date labels, and wires taps on the
 * date labels to the fragment's picker methods. The clicked views are kept in view7f090d43 and
 * view7f090ca6 so unbind can detach their listeners. Unbind may run only once per binding.
 */
package com.quatalia.farmxtension.ui.finance;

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

public class FinanceExpenseFragment_ViewBinding implements Unbinder {
  private FinanceExpenseFragment target;

  private View view7f090d43;

  private View view7f090ca6;

  @UiThread
  public FinanceExpenseFragment_ViewBinding(final FinanceExpenseFragment target, View source) {
    this.target = target;

    View view;
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // click method that depend on that view.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'showPickerStartTime'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    view7f090d43 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickerStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'showPickerEndTime'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    view7f090ca6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickerEndTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceExpenseFragment target = this.target;
    // A second unbind throws instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layEmptyList = null;
    target.rvTransaction = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Listeners are cleared before the view references are dropped, so the views stop holding a
    // listener that references the fragment.
    view7f090d43.setOnClickListener(null);
    view7f090d43 = null;
    view7f090ca6.setOnClickListener(null);
    view7f090ca6 = null;
  }
}
