/*
 * setRecommendedList replaces the whole list and redraws every row. Each bind reads one detail
 * item straight into the row's view binding. The info button's listener captures that item, so the
 * dialog shows the text of the row it was bound to.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.AgriCalendarRecommendation.ActivityRecommendationDetail;
import com.quatalia.farmxtension.databinding.RowRecommendationBinding;
import com.quatalia.farmxtension.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Horizontal cards of the recommended activities: title, type, date and description. The info
 * icon shows the tooltip text in a dialog; a card without tooltip text hides it.
 */
public class ActivityRecommendationDetailAdapter extends RecyclerView.Adapter<ActivityRecommendationDetailAdapter.MyViewHolder> {

    private List<ActivityRecommendationDetail> mRecommendedList = new ArrayList<>();

    @Inject
    public ActivityRecommendationDetailAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null list passed to setRecommendedList counts as zero rows, so the adapter shows
        // nothing instead of failing.
        return mRecommendedList != null ? mRecommendedList.size() : 0;
    }

    public void setRecommendedList(List<ActivityRecommendationDetail> recommendedList) {
        // Keeps the caller's list itself, so later changes the caller makes show only after
        // another notify.
        this.mRecommendedList = recommendedList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ActivityRecommendationDetail item = mRecommendedList.get(position);
        RowRecommendationBinding row = holder.binding;
        row.tvActionName.setText(item.getTitle());
        row.tvTreatmentType.setText(item.getType());
        row.tvActionDate.setText(item.getDate());
        row.tvActionDesc.setText(item.getDesc());
        // Null and empty tooltip text both hide the icon; the click listener is still set, but a
        // hidden view cannot be tapped.
        boolean hasTooltip = item.getTooltipDesc() != null && !item.getTooltipDesc().isEmpty();
        row.ivActionInfo.setVisibility(hasTooltip ? View.VISIBLE : View.GONE);
        // Set again on every bind, so a recycled card never opens the previous item's tooltip.
        row.ivActionInfo.setOnClickListener(v ->
                DialogFactory.createGenericInfoDialog(v.getContext(), item.getTooltipDesc()).show());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(RowRecommendationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        final RowRecommendationBinding binding;

        MyViewHolder(RowRecommendationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
