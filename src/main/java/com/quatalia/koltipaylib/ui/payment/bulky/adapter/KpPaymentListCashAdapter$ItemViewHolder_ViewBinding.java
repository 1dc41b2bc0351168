/*
 * Fills the nine views of a cash list row holder on construction and nulls them on unbind, which
 * may run only once.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentListCashAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null here marks the bindings as already cleared.
   */
  private KpPaymentListCashAdapter.ItemViewHolder target;

  /**
   * Source is the row's root view, and every id below must be present in it with the declared
   * type.
   */
  @UiThread
  public KpPaymentListCashAdapter$ItemViewHolder_ViewBinding(
      KpPaymentListCashAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or its view
    // is of another class, so the row layout and the holder must change together.
    target.img_row = Utils.findRequiredViewAsType(source, R.id.img_row, "field 'img_row'", ImageView.class);
    target.tv_farmer_name = Utils.findRequiredViewAsType(source, R.id.tv_farmer_name, "field 'tv_farmer_name'", TextView.class);
    target.tv_trans_id = Utils.findRequiredViewAsType(source, R.id.tv_trans_id, "field 'tv_trans_id'", TextView.class);
    target.tv_date_trans = Utils.findRequiredViewAsType(source, R.id.tv_date_trans, "field 'tv_date_trans'", TextView.class);
    target.tv_lbl_weight = Utils.findRequiredViewAsType(source, R.id.tv_lbl_weight, "field 'tv_lbl_weight'", TextView.class);
    target.tv_val_weight = Utils.findRequiredViewAsType(source, R.id.tv_val_weight, "field 'tv_val_weight'", TextView.class);
    target.tv_val_amount = Utils.findRequiredViewAsType(source, R.id.tv_val_amount, "field 'tv_val_amount'", TextView.class);
    target.tv_val_remaining = Utils.findRequiredViewAsType(source, R.id.tv_val_remaining, "field 'tv_val_remaining'", TextView.class);
    // The amount entry is bound as an EditText, so this id must belong to an EditText in the row
    // layout.
    target.et_val_pick_cash = Utils.findRequiredViewAsType(source, R.id.et_val_pick_cash, "field 'et_val_pick_cash'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentListCashAdapter.ItemViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine fields, the same set the constructor filled; the two lists must stay
    // matched.
    target.img_row = null;
    target.tv_farmer_name = null;
    target.tv_trans_id = null;
    target.tv_date_trans = null;
    target.tv_lbl_weight = null;
    target.tv_val_weight = null;
    target.tv_val_amount = null;
    target.tv_val_remaining = null;
    target.et_val_pick_cash = null;
  }
}
