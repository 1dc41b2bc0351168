/*
 * Binds PriceInfo records to RowPriceInfoBinding cards, turning the raw price and date strings
 * into display text with CurrencyUtil and DateUtil. The list comes only from setMoneyList, and
 * each call redraws every card.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.PriceInfo;
import com.quatalia.farmxtension.databinding.RowPriceInfoBinding;
import com.quatalia.farmxtension.util.CurrencyUtil;
import com.quatalia.farmxtension.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One card per price: the price, its change in percent, the district (or the province when the
 * district is empty), the collector and the date.
 */
public class PriceInfoAdapter extends RecyclerView.Adapter<PriceInfoAdapter.MyViewHolder> {

    private List<PriceInfo> mPrices = new ArrayList<>();

    @Inject
    public PriceInfoAdapter() {
    }

    public void setMoneyList(List<PriceInfo> prices) {
        // Taken as given; null shows as no cards.
        mPrices = prices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPrices != null ? mPrices.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PriceInfo price = mPrices.get(position);
        RowPriceInfoBinding row = holder.binding;
        row.tvPrice.setText(CurrencyUtil.stringToString(price.price()));
        // An empty or null change shows nothing; "4.5" shows as "4.5%", with no sign added.
        row.tvDiff.setText(TextUtils.isEmpty(price.percentage_diff()) ? "" : price.percentage_diff() + "%");
        // Falls back to the province when the district is null or empty.
        row.tvDistrict.setText(TextUtils.isEmpty(price.district_name()) ? price.province_name() : price.district_name());
        row.tvCollector.setText(price.collector());
        // Converts from the DateUtil.YYYYMMDD pattern to DateUtil.DD_MMM_YYYY.
        row.tvDate.setText(DateUtil.stringToString(DateUtil.YYYYMMDD, DateUtil.DD_MMM_YYYY, price.price_date()));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(RowPriceInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        final RowPriceInfoBinding binding;

        MyViewHolder(RowPriceInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
