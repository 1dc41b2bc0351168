/*
 * Adapts the shared single-choice list to expense categories, keyed by ExpenseCategoryID, and
 * forwards a pick to the listener with the category and its shown name. The language comes from
 * the RecyclerView's context when the adapter is attached to it.
 */
package com.quatalia.farmxtension.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.util.LocaleHelper;

import java.util.List;

/**
 * Single-choice list of expense categories. The name is the English one when the app language is
 * "en" and the Indonesian one otherwise, as on the expense form.
 */
public class ExpenseCategoryAdapter extends SingleChoiceAdapter<ExpenseCategory> {

    public interface OnItemClickListener {
        void onItemClick(ExpenseCategory category, String categoryName);
    }

    private OnItemClickListener mListener;
    /**
     * Stays "en" until the adapter is attached, so names asked for before that are English.
     */
    private String mLang = "en";

    public void setSelectedCategory(ExpenseCategory category) {
        mSelected = category;
    }

    public void setCategories(List<ExpenseCategory> categories) {
        setItems(categories);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public ExpenseCategory getSelectedCategory() {
        return mSelected;
    }

    public String getCategoryName() {
        return selectedName();
    }

    @Override
    protected String nameOf(ExpenseCategory category) {
        // "en" in any case gives categoryName; any other language gives categoryNameIn.
        return "en".equalsIgnoreCase(mLang) ? category.categoryName() : category.categoryNameIn();
    }

    @Override
    protected Object idOf(ExpenseCategory category) {
        return category.ExpenseCategoryID();
    }

    @Override
    protected void onPicked(ExpenseCategory category) {
        // The name handed on follows the same language rule as the rows.
        if (mListener != null) mListener.onItemClick(category, nameOf(category));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Read once per attach; a later language change shows only after the adapter is attached
        // again.
        mLang = LocaleHelper.getLanguage(recyclerView.getContext());
    }
}
