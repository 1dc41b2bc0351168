/*
 * Butter Knife binding for ExportActivity: the constructor finds eight checkboxes and the export
 * button in the given view tree, writes them into the activity's fields, and hooks a debounced
 * click on the button to exportCsvClick. unbind reverses this by nulling those fields and removing
 * the click listener, and it may run only once per binding.
 */
package com.quatalia.farmxtension.ui.export;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  private View viewExportCsv;

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a CheckBox, and the
    // quoted field name goes into that error message.
    target.cbCustomer = Utils.findRequiredViewAsType(source, R.id.cb_customer, "field 'cbCustomer'", CheckBox.class);
    target.cbCustomerFdp = Utils.findRequiredViewAsType(source, R.id.cb_customer_fdp, "field 'cbCustomerFdp'", CheckBox.class);
    target.cbSupplier = Utils.findRequiredViewAsType(source, R.id.cb_supplier, "field 'cbSupplier'", CheckBox.class);
    target.cbProduct = Utils.findRequiredViewAsType(source, R.id.cb_product, "field 'cbProduct'", CheckBox.class);
    target.cbTransaction = Utils.findRequiredViewAsType(source, R.id.cb_transaction, "field 'cbTransaction'", CheckBox.class);
    target.cbExpense = Utils.findRequiredViewAsType(source, R.id.cb_expense, "field 'cbExpense'", CheckBox.class);
    target.cbAo = Utils.findRequiredViewAsType(source, R.id.cb_ao, "field 'cbAo'", CheckBox.class);
    target.cbCoaching = Utils.findRequiredViewAsType(source, R.id.cb_coaching, "field 'cbCoaching'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_export_csv, "field 'btnExport' and method 'exportCsvClick'");
    target.btnExport = Utils.castView(view, R.id.btn_export_csv, "field 'btnExport'", Button.class);
    // The button view is kept here so unbind can still detach its listener after the activity's
    // own field has been nulled.
    viewExportCsv = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // starts only one export.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exportCsvClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCustomer = null;
    target.cbCustomerFdp = null;
    target.cbSupplier = null;
    target.cbProduct = null;
    target.cbTransaction = null;
    target.cbExpense = null;
    target.cbAo = null;
    target.cbCoaching = null;
    target.btnExport = null;

    viewExportCsv.setOnClickListener(null);
    viewExportCsv = null;
  }
}
