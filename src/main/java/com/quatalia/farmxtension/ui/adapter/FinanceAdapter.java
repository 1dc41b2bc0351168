/*
 * Shows a list of Sale records as finance rows in a RecyclerView and reports row taps to one
 * listener. setSales swaps the whole list and redraws. onBindViewHolder then fills each row with
 * date, total paid, transaction code, a sync icon state and a retur label. The click lambda reads
 * the listener at tap time, so setClickListener may be called before or after the rows are bound.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinanceAdapter extends RecyclerView.Adapter<FinanceAdapter.MyViewHolder> {

    /**
     * Starts empty so the list shows no rows before setSales is first called.
     */
    private List<Sale> mSalesFiltered = new ArrayList<>();
    private Context mContext;
    private onPopUpclickListener listener;

    @Inject
    public FinanceAdapter() {
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_finance, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Sale saleModel = mSalesFiltered.get(position);

        // The two numeric arguments are passed to DateUtils unchanged; their meaning lies in that
        // helper.
        holder.tvTanggal.setText(DateUtils.convertDateFormat(saleModel.createdAt(), 1, 3));
        // totalBayar must be non-null, since doubleValue is called on it directly.
        holder.tvHarga.setText(StringUtils.formatCurrency(saleModel.totalBayar().doubleValue(), true));
        holder.tvKodeTransaksi.setText(saleModel.kodeTransaksi());

        // A null action counts as synced; otherwise only a case-insensitive "SYNCED" enables the
        // icon, so "synced" enables it and "UPDATE" disables it.
        if (saleModel.action() == null) {
            holder.ivSyncStatus.setEnabled(true);
        } else {
            holder.ivSyncStatus.setEnabled(saleModel.action().equalsIgnoreCase("SYNCED"));
        }

        // isEmpty treats both null and "" as no reference code, which hides the retur label.
        if (TextUtils.isEmpty(saleModel.reffKodeTransaksi())) {
            holder.tvReturStatusLabel.setVisibility(View.GONE);
        } else {
            holder.tvReturStatusLabel.setVisibility(View.VISIBLE);
        }

        // The listener gets the clicked view's id together with this row's Sale.
        holder.layFinance.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view.getId(), saleModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list set through setSales yields zero rows instead of a crash.
        return mSalesFiltered != null ? mSalesFiltered.size() : 0;
    }

    public void setClickListener(onPopUpclickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row.
     */
    public void setSales(List<Sale> sales) {
        this.mSalesFiltered = sales;
        notifyDataSetChanged();
    }

    /**
     * The int argument is the clicked view's id, not the row position.
     */
    public interface onPopUpclickListener {

        void onClick(int idx, Sale data);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTanggal)
        TextView tvTanggal;

        @BindView(R.id.tvKodeTransaksi)
        TextView tvKodeTransaksi;

        @BindView(R.id.tvHarga)
        TextView tvHarga;

        @BindView(R.id.tvReturStatusLabel)
        TextView tvReturStatusLabel;

        @BindView(R.id.layFinance)
        LinearLayout layFinance;

        @BindView(R.id.ivSyncStatus)
        ImageView ivSyncStatus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
