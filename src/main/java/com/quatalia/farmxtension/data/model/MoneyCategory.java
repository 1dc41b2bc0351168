/*
 * Holds one money category row, an id and a name, and turns it into ContentValues whose keys equal
 * the JSON member names of its fields. Equality, hash and text all come from the same values()
 * array, so two categories match only when both id and name match, nulls included.
 */
package com.quatalia.farmxtension.data.model;

import android.content.ContentValues;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A money category from the reference data (table money_category).
 */
public class MoneyCategory {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("category_name")
    private final String categoryName;

    private MoneyCategory(Integer id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }

    /**
     * The keys are the column names, so a row written from these values lines up with the JSON
     * naming; a null moneyCategory throws NullPointerException on the first accessor call.
     */
    public static ContentValues toContentValues(MoneyCategory moneyCategory) {
        ContentValues values = new ContentValues();
        values.put("id", moneyCategory.id());
        values.put("category_name", moneyCategory.categoryName());
        return values;
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String categoryName() {
        return categoryName;
    }

    private Object[] values() {
        return new Object[]{id, categoryName};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MoneyCategory && Arrays.equals(values(), ((MoneyCategory) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "MoneyCategory" + Arrays.toString(values());
    }
}
