/*
 * Holds one money-out type row: its id, the category it belongs to, its name and its urutan, with
 * create() as the public factory. toContentValues keys each value by its JSON member name, and
 * values() feeds equals, hashCode and toString in one order.
 */
package com.quatalia.farmxtension.data.model;

import android.content.ContentValues;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A money-out type of a money category (table money_out_type).
 */
public class MoneyOutType {

    @SerializedName("id")
    private final Integer id;
    /**
     * Kept as a String here, while MoneyIn keeps its category id as an int, so comparing the two
     * needs a conversion.
     */
    @SerializedName("category_id")
    private final String categoryId;
    @SerializedName("type_name")
    private final String typeName;
    /** Position in the picker; null when the server gives none. */
    @SerializedName("urutan")
    private final Integer urutan;

    private MoneyOutType(Integer id, String categoryId, String typeName, Integer urutan) {
        this.id = id;
        this.categoryId = categoryId;
        this.typeName = typeName;
        this.urutan = urutan;
    }

    /**
     * Writes all four values under the same names as the JSON members; a null moneyOutType throws
     * NullPointerException at the first accessor.
     */
    public static ContentValues toContentValues(MoneyOutType moneyOutType) {
        ContentValues values = new ContentValues();
        values.put("id", moneyOutType.id());
        values.put("category_id", moneyOutType.categoryId());
        values.put("type_name", moneyOutType.typeName());
        values.put("urutan", moneyOutType.urutan());
        return values;
    }

    /**
     * Passes all four arguments through unchanged, and any of them may be null.
     */
    public static MoneyOutType create(Integer id, String categoryId, String typeName, Integer urutan) {
        return new MoneyOutType(id, categoryId, typeName, urutan);
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String categoryId() {
        return categoryId;
    }

    @Nullable
    public String typeName() {
        return typeName;
    }

    @Nullable
    public Integer urutan() {
        return urutan;
    }

    private Object[] values() {
        return new Object[]{id, categoryId, typeName, urutan};
    }

    @Override
    public boolean equals(Object o) {
        // Compares id, categoryId, typeName and urutan pairwise, so two types with the same name
        // but different urutan are not equal.
        return o instanceof MoneyOutType && Arrays.equals(values(), ((MoneyOutType) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "MoneyOutType" + Arrays.toString(values());
    }
}
