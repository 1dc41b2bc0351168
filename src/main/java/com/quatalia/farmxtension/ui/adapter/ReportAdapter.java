/*
 * Binds SaleReport lines to the RowFinCalDetail row: the description joins date, product name and
 * quantity, and the total sits in its own view. setSalesReport replaces the whole list and redraws
 * every row.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.SaleReport;
import com.quatalia.farmxtension.databinding.RowFinCalDetailBinding;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Lists sale report lines: date, product and quantity, with the line total.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {

    private List<SaleReport> mSalesReport = new ArrayList<>();

    @Inject
    public ReportAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null list handed to setSalesReport shows as an empty list instead of failing here.
        return mSalesReport != null ? mSalesReport.size() : 0;
    }

    public void setSalesReport(List<SaleReport> salesReport) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notifyDataSetChanged.
        this.mSalesReport = salesReport;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SaleReport item = mSalesReport.get(position);
        // Two spaces separate the date from the product, and the quantity goes through
        // formatCurrency with its flag false while the total uses true, so the two amounts are
        // formatted differently.
        holder.binding.tvDescription.setText(String.format(Locale.getDefault(), "%s  %s x %s",
                item.tanggal(), item.productName(), StringUtils.formatCurrency(item.jumlah(), false)));
        holder.binding.tvTotal.setText(StringUtils.formatCurrency(item.total(), true));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(RowFinCalDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        final RowFinCalDetailBinding binding;

        MyViewHolder(RowFinCalDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
