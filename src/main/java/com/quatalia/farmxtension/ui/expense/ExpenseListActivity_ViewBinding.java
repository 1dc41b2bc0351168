/*
 * Looks up the expense list's RecyclerView and empty-state layout in a source view and stores them
 * in the activity's fields. unbind nulls them and throws if it is called twice. The one-argument
 * constructor searches the activity's decor view, so it must run after setContentView.
 */
package com.quatalia.farmxtension.ui.expense;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class ExpenseListActivity_ViewBinding implements Unbinder {
  private ExpenseListActivity target;

  @UiThread
  public ExpenseListActivity_ViewBinding(ExpenseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseListActivity_ViewBinding(ExpenseListActivity target, View source) {
    this.target = target;

    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw above.
    this.target = null;

    target.rvTransaction = null;
    target.layEmptyList = null;
  }
}
