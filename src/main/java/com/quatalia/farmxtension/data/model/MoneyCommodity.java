/*
 * Holds one commodity row, an id and a name, which Gson reads from JSON and toContentValues writes
 * out keyed like the JSON members. equals, hashCode and toString all go through values(), so they
 * stay in step when a field is added there.
 */
package com.quatalia.farmxtension.data.model;

import android.content.ContentValues;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A commodity from the reference data (table money_commodity).
 */
public class MoneyCommodity {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("commodity_name")
    private final String commodityName;

    private MoneyCommodity(Integer id, String commodityName) {
        this.id = id;
        this.commodityName = commodityName;
    }

    public static ContentValues toContentValues(MoneyCommodity moneyCommodity) {
        ContentValues values = new ContentValues();
        values.put("id", moneyCommodity.id());
        values.put("commodity_name", moneyCommodity.commodityName());
        return values;
    }

    /**
     * Reads a JSON object whose members are named like the @SerializedName of each field.
     */
    public static MoneyCommodity fromJson(JsonObject json) {
        // Makes a new Gson on each call. Gson fills the final fields by reflection, and any member
        // missing from json leaves its field null.
        return new Gson().fromJson(json, MoneyCommodity.class);
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String commodityName() {
        return commodityName;
    }

    private Object[] values() {
        return new Object[]{id, commodityName};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MoneyCommodity && Arrays.equals(values(), ((MoneyCommodity) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "MoneyCommodity" + Arrays.toString(values());
    }
}
