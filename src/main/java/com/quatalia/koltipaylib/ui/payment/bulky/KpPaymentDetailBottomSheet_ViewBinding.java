/*
 * Fills the bottom sheet's five view fields from a source view on construction and clears them on
 * unbind; a second unbind throws.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentDetailBottomSheet_ViewBinding implements Unbinder {
  private KpPaymentDetailBottomSheet target;

  /**
   * Each lookup throws when the id is missing from source or its view is of another class, so the
   * layout must hold all five ids with these types.
   */
  @UiThread
  public KpPaymentDetailBottomSheet_ViewBinding(KpPaymentDetailBottomSheet target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
    target.tv_count_payment = Utils.findRequiredViewAsType(source, R.id.tv_count_payment, "field 'tv_count_payment'", TextView.class);
    target.tv_val_total_payment = Utils.findRequiredViewAsType(source, R.id.tv_val_total_payment, "field 'tv_val_total_payment'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentDetailBottomSheet target = this.target;
    // Clearing target first makes unbind one-shot, because the second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the sheet's hold on its views, so none of them may be used after
    // unbind.
    target.img_close = null;
    target.rvPayment = null;
    target.tv_count_payment = null;
    target.tv_val_total_payment = null;
    target.ll_content = null;
  }
}
