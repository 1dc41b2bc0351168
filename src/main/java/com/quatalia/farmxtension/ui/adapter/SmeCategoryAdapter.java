/*
 * Single-choice picker of SME categories keyed by id. The language set with setLang picks which
 * name nameOf returns, and that name is used for the rows, for getCategoryName and for the name
 * sent with each tap.
 */
package com.quatalia.farmxtension.ui.adapter;

import com.quatalia.farmxtension.data.model.SmeCategory;

import java.util.List;

/**
 * Single-choice list of SME categories. The name follows the language given to setLang ("in"/"id"
 * show the Indonesian name).
 */
public class SmeCategoryAdapter extends SingleChoiceAdapter<SmeCategory> {

    public interface OnItemClickListener {
        void onItemClick(SmeCategory category, String categoryName);
    }

    private OnItemClickListener mListener;
    /**
     * Starts at en, so the English name shows until setLang is called; only in or id, case
     * ignored, switch to the other name.
     */
    private String mLang = "en";

    public void setLang(String lang) {
        mLang = lang;
    }

    public void setSelectedCategory(SmeCategory category) {
        mSelected = category;
    }

    public void setCategories(List<SmeCategory> categories) {
        setItems(categories);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public SmeCategory getSelectedCategory() {
        return mSelected;
    }

    public String getCategoryName() {
        return selectedName();
    }

    @Override
    protected String nameOf(SmeCategory category) {
        return "in".equalsIgnoreCase(mLang) || "id".equalsIgnoreCase(mLang)
                ? category.smeCategoryNameId() : category.smeCategoryName();
    }

    @Override
    protected Object idOf(SmeCategory category) {
        return category.id();
    }

    @Override
    protected void onPicked(SmeCategory category) {
        // The name is taken at tap time, so it follows whatever language is set at that moment.
        if (mListener != null) mListener.onItemClick(category, nameOf(category));
    }
}
