/*
 * Connects the rv and rl_bottom_amount fields of KpPaymentMethodActivity to their views by
 * resource id. unbind sets both fields to null and may be called only once.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentMethodActivity_ViewBinding implements Unbinder {
  private KpPaymentMethodActivity target;

  @UiThread
  public KpPaymentMethodActivity_ViewBinding(KpPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KpPaymentMethodActivity_ViewBinding(KpPaymentMethodActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_bottom_amount = Utils.findRequiredViewAsType(source, R.id.rl_bottom_amount, "field 'rl_bottom_amount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentMethodActivity target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl_bottom_amount = null;
  }
}
