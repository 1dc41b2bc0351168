/*
 * Binds the description and total text views of a FinanceCalendarDetailAdapter holder and clears
 * them on unbind.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class FinanceCalendarDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FinanceCalendarDetailAdapter.MyViewHolder target;

  @UiThread
  public FinanceCalendarDetailAdapter$MyViewHolder_ViewBinding(
      FinanceCalendarDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws at once if either id is missing or is not a TextView.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceCalendarDetailAdapter.MyViewHolder target = this.target;
    // Nulling the target first makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvTotal = null;
  }
}
