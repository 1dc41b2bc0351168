/*
 * Looks up eight views of the payment confirmation screen by resource id and stores them in the
 * activity's fields, then clears them on unbind. The one-argument constructor passes the window's
 * decor view, so the whole window is searched. unbind nulls every field it set and can run only
 * once per binding.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentConfirmationActivity_ViewBinding implements Unbinder {
  private KpPaymentConfirmationActivity target;

  @UiThread
  public KpPaymentConfirmationActivity_ViewBinding(KpPaymentConfirmationActivity target) {
    // The decor view is the root of the activity window, so any view in the set content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KpPaymentConfirmationActivity_ViewBinding(KpPaymentConfirmationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.cd_pay_all = Utils.findRequiredViewAsType(source, R.id.cd_pay_all, "field 'cd_pay_all'", CardView.class);
    target.title_pay_all = Utils.findRequiredViewAsType(source, R.id.title_pay_all, "field 'title_pay_all'", TextView.class);
    target.title_desc_all = Utils.findRequiredViewAsType(source, R.id.title_desc_all, "field 'title_desc_all'", TextView.class);
    target.cd_pay_split = Utils.findRequiredViewAsType(source, R.id.cd_pay_split, "field 'cd_pay_split'", CardView.class);
    target.title_pay_split = Utils.findRequiredViewAsType(source, R.id.title_pay_split, "field 'title_pay_split'", TextView.class);
    target.title_desc_split = Utils.findRequiredViewAsType(source, R.id.title_desc_split, "field 'title_desc_split'", TextView.class);
    target.tv_bottom_amount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_amount, "field 'tv_bottom_amount'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpPaymentConfirmationActivity target = this.target;
    // A second unbind finds target already null and throws, which keeps the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.cd_pay_all = null;
    target.title_pay_all = null;
    target.title_desc_all = null;
    target.cd_pay_split = null;
    target.title_pay_split = null;
    target.title_desc_split = null;
    target.tv_bottom_amount = null;
    target.rl_bottom = null;
  }
}
