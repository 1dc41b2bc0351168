package com.quatalia.farmxtension.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.util.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Single-choice list of expense categories. A tap selects the row and reports it; the name is the
 * English one when the app language is "en" and the Indonesian one otherwise, as on the expense
 * form.
 */
public class ExpenseCategoryAdapter extends RecyclerView.Adapter<ExpenseCategoryAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ExpenseCategory category, String categoryName);
    }

    private List<ExpenseCategory> mCategories = new ArrayList<>();
    private ExpenseCategory mSelected;
    private OnItemClickListener mListener;
    private String mLang = "en";

    public void setSelectedCategory(ExpenseCategory category) {
        mSelected = category;
    }

    public void setCategories(List<ExpenseCategory> categories) {
        mCategories = categories != null ? categories : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public ExpenseCategory getSelectedCategory() {
        return mSelected;
    }

    public String getCategoryName() {
        return mSelected == null ? "" : nameOf(mSelected);
    }

    private String nameOf(ExpenseCategory category) {
        return "en".equalsIgnoreCase(mLang) ? category.categoryName() : category.categoryNameIn();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mLang = LocaleHelper.getLanguage(recyclerView.getContext());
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
        ExpenseCategory category = mCategories.get(position);
        holder.text.setText(nameOf(category));
        holder.text.setChecked(mSelected != null && Objects.equals(mSelected.ExpenseCategoryID(), category.ExpenseCategoryID()));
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
