package com.quatalia.farmxtension.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.LegalStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Single-choice list of company legal statuses. A tap selects the row and reports it.
 */
public class CompanyLegalAdapter extends RecyclerView.Adapter<CompanyLegalAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(LegalStatus legal, String legalName);
    }

    private List<LegalStatus> mLegals = new ArrayList<>();
    private LegalStatus mSelected;
    private OnItemClickListener mListener;

    public void setSelectedLegal(LegalStatus legal) {
        mSelected = legal;
    }

    public void setLegals(List<LegalStatus> legals) {
        mLegals = legals != null ? legals : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public LegalStatus getSelectedLegal() {
        return mSelected;
    }

    public String getLegalStatusName() {
        return mSelected == null ? "" : mSelected.legalStatusName();
    }

    @Override
    public int getItemCount() {
        return mLegals.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LegalStatus legal = mLegals.get(position);
        holder.text.setText(legal.legalStatusName());
        holder.text.setChecked(mSelected != null && Objects.equals(mSelected.id(), legal.id()));
        holder.itemView.setOnClickListener(v -> {
            mSelected = legal;
            notifyDataSetChanged();
            if (mListener != null) mListener.onItemClick(legal, legal.legalStatusName());
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
