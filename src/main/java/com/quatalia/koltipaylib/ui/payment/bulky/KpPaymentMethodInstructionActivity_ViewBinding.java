/*
 * Looks up the eleven views of the payment instruction screen, from the copy icons to the
 * transaction code field, and stores each in the activity's matching field. unbind nulls them all
 * again and may be called only once.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentMethodInstructionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how a repeated unbind is detected.
   */
  private KpPaymentMethodInstructionActivity target;

  /**
   * Meant for the UI thread, which owns the views it reads.
   */
  @UiThread
  public KpPaymentMethodInstructionActivity_ViewBinding(KpPaymentMethodInstructionActivity target,
      View source) {
    this.target = target;

    // Each call finds the id in source and casts the view. When the view is absent or of the wrong
    // class it throws an IllegalStateException naming the field, so a layout change surfaces at
    // bind time rather than later.
    target.img_copy_va = Utils.findRequiredViewAsType(source, R.id.img_copy_va, "field 'img_copy_va'", ImageView.class);
    target.img_copy_amount = Utils.findRequiredViewAsType(source, R.id.img_copy_amount, "field 'img_copy_amount'", ImageView.class);
    target.img_payment = Utils.findRequiredViewAsType(source, R.id.img_payment, "field 'img_payment'", ImageView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_val_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_val_total_amount, "field 'tv_val_total_amount'", TextView.class);
    target.tv_payment_via = Utils.findRequiredViewAsType(source, R.id.tv_payment_via, "field 'tv_payment_via'", TextView.class);
    // Like the others, this view must exist as a TextView in the activity's layout.
    target.tv_val_no_va = Utils.findRequiredViewAsType(source, R.id.tv_val_no_va, "field 'tv_val_no_va'", TextView.class);
    target.tv_val_destination_name = Utils.findRequiredViewAsType(source, R.id.tv_val_destination_name, "field 'tv_val_destination_name'", TextView.class);
    target.tv_val_trans_code = Utils.findRequiredViewAsType(source, R.id.tv_val_trans_code, "field 'tv_val_trans_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentMethodInstructionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other.
    target.img_copy_va = null;
    target.img_copy_amount = null;
    target.img_payment = null;
    target.expandableListView = null;
    target.tv_count = null;
    target.tv_info = null;
    target.tv_val_total_amount = null;
    target.tv_payment_via = null;
    target.tv_val_no_va = null;
    target.tv_val_destination_name = null;
    target.tv_val_trans_code = null;
  }
}
