/*
 * Looks up rvTraining and layEmptyList in the inflated layout, assigns them to the fragment, and
 * sets them back to null on unbind. findRequiredViewAsType fails if either id is absent from the
 * layout or is not of the expected view type.
 */
package com.quatalia.farmxtension.ui.customer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class CustomerTransactionFragment_ViewBinding implements Unbinder {
  private CustomerTransactionFragment target;

  @UiThread
  public CustomerTransactionFragment_ViewBinding(CustomerTransactionFragment target, View source) {
    this.target = target;

    target.rvTraining = Utils.findRequiredViewAsType(source, R.id.rvTraining, "field 'rvTraining'", RecyclerView.class);
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTransactionFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTraining = null;
    target.layEmptyList = null;
  }
}
