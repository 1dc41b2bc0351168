/*
 * Immutable place in the province, district, sub-district and village hierarchy. It is built by
 * the Builder, read by Gson from JSON, or passed between Android components as a Parcelable. Every
 * level is nullable, and empty() gives a region with all eight properties null. values() drives
 * equality, hashing, printing and parcel writing. CREATOR must read the values back in exactly
 * that order with matching casts; reordering only one side would put names into id fields or throw
 * ClassCastException.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A village with its sub-district, district and province (table region, one row per village).
 * The picker queries blank the levels below the one they list.
 */
public class Region implements Parcelable {

    @SerializedName("province_id")
    private final Integer provinceId;
    @SerializedName("province_name")
    private final String provinceName;
    @SerializedName("district_id")
    private final Integer districtId;
    @SerializedName("district_name")
    private final String districtName;
    @SerializedName("sub_district_id")
    private final Integer subDistrictId;
    @SerializedName("sub_district_name")
    private final String subDistrictName;
    /**
     * Long rather than Integer, unlike the other ids. The cast in createFromParcel must stay Long
     * to match.
     */
    @SerializedName("village_id")
    private final Long villageId;
    @SerializedName("village_name")
    private final String villageName;

    private Region(Builder builder) {
        provinceId = builder.provinceId;
        provinceName = builder.provinceName;
        districtId = builder.districtId;
        districtName = builder.districtName;
        subDistrictId = builder.subDistrictId;
        subDistrictName = builder.subDistrictName;
        villageId = builder.villageId;
        villageName = builder.villageName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every field is null. Arrays.equals treats matching nulls as equal, so any two empty regions
     * compare equal.
     */
    public static Region empty() {
        return builder().build();
    }

    @Nullable
    public Integer provinceId() {
        return provinceId;
    }

    @Nullable
    public String provinceName() {
        return provinceName;
    }

    @Nullable
    public Integer districtId() {
        return districtId;
    }

    @Nullable
    public String districtName() {
        return districtName;
    }

    @Nullable
    public Integer subDistrictId() {
        return subDistrictId;
    }

    @Nullable
    public String subDistrictName() {
        return subDistrictName;
    }

    @Nullable
    public Long villageId() {
        return villageId;
    }

    @Nullable
    public String villageName() {
        return villageName;
    }

    /**
     * This order is also the parcel order: writeToParcel walks this array, and createFromParcel
     * reads the same eight values by position.
     */
    private Object[] values() {
        return new Object[]{provinceId, provinceName, districtId, districtName, subDistrictId,
                subDistrictName, villageId, villageName};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Region && Arrays.equals(values(), ((Region) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Region" + Arrays.toString(values());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (Object value : values()) {
            // writeValue stores a type tag with each value, so a null entry is read back as null,
            // and the casts in CREATOR pass it through unchanged.
            dest.writeValue(value);
        }
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            ClassLoader loader = Region.class.getClassLoader();
            // Each readValue takes the next value that was written, so the setters below must
            // follow values() order: province id and name, district, sub-district, then village.
            return builder()
                    .provinceId((Integer) in.readValue(loader))
                    .provinceName((String) in.readValue(loader))
                    .districtId((Integer) in.readValue(loader))
                    .districtName((String) in.readValue(loader))
                    .subDistrictId((Integer) in.readValue(loader))
                    .subDistrictName((String) in.readValue(loader))
                    .villageId((Long) in.readValue(loader))
                    .villageName((String) in.readValue(loader))
                    .build();
        }

        @Override
        public Region[] newArray(int size) {
            // Required by Parcelable for region arrays; every slot starts out null.
            return new Region[size];
        }
    };

    public static final class Builder {
        private Integer provinceId;
        private String provinceName;
        private Integer districtId;
        private String districtName;
        private Integer subDistrictId;
        private String subDistrictName;
        private Long villageId;
        private String villageName;

        Builder() {
        }

        public Builder provinceId(Integer provinceId) {
            this.provinceId = provinceId;
            return this;
        }

        public Builder provinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public Builder districtId(Integer districtId) {
            this.districtId = districtId;
            return this;
        }

        public Builder districtName(String districtName) {
            this.districtName = districtName;
            return this;
        }

        public Builder subDistrictId(Integer subDistrictId) {
            this.subDistrictId = subDistrictId;
            return this;
        }

        public Builder subDistrictName(String subDistrictName) {
            this.subDistrictName = subDistrictName;
            return this;
        }

        public Builder villageId(Long villageId) {
            this.villageId = villageId;
            return this;
        }

        public Builder villageName(String villageName) {
            this.villageName = villageName;
            return this;
        }

        public Region build() {
            return new Region(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static Region fromJson(JsonObject json) {
            // Gson sets the fields by reflection and skips this Builder, so absent members stay
            // null, including the Long villageId.
            return new Gson().fromJson(json, Region.class);
        }
    }
}
