/*
 * Fills a MoneyDetailAdapter row holder's description and total fields from the row view by id,
 * and clears them again on unbind.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class MoneyDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoneyDetailAdapter.MyViewHolder target;

  @UiThread
  public MoneyDetailAdapter$MyViewHolder_ViewBinding(MoneyDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception that names the field.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailAdapter.MyViewHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvTotal = null;
  }
}
