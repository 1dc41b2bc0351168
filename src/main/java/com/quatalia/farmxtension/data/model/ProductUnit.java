/*
 * Immutable product unit with an id and two names, built through the nested Builder or filled by
 * Gson from a JSON object. equals, hashCode and toString all work from the one array that values()
 * returns, so a field added to the class must also be added there or comparison and printing will
 * ignore it. Neither path checks for missing data, so every property can be null.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A unit products are sold in (table product_unit).
 */
public class ProductUnit {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("unit_name")
    private final String unitName;
    @SerializedName("unit_name_en")
    private final String unitNameEn;

    private ProductUnit(Builder builder) {
        id = builder.id;
        unitName = builder.unitName;
        unitNameEn = builder.unitNameEn;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String unitName() {
        return unitName;
    }

    @Nullable
    public String unitNameEn() {
        return unitNameEn;
    }

    /**
     * Lists the properties in a fixed order for equals, hashCode and toString. Arrays.equals
     * compares element by element with equals, so two units built separately with the same id and
     * names are equal.
     */
    private Object[] values() {
        return new Object[]{id, unitName, unitNameEn};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductUnit && Arrays.equals(values(), ((ProductUnit) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "ProductUnit" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer id;
        private String unitName;
        private String unitNameEn;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder unitName(String unitName) {
            this.unitName = unitName;
            return this;
        }

        public Builder unitNameEn(String unitNameEn) {
            this.unitNameEn = unitNameEn;
            return this;
        }

        public ProductUnit build() {
            return new ProductUnit(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static ProductUnit fromJson(JsonObject json) {
            // Gson sets the final fields by reflection without running the private constructor or
            // the Builder. Members missing from the JSON leave their field null, and by default
            // unknown members are ignored.
            return new Gson().fromJson(json, ProductUnit.class);
        }
    }
}
