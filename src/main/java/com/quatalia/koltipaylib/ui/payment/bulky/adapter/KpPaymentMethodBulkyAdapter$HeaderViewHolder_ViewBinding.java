/*
 * Binds the header row's one text view into its holder and clears it on unbind.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentMethodBulkyAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private KpPaymentMethodBulkyAdapter.HeaderViewHolder target;

  @UiThread
  public KpPaymentMethodBulkyAdapter$HeaderViewHolder_ViewBinding(
      KpPaymentMethodBulkyAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws when the row lacks a TextView with this id.
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentMethodBulkyAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_header = null;
  }
}
