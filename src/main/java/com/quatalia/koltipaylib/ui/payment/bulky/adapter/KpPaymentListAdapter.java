/*
 * Feeds a RecyclerView with payment cards held in an in-memory list of KpEPayment models. add and
 * addAll change the list without notifying the view. clear, remove and swapData change it and
 * notify. onCreateViewHolder inflates a row whose fields ItemViewHolder binds. onBindViewHolder
 * fills the row from the model's string fields through populateItemRows, then sets the row's
 * bottom margin. Taps on the card and on the checkbox go to the listeners stored by
 * setClickListener and setCheckBoxListener. Those listeners are called without a null check, so
 * they need to be set before rows can be tapped.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.util.KpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KpPaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives card taps, with the position and model captured when the row was bound.
     */
    private onButtonClickListener listener;
    /**
     * Receives checkbox taps, with the checkbox's new checked state.
     */
    private onCheckBoxClickListener listenerCheckbox;
    private final Context mContext;
    private final List<KpEPayment> mItemList;
    /**
     * These drawables and strings are loaded once from the constructor's context and shared by
     * every row.
     */
    private final Drawable mImgStatusSend;
    private final Drawable mImgStatusDelivered;
    private final String mStatusDelivery;
    private final String mReadyToSend;
    private final String mSync;
    private final String mNotSync;
    private String mLblAmount;

    /**
     * Resolves all resources eagerly, so the context must be able to load each referenced drawable
     * and string when the adapter is built.
     */
    public KpPaymentListAdapter(Context mContext) {
        this.mContext = mContext;
        mItemList = new ArrayList<>();
        mImgStatusSend = ContextCompat.getDrawable(this.mContext, R.drawable.kp_ready_sent);
        mImgStatusDelivered = ContextCompat.getDrawable(this.mContext, R.drawable.ic_check);
        mStatusDelivery = this.mContext.getString(R.string.kp_payment_delivered);
        mReadyToSend = this.mContext.getString(R.string.kp_payment_readytosend);
        mLblAmount = this.mContext.getString(R.string.kp_payment_totalamount);
        mSync = this.mContext.getString(R.string.kp_payment_lbl_synced);
        mNotSync = this.mContext.getString(R.string.kp_payment_lbl_not_synced);
    }

    public interface onCheckBoxClickListener {
        void onClickCheckBox(int position, KpEPayment aData, boolean isCheckbox);
    }

    public interface onButtonClickListener {
        void onClick(int position, KpEPayment aData);
    }

    /**
     * Binds one row. The outer catch stops binding at the first failing step, for example a null
     * sync value or a non-numeric PaymentStatusID. Views not yet set then keep what the
     * recycled holder last showed.
     */
    @SuppressLint("RestrictedApi,UseCompatLoadingForDrawables")
    private void populateItemRows(ItemViewHolder viewHolder, int position) {
        try {
            // get throws for a position outside the list, and the outer catch then skips the whole
            // row.
            final KpEPayment model = mItemList.get(position);
            viewHolder.tv_farmer_name.setText(model.SupplierName());
            viewHolder.tv_trans_id.setText(model.TransNumber());
            viewHolder.tv_date.setText(model.DateTransaction());
            viewHolder.tv_lbl_commodity.setText(model.Commodity());
            viewHolder.tv_val_commodity.setText(String.format("%s %s", model.NettWeight(), model.UnitType()));
            // The total is shown as a localized decimal. If TotalPaid is not a number, the
            // BigDecimal constructor throws and the raw text is shown instead, after passing
            // through kpEmptyStringNolIfNull.
            try {
                viewHolder.tv_val_amount.setText(String.format("Rp. %s", KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(model.TotalPaid()))));
            } catch (Exception e) {
                viewHolder.tv_val_amount.setText(String.format("Rp. %s", KpUtils.kpEmptyStringNolIfNull(model.TotalPaid())));
            }
            // The checkbox area is made visible on every bind because a recycled holder may still
            // carry GONE from an earlier row. The status check below hides it again when needed.
            viewHolder.ll_cb.setVisibility(View.VISIBLE);

            // requireNonNull turns a null sync value into an exception that ends the bind. A value
            // of "TRUE" or "true" enables the button with the synced label and one fixed color.
            // Any other text disables it and shows the not-synced label in another color.
            if (Objects.requireNonNull(model.sync()).equalsIgnoreCase("true")) {
                viewHolder.btn_sync.setEnabled(true);
                viewHolder.btn_sync.setText(mSync);
                viewHolder.btn_sync.setTextColor(Color.parseColor("#358f45"));
            } else {
                viewHolder.btn_sync.setEnabled(false);
                viewHolder.btn_sync.setText(mNotSync);
                viewHolder.btn_sync.setTextColor(Color.parseColor("#d02630"));
            }

            // Any status id above zero hides the checkbox, so only rows with an id of 0 or below
            // can be selected. For example, "2" hides it and "0" leaves it shown. A non-numeric id
            // throws and ends the bind here.
            if (Integer.parseInt(Objects.requireNonNull(model.PaymentStatusID())) > 0) {
                viewHolder.ll_cb.setVisibility(View.GONE);
            }

            // The ready-to-send text, color and icon are applied before the check so a recycled
            // holder never keeps a delivered look. If IsDelivered cannot be parsed, the inner
            // catch leaves these defaults in place.
            try {
                viewHolder.tv_status_delivery.setText(mReadyToSend);
                viewHolder.tv_status_delivery.setTextColor(Color.parseColor("#D02630"));
                viewHolder.img_status_delivery.setImageDrawable(mImgStatusSend);
                if (Integer.parseInt(KpUtils.kpEmptyStringNolIfNull(model.IsDelivered())) > 0) {
                    viewHolder.tv_status_delivery.setText(mStatusDelivery);
                    viewHolder.tv_status_delivery.setTextColor(Color.parseColor("#319C4C"));
                    viewHolder.img_status_delivery.setImageDrawable(mImgStatusDelivered);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The label starts as the total-amount text. It switches to the remaining-amount text
            // only when the partial-payment flag parses above zero. In that case the cash amount
            // is also shown; otherwise that view stays hidden, which again resets a recycled
            // holder.
            String lblAmount = mLblAmount;
            try {
                viewHolder.tv_val_amount_cash.setVisibility(View.GONE);
                if (Integer.parseInt(KpUtils.kpEmptyStringNolIfNull(model.IsPartiallyPay())) > 0) {
                    viewHolder.tv_val_amount_cash.setVisibility(View.VISIBLE);
                    viewHolder.tv_val_amount_cash.setText(KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(model.TotalPaidCash())));
                    lblAmount = mContext.getString(R.string.kp_payment_lbl_remaining_amount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.tv_lbl_amount.setText(lblAmount);
            // The box is cleared first and checked only when purchaseSelect parses above zero, so
            // it follows the model rather than the previous row.
            viewHolder.cb.setChecked(false);
            if (Integer.parseInt(KpUtils.kpEmptyStringNolIfNull(model.purchaseSelect())) > 0) {
                viewHolder.cb.setChecked(true);
            }

            // A fresh drawable is loaded on each bind and tinted according to the exact status id.
            // "1", "5", "6" and "99" each get their own color, while "2" and "3" share one. Any
            // other id, such as "0", leaves the drawable untinted.
            Drawable unwrappedDrawable = ContextCompat.getDrawable(mContext, R.drawable.kp_rounded_bg_red);
            if (model.PaymentStatusID().equalsIgnoreCase("1")) {
                Objects.requireNonNull(unwrappedDrawable).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#2BBE72"), PorterDuff.Mode.SRC_IN));
            } else if (model.PaymentStatusID().equalsIgnoreCase("2")) {
                Objects.requireNonNull(unwrappedDrawable).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#F5A623"), PorterDuff.Mode.SRC_IN));
            } else if (model.PaymentStatusID().equalsIgnoreCase("3")) {
                Objects.requireNonNull(unwrappedDrawable).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#F5A623"), PorterDuff.Mode.SRC_IN));
            } else if (model.PaymentStatusID().equalsIgnoreCase("5")) {
                Objects.requireNonNull(unwrappedDrawable).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#54A7DC"), PorterDuff.Mode.SRC_IN));
            } else if (model.PaymentStatusID().equalsIgnoreCase("6")) {
                Objects.requireNonNull(unwrappedDrawable).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#D02630"), PorterDuff.Mode.SRC_IN));
            } else if (model.PaymentStatusID().equalsIgnoreCase("99")) {
                Objects.requireNonNull(unwrappedDrawable).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#F77D2B"), PorterDuff.Mode.SRC_IN));
            }
            viewHolder.btn_status_pay.setBackground(unwrappedDrawable);
            viewHolder.btn_status_pay.setText(model.PaymentStatusName());

            // The listener runs after the CheckBox has toggled itself, so isChecked is already the
            // new state and setChecked with that same value changes nothing. The position and
            // model are the ones captured at bind time.
            viewHolder.cb.setOnClickListener(v -> {
                boolean isChecked = viewHolder.cb.isChecked();
                viewHolder.cb.setChecked(isChecked);
                listenerCheckbox.onClickCheckBox(position, model, isChecked);
            });

            viewHolder.cv_content.setOnClickListener(v -> listener.onClick(position, model));
            // The date is shown again on every bind because the Bulky branch below hides it.
            viewHolder.tv_date.setVisibility(View.VISIBLE);
            // Bulky rows replace the name, transaction id and commodity label with a cart count, a
            // pay-before text and a total label. For example, a paymentCart of 3 fills the count
            // string with " (3) ". A null paymentType throws and is caught by the outer handler.
            if (Objects.requireNonNull(model.paymentType()).equalsIgnoreCase("Bulky")) {
                String localizedFormatCount = String.format(mContext.getString(R.string.kp_payment_lbl_multiPaycount), " (" + model.paymentCart() + ") ");
                String localizedFormatExpired = String.format(mContext.getString(R.string.kp_payment_lbl_pay_before), model.paymentExpired());
                viewHolder.tv_farmer_name.setText(localizedFormatCount);
                viewHolder.tv_trans_id.setText(localizedFormatExpired);
                viewHolder.tv_date.setVisibility(View.GONE);
                viewHolder.tv_lbl_commodity.setText(mContext.getString(R.string.kp_total));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends without notifying the view; after add or addAll the caller has to trigger a refresh
     * itself.
     */
    public void add(KpEPayment item) {
        mItemList.add(item);
    }

    public void addAll(List<KpEPayment> items) {
        for (KpEPayment item : items) {
            add(item);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        // Notifies only when something was actually removed, so clearing an empty list causes no
        // redraw.
        if (mItemList.size() > 0) {
            mItemList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) viewHolder, position);
            // The last row gets a bottom margin of 130 pixels and every other row gets 0. The
            // reset matters because a holder that was once last can be reused at another position.
            if (position == mItemList.size() - 1) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                params.bottomMargin = 130;
                viewHolder.itemView.setLayoutParams(params);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                params.bottomMargin = 0;
                viewHolder.itemView.setLayoutParams(params);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself. The parent still
        // supplies layout params, which onBindViewHolder casts to RecyclerView.LayoutParams.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kp_row_payment_list, parent, false);
        return new ItemViewHolder(v);
    }

    public void remove(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. notifyItemRemoved
        // redraws only the affected range rather than the whole list.
        mItemList.remove(position);
        notifyItemRemoved(position);
    }

    public void setCheckBoxListener(onCheckBoxClickListener listener) {
        this.listenerCheckbox = listener;
    }

    public void setClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void swapData(KpEPayment item, int position) {
        // Replaces the model at an existing position and then redraws every row.
        mItemList.set(position, item);
        notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_content)
        CardView cv_content;
        @BindView(R.id.ll_cb)
        LinearLayout ll_cb;
        @BindView(R.id.tv_farmer_name)
        TextView tv_farmer_name;
        @BindView(R.id.tv_trans_id)
        TextView tv_trans_id;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_status_delivery)
        TextView tv_status_delivery;
        @BindView(R.id.img_status_delivery)
        ImageView img_status_delivery;
        @BindView(R.id.tv_lbl_commodity)
        TextView tv_lbl_commodity;
        @BindView(R.id.tv_val_commodity)
        TextView tv_val_commodity;
        @BindView(R.id.tv_lbl_amount)
        TextView tv_lbl_amount;
        @BindView(R.id.tv_val_amount)
        TextView tv_val_amount;
        @BindView(R.id.tv_val_amount_cash)
        TextView tv_val_amount_cash;
        @BindView(R.id.btn_status_pay)
        Button btn_status_pay;
        @BindView(R.id.btn_sync)
        Button btn_sync;
        @BindView(R.id.cb)
        CheckBox cb;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
