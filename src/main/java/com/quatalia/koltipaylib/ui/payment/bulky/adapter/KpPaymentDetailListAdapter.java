/*
 * Feeds a RecyclerView one kp_row_field row per KpEPayment. The key shows supplier name and
 * transaction number, and the value shows the paid total, localized after an "Rp. " prefix.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.util.KpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The payments of the detail sheet, one key/value row each: supplier and transaction number,
 * and the amount.
 */
public class KpPaymentDetailListAdapter extends RecyclerView.Adapter<KpPaymentDetailListAdapter.ItemViewHolder> {

    private final Context mContext;
    /**
     * Owned by this adapter; it only grows, through addAll.
     */
    private final List<KpEPayment> mItemList = new ArrayList<>();

    public KpPaymentDetailListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addAll(List<KpEPayment> items) {
        // Appends to what is already held, so calling it again with the same list shows each
        // payment twice; a full refresh follows.
        mItemList.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View v = LayoutInflater.from(mContext).inflate(R.layout.kp_row_field, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        KpEPayment model = mItemList.get(position);
        // String.format prints a null supplier name or transaction number as "null".
        holder.tv_key.setText(String.format("%s %s", model.SupplierName(), model.TransNumber()));
        // The paid total passes through kpEmptyStringNolIfNull before BigDecimal parsing, which
        // throws NumberFormatException on text that is not a number.
        holder.tv_value.setText(String.format("Rp. %s", KpUtils.kpGetLocalizedBigDecimalValue(
                new BigDecimal(KpUtils.kpEmptyStringNolIfNull(model.TotalPaid())))));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Keeps the two text views so binding does no view lookups.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_key;
        final TextView tv_value;

        ItemViewHolder(View view) {
            super(view);
            tv_key = view.findViewById(R.id.tv_key);
            tv_value = view.findViewById(R.id.tv_value);
        }
    }
}
