/*
 * Looks up nine views of the payment list screen by resource id and stores them in the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches from the window's
 * decor view. Each lookup fails loudly when a view is missing or has the wrong class. unbind nulls
 * the same nine fields and may run only once.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentListActivity_ViewBinding implements Unbinder {
  private KpPaymentListActivity target;

  @UiThread
  public KpPaymentListActivity_ViewBinding(KpPaymentListActivity target) {
    // The decor view is the window's root, so views anywhere in the content layout are reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KpPaymentListActivity_ViewBinding(KpPaymentListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the named class;
    // the quoted name labels the error.
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.rv_pay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rv_pay'", RecyclerView.class);
    target.rv_filter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rv_filter'", RecyclerView.class);
    target.rl_bottom_amount = Utils.findRequiredViewAsType(source, R.id.rl_bottom_amount, "field 'rl_bottom_amount'", RelativeLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_lbl_amount = Utils.findRequiredViewAsType(source, R.id.tv_lbl_amount, "field 'tv_lbl_amount'", TextView.class);
    target.tv_val_amount = Utils.findRequiredViewAsType(source, R.id.tv_val_amount, "field 'tv_val_amount'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // The field name swipeLayout differs from its id swipe_layout; the message uses the field
    // name.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentListActivity target = this.target;
    // Calling unbind again finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are nulled.
    this.target = null;

    target.cb_all = null;
    target.rv_pay = null;
    target.rv_filter = null;
    target.rl_bottom_amount = null;
    target.tv_add = null;
    target.tv_lbl_amount = null;
    target.tv_val_amount = null;
    target.btn_submit = null;
    target.swipeLayout = null;
  }
}
