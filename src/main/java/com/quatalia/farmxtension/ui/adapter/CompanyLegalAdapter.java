/*
 * Adapts the shared single-choice list to legal statuses. The inherited mSelected field holds the
 * choice, the overrides give each status's name and id, and a pick is forwarded to the listener
 * with the status and its name.
 */
package com.quatalia.farmxtension.ui.adapter;

import com.quatalia.farmxtension.data.model.LegalStatus;

import java.util.List;

/**
 * Single-choice list of company legal statuses.
 */
public class CompanyLegalAdapter extends SingleChoiceAdapter<LegalStatus> {

    public interface OnItemClickListener {
        void onItemClick(LegalStatus legal, String legalName);
    }

    private OnItemClickListener mListener;

    /**
     * Writes the inherited selection directly, without asking the list to redraw.
     */
    public void setSelectedLegal(LegalStatus legal) {
        mSelected = legal;
    }

    public void setLegals(List<LegalStatus> legals) {
        setItems(legals);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public LegalStatus getSelectedLegal() {
        return mSelected;
    }

    public String getLegalStatusName() {
        return selectedName();
    }

    @Override
    protected String nameOf(LegalStatus legal) {
        return legal.legalStatusName();
    }

    @Override
    protected Object idOf(LegalStatus legal) {
        return legal.id();
    }

    @Override
    protected void onPicked(LegalStatus legal) {
        // With no listener set, a pick is not reported anywhere from this class; the name handed
        // on is the same legalStatusName that nameOf returns.
        if (mListener != null) mListener.onItemClick(legal, nameOf(legal));
    }
}
