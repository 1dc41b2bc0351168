/*
 * Feeds a RecyclerView with payment rows in which the user types a cash amount to pay against each
 * payment's total. populateItemRows fills each row from the KpEPayment fields and sets up the
 * amount field with numeric input, a digit filter and a KpCurrencyTextWatcher. The watcher's
 * callback uses comparePrice to check the typed value against TotalPaid, updates the
 * remaining-amount text and reports the amount and remainder to the onEditTextListener. The item
 * list changes through add, addAll, clear, remove and swapData, and only the last three notify the
 * view.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.ui.payment.KpCurrencyTextWatcher;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.util.KpDecimalDigitsLastInputFilter;
import com.quatalia.koltipaylib.util.KpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class KpPaymentListCashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private onButtonClickListener listener;
    /**
     * Receives each accepted amount. The text callback calls it without a null check, so it must
     * be set through setEditTextListener before the user types.
     */
    private onEditTextListener listenerEditText;
    private final Context mContext;
    private final List<KpEPayment> mItemList;
    private String mReadyToSend;
    private String mLblAmount;
    private Drawable mImgStatusSend;
    private Drawable mImgStatusDelivered;
    private String mSync;
    private String mNotSync;

    /**
     * Loads the drawables and strings once from the given context, for every row to share.
     */
    public KpPaymentListCashAdapter(Context mContext) {
        this.mContext = mContext;
        mItemList = new ArrayList<>();
        mImgStatusSend = ContextCompat.getDrawable(this.mContext, R.drawable.kp_ready_sent);
        mImgStatusDelivered = ContextCompat.getDrawable(this.mContext, R.drawable.ic_check);
        this.mContext.getString(R.string.kp_payment_delivered);
        mReadyToSend = this.mContext.getString(R.string.kp_payment_readytosend);
        mLblAmount = this.mContext.getString(R.string.kp_payment_lbl_total_bayar);
        mSync = this.mContext.getString(R.string.kp_payment_lbl_synced);
        mNotSync = this.mContext.getString(R.string.kp_payment_lbl_not_synced);
    }

    public interface onButtonClickListener {
        void onClick(int position, KpEPayment aData);
    }

    public interface onEditTextListener {
        /**
         * pickup is the typed amount as a plain decimal string, and remainPayment is TotalPaid
         * minus that amount.
         */
        void onListenText(int position, KpEPayment aData, String pickup, BigDecimal remainPayment);
    }

    // Keeps the entered text visible while the field uses a password-style numeric keyboard.
    private static class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Returning source unchanged means the typed digits are shown as entered, with no
            // masking.
            return source;
        }
    }

    @SuppressLint({"RestrictedApi,UseCompatLoadingForDrawables"})
    private void populateItemRows(KpPaymentListCashAdapter.ItemViewHolder viewHolder, int position) {
        final KpEPayment model;
        try{
            model = mItemList.get(position);

            viewHolder.tv_farmer_name.setText(model.SupplierName());
            viewHolder.tv_trans_id.setText(model.TransNumber());
            viewHolder.tv_lbl_weight.setText(model.Commodity());
            viewHolder.tv_val_weight.setText(String.format("%s %s",  model.NettWeight(), model.UnitType()));
            viewHolder.tv_date_trans.setText(model.DateTransaction());
            // This adapter has no fallback for the total. A non-numeric TotalPaid throws, and the
            // outer catch ends the bind before the amount field is set up.
            viewHolder.tv_val_amount.setText(String.format("Rp. %s", KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(model.TotalPaid()))));
            // The remaining amount comes from getRemainingPrice, so a partially paid row starts
            // from TotalPaidPayment rather than TotalPaid.
            viewHolder.tv_val_remaining.setText(String.format("Rp. %s", getRemainingPrice(model)));

            viewHolder.et_val_pick_cash.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            viewHolder.et_val_pick_cash.setFilters(new InputFilter[]{new KpDecimalDigitsLastInputFilter(12)});
            viewHolder.et_val_pick_cash.setTransformationMethod(new NumericKeyBoardTransformationMethod());
            // The holder keeps its own watcher so a recycled row can detach the previous one.
            // Without this, edits would also run the callback tied to the earlier row's model and
            // position.
            if (viewHolder.currencyWatcher != null) viewHolder.et_val_pick_cash.removeTextChangedListener(viewHolder.currencyWatcher);
            viewHolder.currencyWatcher = new KpCurrencyTextWatcher(viewHolder.et_val_pick_cash, "###.###.###.###",
                    new KpCurrencyTextWatcher.OnAfterTextChangedListener() {
                        @Override
                        public void onAfterTextChanged(BigDecimal bigDecimal) {
                            // A null value from the watcher counts as "0", so an emptied field
                            // reports a remainder equal to TotalPaid.
                            String pickValue;
                            if(bigDecimal != null) pickValue = bigDecimal.toString();
                            else pickValue = "0";

                            try {
                                // The error is cleared on every change so an earlier over-limit
                                // message disappears once the value is acceptable again.
                                viewHolder.et_val_pick_cash.setError(null);
                                // For example, with TotalPaid "120000" an input of 50000 yields a
                                // remainder of 70000, which is shown and reported. An input of
                                // 150000 fails comparePrice, so the error text is set and neither
                                // the remainder nor the listener is updated.
                                if(comparePrice(pickValue, model.TotalPaid())) {
                                    BigDecimal remainingValue = new BigDecimal(model.TotalPaid()).subtract(new BigDecimal(pickValue));
                                    viewHolder.tv_val_remaining.setText(String.format("Rp. %s", KpUtils.kpGetLocalizedBigDecimalValue(remainingValue)));
                                    listenerEditText.onListenText(position, model, pickValue, remainingValue);
                                }else{
                                    viewHolder.et_val_pick_cash.setError("Harga melebihi");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
            viewHolder.et_val_pick_cash.addTextChangedListener(viewHolder.currencyWatcher);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true when priceToPay is at most priceTotal. compareTo works on numeric value, so
     * "100.0" counts as equal to "100". A null or non-numeric argument throws.
     */
    private boolean comparePrice(String priceToPay, String priceTotal){
        BigDecimal number1 = new BigDecimal(priceToPay);
        BigDecimal number2 = new BigDecimal(priceTotal);

        if (number1.compareTo(number2) == 0) {
            return true;
        } else if (number1.compareTo(number2) < 0) {
            return true;
        } else {
            return false;
        }
    }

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
        // Notifies only when the list actually held items.
        if (mItemList.size() > 0) {
            mItemList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public KpEPayment getItem(int index){
        return mItemList.get(index);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        KpEPayment currentItem = mItemList.get(position);
        return currentItem == null ? 1 : 0;
    }

    /**
     * Uses TotalPaidPayment when IsPartiallyPay parses above zero, and TotalPaid otherwise. For
     * example, a flag of "1" with TotalPaidPayment "40000" returns 40000 localized. Any failure
     * while reading the flag or TotalPaidPayment falls through to TotalPaid, whose parsing is not
     * guarded here.
     */
    public String getRemainingPrice(KpEPayment model) {
        try {
            if (Integer.parseInt(KpUtils.kpEmptyStringNolIfNull(model.IsPartiallyPay())) > 0) {
                return KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(model.TotalPaidPayment()));
            }
        } catch (Exception ignored) {
        }
        return KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(model.TotalPaid()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only ItemViewHolder rows are filled, and any other holder is left untouched.
        if (viewHolder instanceof KpPaymentListCashAdapter.ItemViewHolder) {
            populateItemRows((KpPaymentListCashAdapter.ItemViewHolder) viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kp_row_payment_cash, parent, false);
        return new KpPaymentListCashAdapter.ItemViewHolder(v);
    }

    public void remove(int position) {
        mItemList.remove(position);
        notifyItemRemoved(position);
    }

    public void setClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    public void setEditTextListener(onEditTextListener listener){
        this.listenerEditText = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void swapData(KpEPayment item, int position) {
        mItemList.set(position, item);
        notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_row)
        ImageView img_row;
        @BindView(R.id.tv_farmer_name)
        TextView tv_farmer_name;
        @BindView(R.id.tv_trans_id)
        TextView tv_trans_id;
        @BindView(R.id.tv_date_trans)
        TextView tv_date_trans;
        @BindView(R.id.tv_lbl_weight)
        TextView tv_lbl_weight;
        @BindView(R.id.tv_val_weight)
        TextView tv_val_weight;
        @BindView(R.id.tv_val_amount)
        TextView tv_val_amount;
        @BindView(R.id.tv_val_remaining)
        TextView tv_val_remaining;
        @BindView(R.id.et_val_pick_cash)
        EditText et_val_pick_cash;
        KpCurrencyTextWatcher currencyWatcher;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
