/*
 * Lists one row per Finance entry with the month name and the net amount in minus out. The enabled
 * and activated states of the icon and the total text mark zero, gain and loss. setMoneyList
 * replaces the data and redraws. Taps on a row go to the listener held at tap time.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Finance;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinanceCalendarAdapter extends RecyclerView.Adapter<FinanceCalendarAdapter.MyViewHolder> {

    private List<Finance> mMoneyList = new ArrayList<>();
    private Context mContext;
    private OnClickListener listener;

    @Inject
    public FinanceCalendarAdapter() {
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_finance_calendar, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Finance moneyModel = mMoneyList.get(position);

        // Net for the month, for example in 500000 and out 750000 gives -250000.
        double total = moneyModel.moneyIn() - moneyModel.moneyOut();

        holder.tvTotal.setText(StringUtils.formatCurrency(total, true));
        // The month value goes to StringUtils as is; the name text comes from that helper.
        holder.tvDescription.setText(StringUtils.getMonthLongNameForInt(moneyModel.month()));
        // The sync label is always hidden in this list.
        holder.tvSyncStatus.setVisibility(View.GONE);

        // A net of exactly zero greys out both icon and amount.
        if (total == 0) {
            holder.ivMoneyIcon.setEnabled(false);
            holder.tvTotal.setEnabled(false);
        } else {
            holder.ivMoneyIcon.setEnabled(true);
            holder.tvTotal.setEnabled(true);

            // A positive net activates both views, a negative one deactivates them; with -250000
            // the else-if branch runs and both views end up enabled but not activated.
            if (total > 0) {
                holder.ivMoneyIcon.setActivated(true);
                holder.tvTotal.setActivated(true);
            } else if (total < 0) {
                holder.ivMoneyIcon.setActivated(false);
                holder.tvTotal.setActivated(false);
            }
        }

        // Passes the clicked view's id and this row's Finance to the listener, if one is set.
        holder.layMoney.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view.getId(), moneyModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mMoneyList != null ? mMoneyList.size() : 0;
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list without copying it and rebinds every row.
     */
    public void setMoneyList(List<Finance> moneyList) {
        this.mMoneyList = moneyList;
        notifyDataSetChanged();
    }

    public interface OnClickListener {

        void onClick(int idx, Finance data);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSyncStatus)
        TextView tvSyncStatus;

        @BindView(R.id.tvDescription)
        TextView tvDescription;

        @BindView(R.id.tvTotal)
        TextView tvTotal;

        @BindView(R.id.layMoney)
        RelativeLayout layMoney;

        @BindView(R.id.ivMoneyIcon)
        ImageView ivMoneyIcon;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
