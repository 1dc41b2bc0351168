/*
 * Shows a list of PriceInfo items as rows in a RecyclerView, one row per item, each inflated from
 * item_price_info_local_new. Callers hand in the list with setList, and getItemCount reports its
 * size. For each position, onBindViewHolder reads the item and formats its price, percentage
 * change with an up or down arrow, district, date, collector and quota into the row's views, which
 * ButterKnife binds in ViewHolder.
 */
package com.quatalia.farmxtension.ui.priceinfonew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.priceinfo.PriceInfo;
import com.quatalia.farmxtension.util.CurrencyUtil;
import com.quatalia.farmxtension.util.DateUtil;
import com.quatalia.farmxtension.util.ImageUtil;
import com.quatalia.farmxtension.util.NumberUtil;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.List;

public class PriceInfoNewAdapter extends RecyclerView.Adapter<PriceInfoNewAdapter.ViewHolder> {

    private List<PriceInfo> list;

    public PriceInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks to bind a position and
        // getItem is not reached before setList.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list by reference; nothing here tells the RecyclerView that the data
     * changed.
     */
    public void setList(List<PriceInfo> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPriceInfoPercentage)
        ImageView ivPriceInfoPercentage;
        @BindView(R.id.tvPriceInfoPrice)
        TextView tvPriceInfoPrice;
        @BindView(R.id.tvPriceInfoPercentage)
        TextView tvPriceInfoPercentage;
        @BindView(R.id.tvPriceInfoDistrict)
        TextView tvPriceInfoDistrict;
        @BindView(R.id.tvPriceInfoDate)
        TextView tvPriceInfoDate;
        @BindView(R.id.tvPriceInfoCollector)
        TextView tvPriceInfoCollector;
        @BindView(R.id.tvPriceInfoQuota)
        TextView tvPriceInfoQuota;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the fields stay null until this call
            // returns.
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PriceInfo priceInfo = getItem(position);

        holder.tvPriceInfoPrice.setText(CurrencyUtil.stringToString(priceInfo.getPrice()));
        // Icon, tint and rotation are set on every bind because holders are recycled and would
        // otherwise keep the previous row's arrow.
        holder.ivPriceInfoPercentage.setImageResource(R.drawable.ic_triangle_green);
        // The percentage is parsed with "0" passed as the default, and its sign picks the arrow:
        // "-2.5" gives a red arrow turned 180 degrees, while "0" or "3" gives a green one upright.
        // Text that is not a number makes parseDouble throw.
        if(Double.parseDouble(StringUtils.getValueOrDefault(priceInfo.getPercentage(), "0")) >= 0){
            ImageUtil.setTint(holder.ivPriceInfoPercentage, R.color.accent_green);
            holder.ivPriceInfoPercentage.setRotation(0);
        }else{
            ImageUtil.setTint(holder.ivPriceInfoPercentage, R.color.accent_red);
            holder.ivPriceInfoPercentage.setRotation(180);
        }
        holder.tvPriceInfoPercentage.setText(NumberUtil.stringToString(priceInfo.getPercentage())+"%");

        holder.tvPriceInfoDistrict.setText(StringUtils.getValueOrDefault(priceInfo.getDistrict()));
        holder.tvPriceInfoDate.setText(DateUtil.stringToString("dd MMM yyyy", priceInfo.getDate()));
        holder.tvPriceInfoCollector.setText(StringUtils.getValueOrDefault(priceInfo.getCollector()));
        holder.tvPriceInfoQuota.setText(NumberUtil.stringToString(priceInfo.getQuota())+" Kg");

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_info_local_new, parent, false));
    }
}
