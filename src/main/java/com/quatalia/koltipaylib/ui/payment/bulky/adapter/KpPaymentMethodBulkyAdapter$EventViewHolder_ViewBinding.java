/*
 * Binds the three views of an EventViewHolder by looking each one up by id in the source view and
 * casting it to the expected type. A missing or wrongly typed view fails at bind time, and the
 * error names the field. unbind releases the references and can run only once per binding.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentMethodBulkyAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private KpPaymentMethodBulkyAdapter.EventViewHolder target;

  @UiThread
  public KpPaymentMethodBulkyAdapter$EventViewHolder_ViewBinding(
      KpPaymentMethodBulkyAdapter.EventViewHolder target, View source) {
    this.target = target;

    target.tv_name_payment = Utils.findRequiredViewAsType(source, R.id.tv_name_payment, "field 'tv_name_payment'", TextView.class);
    target.tv_saldo = Utils.findRequiredViewAsType(source, R.id.tv_saldo, "field 'tv_saldo'", TextView.class);
    target.img_payment = Utils.findRequiredViewAsType(source, R.id.img_payment, "field 'img_payment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentMethodBulkyAdapter.EventViewHolder target = this.target;
    // A second unbind call finds target already nulled and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_payment = null;
    target.tv_saldo = null;
    target.img_payment = null;
  }
}
