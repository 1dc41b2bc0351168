/*
 * Shows a list of month labels and keeps one of them selected by index. setMonthList supplies the
 * entries. setActiveMonth or a tap changes the index and redraws every row, so only the selected
 * label is activated and filled with the primary color. After a tap, the listener receives the
 * selected entry and its name.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.DashMenu;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MonthSelectorAdapter extends RecyclerView.Adapter<MonthSelectorAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Index into mCategories of the selected entry, 0 at start. A negative value means nothing is
     * selected, and both getters check for it.
     */
    private int lastSelectedIndex = 0;
    private List<DashMenu> mCategories = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    @Inject public MonthSelectorAdapter() {
    }

    /**
     * Returns an empty string when the index is negative. Otherwise it returns the selected
     * entry's name, so index 2 gives the name of the third entry.
     */
    public String getCategoryName() {
        if (lastSelectedIndex < 0) return "";
        return mCategories.get(lastSelectedIndex).name();
    }

    @Override
    public int getItemCount() {
        return mCategories != null ? mCategories.size() : 0;
    }

    public DashMenu getSelectedCategory() {
        if (lastSelectedIndex >= 0) return mCategories.get(lastSelectedIndex);
        return null;
    }

    /**
     * Redraws every row, because both the old and the new selected rows need restyling.
     */
    public void setActiveMonth(int lastSelectedIndex) {
        this.lastSelectedIndex = lastSelectedIndex;
        notifyDataSetChanged();

    }

    public void setMonthList(List<DashMenu> monthList) {
        this.mCategories = monthList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DashMenu month = mCategories.get(position);
        holder.tvMonthLabel.setText(month.name());

        // position is captured at bind time. On a tap it becomes the selection, all rows redraw,
        // and then the listener receives the same entry and name that the getters return.
        holder.tvMonthLabel.setOnClickListener(v -> {
            lastSelectedIndex = position;
            notifyDataSetChanged();
            if (itemClickListener != null) itemClickListener.onItemClick(getSelectedCategory(), getCategoryName());
        });

        // Both branches set the activated state and the background, because a recycled holder may
        // still carry another row's styling.
        if (lastSelectedIndex == position) {
            holder.tvMonthLabel.setActivated(true);
            holder.tvMonthLabel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary));
        } else {
            holder.tvMonthLabel.setActivated(false);
            holder.tvMonthLabel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is saved for the color lookups in onBindViewHolder, which run only after a
        // holder exists.
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_month, parent, false);
        return new MyViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(DashMenu dashMenu, String categoryName);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMonthLabel) TextView tvMonthLabel;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
