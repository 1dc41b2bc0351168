/*
 * Binds the activity's rv and btn_submit fields to the views with the ids rv and btn_submit, and
 * fails if either view is missing or has another type. unbind nulls both fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpCashPaymentActivity_ViewBinding implements Unbinder {
    private KpCashPaymentActivity target;

    @UiThread
    public KpCashPaymentActivity_ViewBinding(KpCashPaymentActivity target) {
        // Without an explicit root, the views are looked up under the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KpCashPaymentActivity_ViewBinding(KpCashPaymentActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KpCashPaymentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.btn_submit = null;
    }
}
