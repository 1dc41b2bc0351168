/*
 * Lists money entries in a detail row layout that shows only a formatted total and a one-line
 * description. setMoneyList replaces the list and asks for a full redraw. onCreateViewHolder
 * inflates each row, and onBindViewHolder fills it from the entry at that position.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MoneyDetailAdapter extends RecyclerView.Adapter<MoneyDetailAdapter.MyViewHolder> {

    private OnClickListener listener;
    private Context mContext;
    /**
     * The list is empty at start, so the count is 0 until a list is set. A null list set later
     * also counts as 0.
     */
    private List<MoneyIn> mMoneyList = new ArrayList<>();

    @Inject
    public MoneyDetailAdapter() {
    }

    @Override
    public int getItemCount() {
        return mMoneyList != null ? mMoneyList.size() : 0;
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setMoneyList(List<MoneyIn> moneyList) {
        notifyDataSetChanged();
        this.mMoneyList = moneyList;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Both description branches end with the notes. A row therefore reads as a looked-up name
        // followed by the notes text, with a space between them.
        final MoneyIn money = mMoneyList.get(position);
        holder.tvTotal.setText(StringUtils.formatCurrency(money.price().doubleValue(), true));
        // Money in is named by its commodity, as in the money list; other rows by their type.
        if (money.moneyType() == MoneyIn.MONEY_IN || money.moneyType() == MoneyIn.MONEY_OUT && money.categoryId() == MoneyIn.CATEGORY_IN_FARM)
            holder.tvDescription.setText(String.format(Locale.getDefault(), "%s %s",
                  KtvDbHelper.getKeyNametoName(money.moneyType() == MoneyIn.MONEY_IN ? money.commodityName() : money.typeName()), money.notes()));
        else
            holder.tvDescription.setText(String.format(Locale.getDefault(), "%s %s", KtvDbHelper.getKeyNametoName(money.typeName()),money.notes()));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        // The row is inflated with the parent for its layout params but is not attached, because
        // RecyclerView attaches rows itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fin_cal_detail, parent, false));
    }

    /**
     * Receives an id and the entry, in the same form as MoneyAdapter's listener.
     */
    public interface OnClickListener {
        void onClick(int viewId, MoneyIn money);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDescription) TextView tvDescription;
        @BindView(R.id.tvTotal) TextView tvTotal;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
