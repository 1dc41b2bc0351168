/*
 * Maps region rows to Region and back. One row holds a full chain of province, district,
 * sub-district and village, each as an id with its name. Both methods use the same eight columns,
 * and the row has no separate id of its own.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Region;

/**
 * Maps rows of table region to Region and back.
 */
public class RegionTable {

    /**
     * Reads the cursor's current row. village_id goes through Db.getLong while the three other ids
     * use Db.getInt, so switching it to getInt would narrow the stored value.
     */
    public static Region parseCursor(Cursor cursor) {
        return Region.builder()
                .provinceId(Db.getInt(cursor, "province_id"))
                .provinceName(Db.getString(cursor, "province_name"))
                .districtId(Db.getInt(cursor, "district_id"))
                .districtName(Db.getString(cursor, "district_name"))
                .subDistrictId(Db.getInt(cursor, "sub_district_id"))
                .subDistrictName(Db.getString(cursor, "sub_district_name"))
                .villageId(Db.getLong(cursor, "village_id"))
                .villageName(Db.getString(cursor, "village_name"))
                .build();
    }

    /**
     * Puts the same eight columns that parseCursor reads, with village_id taken as the long from
     * the model.
     */
    public static ContentValues toContentValues(Region region) {
        ContentValues values = new ContentValues();
        values.put("province_id", region.provinceId());
        values.put("province_name", region.provinceName());
        values.put("district_id", region.districtId());
        values.put("district_name", region.districtName());
        values.put("sub_district_id", region.subDistrictId());
        values.put("sub_district_name", region.subDistrictName());
        values.put("village_id", region.villageId());
        values.put("village_name", region.villageName());
        return values;
    }
}
