package com.quatalia.farmxtension.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.Region;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Single-choice list of regions of one level (province or district): rows show and compare that
 * level's name and id. A tap selects the row and reports it with the level.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.MyViewHolder> {

    public static final String REGION_TYPE_VILLAGE = "village";
    public static final String REGION_TYPE_SUB_DISTRICT = "sub_district";
    public static final String REGION_TYPE_DISTRICT = "district";
    public static final String REGION_TYPE_PROVINCE = "province";

    public interface OnItemClickListener {
        void onItemClick(Region region, String regionType);
    }

    private List<Region> mRegions = new ArrayList<>();
    private Region mSelected;
    private String mRegionType = REGION_TYPE_PROVINCE;
    private OnItemClickListener mListener;

    public void setSelectedRegion(Region region) {
        mSelected = region;
    }

    public void setRegions(List<Region> regions) {
        mRegions = regions != null ? regions : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setRegionType(String regionType) {
        mRegionType = regionType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public Region getSelectedRegion() {
        return mSelected;
    }

    public String getRegionName() {
        return mSelected == null ? "" : nameOf(mSelected);
    }

    private boolean isProvince() {
        return REGION_TYPE_PROVINCE.equalsIgnoreCase(mRegionType);
    }

    private String nameOf(Region region) {
        return isProvince() ? region.provinceName() : region.districtName();
    }

    private boolean isSelected(Region region) {
        if (mSelected == null) return false;
        return isProvince() ? Objects.equals(mSelected.provinceId(), region.provinceId())
                : Objects.equals(mSelected.districtId(), region.districtId());
    }

    @Override
    public int getItemCount() {
        return mRegions.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Region region = mRegions.get(position);
        holder.text.setText(nameOf(region));
        holder.text.setChecked(isSelected(region));
        holder.itemView.setOnClickListener(v -> {
            mSelected = region;
            notifyDataSetChanged();
            if (mListener != null) mListener.onItemClick(region, mRegionType);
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
