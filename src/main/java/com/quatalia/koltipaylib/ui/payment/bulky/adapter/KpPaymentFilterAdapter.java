/*
 * Builds status chips as plain TextViews in code and colours each by one rule: a chip is
 * highlighted when the all flag is set or when its position is the stored selection. swapData
 * replaces the statuses and isSetAll switches the flag. A tap stores the tapped position, redraws
 * every chip and passes that status to the listener.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.koltipaylib.ui.payment.model.reference.KpPaymentStatusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of status filter chips. With "all" set every chip is highlighted; a tap highlights the
 * tapped chip only and reports its status.
 */
public class KpPaymentFilterAdapter extends RecyclerView.Adapter<KpPaymentFilterAdapter.FilterViewHolder> {

    private final List<KpPaymentStatusItem> mItemList = new ArrayList<>();
    private onItemClickListener listener;
    /**
     * When true it overrides mSelected for drawing. A tap does not clear it, so every chip stays
     * highlighted until isSetAll(false).
     */
    private boolean mAll;
    /**
     * -1 means no chip is picked. swapData keeps the old value, so it may point at a different
     * status, or past the end, after new data arrives.
     */
    private int mSelected = -1;

    public interface onItemClickListener {
        void onClick(int position, KpPaymentStatusItem item);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void swapData(List<KpPaymentStatusItem> items) {
        mItemList.clear();
        mItemList.addAll(items);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void isSetAll(boolean all) {
        mAll = all;
        notifyDataSetChanged();
    }

    public void setClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // Padding and margins come from 8dp, with the cast truncating. At density 2.0, pad is
        // 16px, which gives 32px left and right, 16px top and bottom, and 8px margins.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        chip.setPadding(2 * pad, pad, 2 * pad, pad);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        chip.setLayoutParams(params);
        return new FilterViewHolder(chip);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        KpPaymentStatusItem item = mItemList.get(position);
        // Selected state and both colours are set on every bind, since a recycled chip still
        // carries the look of the chip it last showed.
        boolean selected = mAll || position == mSelected;
        holder.chip.setText(item.getPaymentStatusName());
        holder.chip.setSelected(selected);
        holder.chip.setBackgroundColor(Color.parseColor(selected ? "#358F45" : "#E0E0E0"));
        holder.chip.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#333333"));
        holder.chip.setOnClickListener(v -> {
            // The position is read at tap time. Every chip is redrawn because the previously
            // selected one must lose its highlight.
            mSelected = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (listener != null) listener.onClick(mSelected, mItemList.get(mSelected));
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        FilterViewHolder(TextView chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
