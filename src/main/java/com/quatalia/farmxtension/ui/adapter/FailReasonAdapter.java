/*
 * Shows fail reasons in row_fail_reason rows and keeps its own selection in mSelected, matched to
 * rows by id. Because of that, a reason object from elsewhere with the same id still shows as
 * selected. A tap stores the tapped reason, redraws every row to move the highlight, then tells
 * the listener the reason, its position and its name. getReasonName and getFixName give the
 * selected reason's text in the current language, or an empty string when nothing is selected.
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

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.AoFailReason;
import com.quatalia.farmxtension.util.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Single-choice list of AO fail reasons, each with its possible fix. Names and fixes are shown in
 * English for "en" and in the *Id fields for any other language. Until a row is tapped, the
 * selection is the reason handed in with setSelectedReason.
 */
public class FailReasonAdapter extends RecyclerView.Adapter<FailReasonAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts as the device language and is replaced by LocaleHelper's language when a holder is
     * created. getReasonName called before any row exists therefore uses the device language.
     */
    private String mLang = Locale.getDefault().getLanguage();
    private List<AoFailReason> mReasons = new ArrayList<>();
    private AoFailReason mSelected;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AoFailReason reason, int index, String name);
    }

    public void setSelectedReason(AoFailReason reason) {
        this.mSelected = reason;
        notifyDataSetChanged();
    }

    public void setReasonList(List<AoFailReason> reasons) {
        // A null list becomes an empty one, so getItemCount can call size directly.
        this.mReasons = reasons != null ? reasons : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AoFailReason getSelectedReason() {
        return mSelected;
    }

    public String getReasonName() {
        if (mSelected == null) return "";
        return "en".equalsIgnoreCase(mLang) ? mSelected.failReasonName() : mSelected.failReasonNameId();
    }

    public String getFixName() {
        if (mSelected == null) return "";
        return "en".equalsIgnoreCase(mLang) ? mSelected.possibleFix() : mSelected.possibleFixId();
    }

    private boolean isSelected(AoFailReason reason) {
        // Matches by id, not by object. A selection whose id is null highlights no row.
        return mSelected != null && mSelected.id() != null && mSelected.id().equals(reason.id());
    }

    @Override
    public int getItemCount() {
        return mReasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AoFailReason reason = mReasons.get(position);
        boolean en = "en".equalsIgnoreCase(mLang);
        holder.tvReasonName.setText(en ? reason.failReasonName() : reason.failReasonNameId());
        holder.tvFixName.setText(en ? reason.possibleFix() : reason.possibleFixId());
        // Set on every bind, both ways, because reused holders would otherwise keep another row's
        // highlight.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,
                isSelected(reason) ? R.color.bg_color_garden_1 : R.color.white));
        holder.itemView.setOnClickListener(v -> {
            mSelected = reason;
            // Redrawing everything clears the old row's highlight as well as drawing the new one.
            notifyDataSetChanged();
            // getReasonName reads mSelected, which was just set, so the name passed is the tapped
            // reason's.
            if (itemClickListener != null) itemClickListener.onItemClick(reason, position, getReasonName());
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The language is read again each time a holder is created.
        mLang = LocaleHelper.getLanguage(mContext);
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_fail_reason, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvReasonName;
        TextView tvFixName;

        MyViewHolder(View view) {
            super(view);
            tvReasonName = view.findViewById(R.id.tvReasonName);
            tvFixName = view.findViewById(R.id.tvFixName);
        }
    }
}
