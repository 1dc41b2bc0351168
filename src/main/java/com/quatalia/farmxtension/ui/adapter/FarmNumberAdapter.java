/*
 * Draws a strip of row_farm_number buttons and keeps one of them selected by position in
 * lastSelectedIndex. The type fixed at construction decides each button's label. A tap moves the
 * selection to the tapped position, redraws every button and passes the button with its label to
 * the listener. The Context captured when a holder is created supplies the all-farms string and
 * the colours.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.DashboardButton;
import com.quatalia.farmxtension.databinding.RowFarmNumberBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Single-choice strip of buttons. Type 0 (farms) labels each button by its view id, with id 0 for
 * all farms; type 1 labels each button with its name. The selected button is drawn on the primary
 * color.
 */
public class FarmNumberAdapter extends RecyclerView.Adapter<FarmNumberAdapter.MyViewHolder> {

    public static final int TYPE_FARM = 0;
    public static final int TYPE_NAME = 1;

    private final int mType;
    private Context mContext;
    /**
     * Position-based, starting at 0, so the first button shows as selected until a tap or
     * setSelectedCategory. It is not reset when setCategories swaps the list.
     */
    private int lastSelectedIndex = 0;
    private List<DashboardButton> mCategories = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    @Inject
    public FarmNumberAdapter() {
        // The injected instance labels buttons as farms.
        this(TYPE_FARM);
    }

    public FarmNumberAdapter(int type) {
        mType = type;
    }

    @Override
    public int getItemCount() {
        return mCategories != null ? mCategories.size() : 0;
    }

    public void setCategories(List<DashboardButton> categories) {
        this.mCategories = categories;
        notifyDataSetChanged();
    }

    /**
     * Takes a position in the list, not a viewId.
     */
    public void setSelectedCategory(int selectedIndex) {
        this.lastSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private String getTitle(DashboardButton button) {
        if (mType == TYPE_NAME) return button.name();
        // A viewId of 0 shows the all_farms_label string; a viewId of 3 shows "3".
        return button.viewId() == 0 ? mContext.getString(R.string.all_farms_label) : String.valueOf(button.viewId());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final DashboardButton button = mCategories.get(position);
        // The label is worked out at bind time, so the listener gets exactly the text shown on the
        // button.
        final String title = getTitle(button);
        holder.binding.btnFarmNr.setText(title);
        holder.binding.btnFarmNr.setOnClickListener(v -> {
            // Reads the holder's position at tap time rather than the bound position.
            lastSelectedIndex = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (itemClickListener != null) itemClickListener.onItemClick(button, title);
        });

        // Selected draws white text on primary; the others draw primary_text on white. Both cases
        // are set because holders are reused.
        boolean selected = lastSelectedIndex == position;
        holder.binding.btnFarmNr.setActivated(selected);
        holder.binding.btnFarmNr.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.primary : R.color.white));
        holder.binding.btnFarmNr.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.primary_text));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Needed by getTitle and the colour lookups during binding.
        this.mContext = parent.getContext();
        return new MyViewHolder(RowFarmNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(DashboardButton data, String title);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        final RowFarmNumberBinding binding;

        MyViewHolder(RowFarmNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
