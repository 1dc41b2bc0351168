/*
 * Connects the view fields of KpPaymentListDetailActivity to their views by resource id and clears
 * them again. The constructor looks up each of the ten fields once. unbind sets all ten to null
 * and releases the target, and it may be called only once.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentListDetailActivity_ViewBinding implements Unbinder {
  private KpPaymentListDetailActivity target;

  @UiThread
  public KpPaymentListDetailActivity_ViewBinding(KpPaymentListDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KpPaymentListDetailActivity_ViewBinding(KpPaymentListDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.img_farmer = Utils.findRequiredViewAsType(source, R.id.img_farmer, "field 'img_farmer'", ImageView.class);
    target.tv_farmer_name = Utils.findRequiredViewAsType(source, R.id.tv_farmer_name, "field 'tv_farmer_name'", TextView.class);
    target.tv_farmer_id = Utils.findRequiredViewAsType(source, R.id.tv_farmer_id, "field 'tv_farmer_id'", TextView.class);
    target.btn_sync = Utils.findRequiredViewAsType(source, R.id.btn_sync, "field 'btn_sync'", Button.class);
    target.btn_status_pay = Utils.findRequiredViewAsType(source, R.id.btn_status_pay, "field 'btn_status_pay'", Button.class);
    target.tv_val_trans_date = Utils.findRequiredViewAsType(source, R.id.tv_val_trans_date, "field 'tv_val_trans_date'", TextView.class);
    target.tv_val_trans_number = Utils.findRequiredViewAsType(source, R.id.tv_val_trans_number, "field 'tv_val_trans_number'", TextView.class);
    target.tv_val_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_val_total_amount, "field 'tv_val_total_amount'", TextView.class);
    target.ll_content_info = Utils.findRequiredViewAsType(source, R.id.ll_content_info, "field 'll_content_info'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentListDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_farmer = null;
    target.tv_farmer_name = null;
    target.tv_farmer_id = null;
    target.btn_sync = null;
    target.btn_status_pay = null;
    target.tv_val_trans_date = null;
    target.tv_val_trans_number = null;
    target.tv_val_total_amount = null;
    target.ll_content_info = null;
    target.btn_submit = null;
  }
}
