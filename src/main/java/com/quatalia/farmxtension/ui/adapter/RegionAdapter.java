/*
 * Fits SingleChoiceAdapter to regions, where one Region row can be read at province or district
 * level. mRegionType decides which name and id nameOf and idOf use, so the shown names and the
 * checked row switch together when setRegionType is called. Each tap reaches the listener together
 * with the level that was current at that moment.
 */
package com.quatalia.farmxtension.ui.adapter;

import com.quatalia.farmxtension.data.model.Region;

import java.util.List;

/**
 * Single-choice list of regions of one level (province or district): rows show and compare that
 * level's name and id. A tap is reported with the level.
 */
public class RegionAdapter extends SingleChoiceAdapter<Region> {

    public static final String REGION_TYPE_VILLAGE = "village";
    public static final String REGION_TYPE_SUB_DISTRICT = "sub_district";
    public static final String REGION_TYPE_DISTRICT = "district";
    public static final String REGION_TYPE_PROVINCE = "province";

    public interface OnItemClickListener {
        void onItemClick(Region region, String regionType);
    }

    /**
     * Any type other than province, case ignored, falls to the district name and id, and that
     * includes village and sub_district.
     */
    private String mRegionType = REGION_TYPE_PROVINCE;
    private OnItemClickListener mListener;

    /**
     * Does not refresh the rows; the check mark shows on the next bind, such as the one after
     * setRegions.
     */
    public void setSelectedRegion(Region region) {
        mSelected = region;
    }

    public void setRegions(List<Region> regions) {
        setItems(regions);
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
        return selectedName();
    }

    private boolean isProvince() {
        return REGION_TYPE_PROVINCE.equalsIgnoreCase(mRegionType);
    }

    @Override
    protected String nameOf(Region region) {
        return isProvince() ? region.provinceName() : region.districtName();
    }

    @Override
    protected Object idOf(Region region) {
        return isProvince() ? region.provinceId() : region.districtId();
    }

    @Override
    protected void onPicked(Region region) {
        if (mListener != null) mListener.onItemClick(region, mRegionType);
    }
}
