package com.quatalia.farmxtension.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.SmeCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Single-choice list of SME categories. A tap selects the row and reports it; the name follows
 * the language given to setLang ("in"/"id" show the Indonesian name).
 */
public class SmeCategoryAdapter extends RecyclerView.Adapter<SmeCategoryAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(SmeCategory category, String categoryName);
    }

    private List<SmeCategory> mCategories = new ArrayList<>();
    private SmeCategory mSelected;
    private OnItemClickListener mListener;
    private String mLang = "en";

    public void setLang(String lang) {
        mLang = lang;
    }

    public void setSelectedCategory(SmeCategory category) {
        mSelected = category;
    }

    public void setCategories(List<SmeCategory> categories) {
        mCategories = categories != null ? categories : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public SmeCategory getSelectedCategory() {
        return mSelected;
    }

    public String getCategoryName() {
        return mSelected == null ? "" : nameOf(mSelected);
    }

    private String nameOf(SmeCategory category) {
        return "in".equalsIgnoreCase(mLang) || "id".equalsIgnoreCase(mLang)
                ? category.smeCategoryNameId() : category.smeCategoryName();
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SmeCategory category = mCategories.get(position);
        holder.text.setText(nameOf(category));
        holder.text.setChecked(mSelected != null && Objects.equals(mSelected.id(), category.id()));
        holder.itemView.setOnClickListener(v -> {
            mSelected = category;
            notifyDataSetChanged();
            if (mListener != null) mListener.onItemClick(category, nameOf(category));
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
