/*
 * Connects a finance transaction fragment to its layout. The constructor looks up four views by id
 * in the given root and stores them in the fragment's fields. It routes clicks on the start and
 * end date labels to the fragment's picker methods. The two clickable views are also kept here so
 * that unbind can still remove their listeners after the fragment's fields are cleared. unbind may
 * run once per binding; a second call throws.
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

public class FinanceTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private FinanceTransactionFragment target;

  private View startDateView;

  private View endDateView;

  @UiThread
  public FinanceTransactionFragment_ViewBinding(final FinanceTransactionFragment target,
      View source) {
    this.target = target;

    View view;
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    // The required lookup fails if the id is missing from the layout, and the message names both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'showPickerStartTime'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a double tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickerStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'showPickerEndTime'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    endDateView = view;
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
    FinanceTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layEmptyList = null;
    target.rvTransaction = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Listeners are removed through the saved views because the fragment's date fields were
    // already nulled above.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
