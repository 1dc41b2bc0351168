/*
 * Connects the fifteen view fields of KpPaymentListAdapter.ItemViewHolder to the views in one
 * inflated payment row, and later detaches them. The constructor resolves each field from the row
 * by id. unbind nulls the same fields and works only once per binding, because clearing the stored
 * target is its first step.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.koltipaylib.R;

public class KpPaymentListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is kept only so unbind can reach it, and it becomes
     * null once unbind has run.
     */
    private KpPaymentListAdapter.ItemViewHolder target;

    @UiThread
    public KpPaymentListAdapter$ItemViewHolder_ViewBinding(KpPaymentListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. The quoted
        // text names the field in the exception ButterKnife throws when the view is absent or of
        // another type, so a layout lacking any of these ids fails while the row is being created.
        target.cv_content = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cv_content'", CardView.class);
        target.ll_cb = Utils.findRequiredViewAsType(source, R.id.ll_cb, "field 'll_cb'", LinearLayout.class);
        target.tv_farmer_name = Utils.findRequiredViewAsType(source, R.id.tv_farmer_name, "field 'tv_farmer_name'", TextView.class);
        target.tv_trans_id = Utils.findRequiredViewAsType(source, R.id.tv_trans_id, "field 'tv_trans_id'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.img_status_delivery = Utils.findRequiredViewAsType(source, R.id.img_status_delivery, "field 'img_status_delivery'", ImageView.class);
        target.tv_status_delivery = Utils.findRequiredViewAsType(source, R.id.tv_status_delivery, "field 'tv_status_delivery'", TextView.class);
        target.tv_lbl_commodity = Utils.findRequiredViewAsType(source, R.id.tv_lbl_commodity, "field 'tv_lbl_commodity'", TextView.class);
        target.tv_val_commodity = Utils.findRequiredViewAsType(source, R.id.tv_val_commodity, "field 'tv_val_commodity'", TextView.class);
        target.tv_lbl_amount = Utils.findRequiredViewAsType(source, R.id.tv_lbl_amount, "field 'tv_lbl_amount'", TextView.class);
        target.tv_val_amount = Utils.findRequiredViewAsType(source, R.id.tv_val_amount, "field 'tv_val_amount'", TextView.class);
        target.tv_val_amount_cash = Utils.findRequiredViewAsType(source, R.id.tv_val_amount_cash, "field 'tv_val_amount_cash'", TextView.class);
        target.btn_status_pay = Utils.findRequiredViewAsType(source, R.id.btn_status_pay, "field 'btn_status_pay'", Button.class);
        target.btn_sync = Utils.findRequiredViewAsType(source, R.id.btn_sync, "field 'btn_sync'", Button.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local lets the field be cleared before the views are released.
        // A second call then sees null and throws, and the holder is not touched again.
        KpPaymentListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference means the holder no longer keeps the row's views reachable
        // after unbinding.
        target.cv_content = null;
        target.ll_cb = null;
        target.tv_farmer_name = null;
        target.tv_trans_id = null;
        target.tv_date = null;
        target.img_status_delivery = null;
        target.tv_status_delivery = null;
        target.tv_lbl_commodity = null;
        target.tv_val_commodity = null;
        target.tv_lbl_amount = null;
        target.tv_val_amount = null;
        target.tv_val_amount_cash = null;
        target.btn_status_pay = null;
        target.btn_sync = null;
        target.cb = null;
    }
}
