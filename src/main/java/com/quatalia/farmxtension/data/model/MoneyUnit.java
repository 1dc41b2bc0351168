/*
 * Holds one unit row, an id and a name, and converts it to ContentValues keyed like the JSON
 * members. equals, hashCode and toString share the values() array, so units match only when both
 * id and name are equal.
 */
package com.quatalia.farmxtension.data.model;

import android.content.ContentValues;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A unit from the reference data (table money_unit).
 */
public class MoneyUnit {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("unit_name")
    private final String unitName;

    private MoneyUnit(Integer id, String unitName) {
        this.id = id;
        this.unitName = unitName;
    }

    public static ContentValues toContentValues(MoneyUnit moneyUnit) {
        ContentValues values = new ContentValues();
        values.put("id", moneyUnit.id());
        values.put("unit_name", moneyUnit.unitName());
        return values;
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String unitName() {
        return unitName;
    }

    private Object[] values() {
        return new Object[]{id, unitName};
    }

    @Override
    public boolean equals(Object o) {
        // Compares id and unitName pairwise with equals, so two units with null ids still differ
        // by name.
        return o instanceof MoneyUnit && Arrays.equals(values(), ((MoneyUnit) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "MoneyUnit" + Arrays.toString(values());
    }
}
