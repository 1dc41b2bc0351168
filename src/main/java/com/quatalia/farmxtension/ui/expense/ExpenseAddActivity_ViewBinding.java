/*
 * Wires the expense-entry screen's views into an ExpenseAddActivity. It looks up the date,
 * category, notes, amount and save views in a source view and stores them in the activity's
 * fields. It also attaches click listeners that call the activity's showDatePicker, categoryClick
 * and saveExpense. The three clickable views are also kept here so that unbind can detach their
 * listeners. Each lookup is required, so binding must happen after the layout exists, and unbind
 * may run only once.
 */
package com.quatalia.farmxtension.ui.expense;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class ExpenseAddActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ExpenseAddActivity target;

  /**
   * The clickable views are held apart from the activity's fields so their listeners can still be
   * removed after those fields are cleared.
   */
  private View etDateView;

  private View etCategoryNameView;

  private View btnSaveView;

  @UiThread
  public ExpenseAddActivity_ViewBinding(ExpenseAddActivity target) {
    // Searches the whole window's decor view, so every id is looked up across the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseAddActivity_ViewBinding(final ExpenseAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'showDatePicker'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", EditText.class);
    etDateView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.etCategoryName, "field 'etCategoryName' and method 'categoryClick'");
    target.etCategoryName = Utils.castView(view, R.id.etCategoryName, "field 'etCategoryName'", EditText.class);
    etCategoryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, this one passes the clicked view on to the activity.
        target.categoryClick(p0);
      }
    });
    // Notes and amount get no click handlers, so no view reference is kept for them.
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveExpense'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveExpense();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the exception above instead of nulling
    // fields twice.
    this.target = null;

    target.etDate = null;
    target.etCategoryName = null;
    target.etNotes = null;
    target.etAmount = null;
    target.btnSave = null;

    // Listeners are removed so these views stop holding anonymous listeners that still reference
    // the activity.
    etDateView.setOnClickListener(null);
    etDateView = null;
    etCategoryNameView.setOnClickListener(null);
    etCategoryNameView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
