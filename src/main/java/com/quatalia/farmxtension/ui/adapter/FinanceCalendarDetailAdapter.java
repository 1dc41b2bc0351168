/*
 * Lists AgriCalendar tasks as rows with a description and a price. setTaskList swaps in a new list
 * and redraws. Each bind joins the task category and commodity names and formats the price as
 * currency. Rows have no click handling.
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
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FinanceCalendarDetailAdapter extends RecyclerView.Adapter<FinanceCalendarDetailAdapter.MyViewHolder> {

    private List<AgriCalendar> mTaskList = new ArrayList<>();
    private Context mContext;

    @Inject
    public FinanceCalendarDetailAdapter() {
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fin_cal_detail, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AgriCalendar taskModel = mTaskList.get(position);

        // Both names pass through KtvDbHelper.getKeyNametoName, and the results are joined as
        // "category - commodity", for example "A" and "B" give "A - B".
        holder.tvDescription.setText(String.format(Locale.getDefault(), "%s - %s",
                KtvDbHelper.getKeyNametoName(taskModel.taskCategoryName()),
                KtvDbHelper.getKeyNametoName(taskModel.commodityName())));
        // price must be non-null, since doubleValue is called on it directly.
        holder.tvTotal.setText(StringUtils.formatCurrency(taskModel.price().doubleValue(), true));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mTaskList != null ? mTaskList.size() : 0;
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setTaskList(List<AgriCalendar> taskList) {
        this.mTaskList = taskList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDescription)
        TextView tvDescription;

        @BindView(R.id.tvTotal)
        TextView tvTotal;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
