/*
 * Binds the month row holder's single label from the row view and clears it on unbind. The lookup
 * throws an exception that names the field if the label id is missing or the view is not a
 * TextView.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class MonthSelectorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MonthSelectorAdapter.MyViewHolder target;

  @UiThread
  public MonthSelectorAdapter$MyViewHolder_ViewBinding(MonthSelectorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvMonthLabel = Utils.findRequiredViewAsType(source, R.id.tvMonthLabel, "field 'tvMonthLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSelectorAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthLabel = null;
  }
}
