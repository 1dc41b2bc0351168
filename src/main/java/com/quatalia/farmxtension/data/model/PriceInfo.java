/*
 * Holds one price report as eight nullable strings, keyed by JSON members of the same names. price
 * and percentage_diff are kept as text, not as numbers. The constructor is private and there is no
 * builder, so outside this class instances come through reflection, such as Gson filling fields by
 * their @SerializedName keys. equals, hashCode and toString all read values().
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A commodity price reported by a collector.
 */
public class PriceInfo {

    /** "local" or "national". */
    @SerializedName("source")
    private final String source;
    /**
     * Kept as text, so "1500" and "1500.0" count as different values in equals.
     */
    @SerializedName("price")
    private final String price;
    @SerializedName("percentage_diff")
    private final String percentage_diff;
    @SerializedName("district_name")
    private final String district_name;
    @SerializedName("price_date")
    private final String price_date;
    @SerializedName("collector")
    private final String collector;
    /** Translation key, e.g. coffee. */
    @SerializedName("commodity_name")
    private final String commodity_name;
    @SerializedName("province_name")
    private final String province_name;

    /**
     * Stores every argument as given, nulls included, with no checks.
     */
    private PriceInfo(String source, String price, String percentage_diff, String district_name, String price_date, String collector, String commodity_name, String province_name) {
        this.source = source;
        this.price = price;
        this.percentage_diff = percentage_diff;
        this.district_name = district_name;
        this.price_date = price_date;
        this.collector = collector;
        this.commodity_name = commodity_name;
        this.province_name = province_name;
    }

    @Nullable
    public String source() {
        return source;
    }

    @Nullable
    public String price() {
        return price;
    }

    @Nullable
    public String percentage_diff() {
        return percentage_diff;
    }

    @Nullable
    public String district_name() {
        return district_name;
    }

    @Nullable
    public String price_date() {
        return price_date;
    }

    @Nullable
    public String collector() {
        return collector;
    }

    @Nullable
    public String commodity_name() {
        return commodity_name;
    }

    @Nullable
    public String province_name() {
        return province_name;
    }

    /**
     * The order follows the field declarations, and equals, hashCode and toString all read this
     * array, so a field left out here is ignored by all three.
     */
    private Object[] values() {
        return new Object[]{source, price, percentage_diff, district_name, price_date, collector,
                commodity_name, province_name};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PriceInfo && Arrays.equals(values(), ((PriceInfo) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // A report with nothing set prints as PriceInfo[null, null, null, null, null, null, null,
        // null].
        return "PriceInfo" + Arrays.toString(values());
    }
}
