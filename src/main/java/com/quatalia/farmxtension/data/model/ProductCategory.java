/*
 * Holds one category row: a nullable id, uid, icon and two names, plus a primitive count. It is
 * built through the Builder or read by Builder.fromJson, where Gson fills fields from the
 * @SerializedName keys without using the builder. count is the only int, so it is never null and
 * defaults to 0, both in a fresh builder and when the JSON lacks "jumlah".
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A product category (table product_category); the customer screen also uses it for its
 * customer groups.
 */
public class ProductCategory {

    @SerializedName("id")
    private final Integer ProductCategoryID;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("icon")
    private final String Icon;
    @SerializedName("category_name")
    private final String ProductCategoryName;
    @SerializedName("category_name_in")
    private final String ProductCategeoryNameIn;
    /** Products in the category, when the query counts them. */
    @SerializedName("jumlah")
    private final int count;

    /**
     * Copies the builder's values, so later builder changes do not reach this object.
     */
    private ProductCategory(Builder builder) {
        ProductCategoryID = builder.ProductCategoryID;
        uid = builder.uid;
        Icon = builder.Icon;
        ProductCategoryName = builder.ProductCategoryName;
        ProductCategeoryNameIn = builder.ProductCategeoryNameIn;
        count = builder.count;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public Integer ProductCategoryID() {
        return ProductCategoryID;
    }

    @Nullable
    public String uid() {
        return uid;
    }

    @Nullable
    public String Icon() {
        return Icon;
    }

    @Nullable
    public String ProductCategoryName() {
        return ProductCategoryName;
    }

    @Nullable
    public String ProductCategeoryNameIn() {
        return ProductCategeoryNameIn;
    }

    /**
     * Returns 0 both when nothing was counted and when the category holds no products; the value
     * alone does not tell these apart.
     */
    public int count() {
        return count;
    }

    private Object[] values() {
        // count is boxed into the array and takes part in equals. The same category read once with
        // a count of 3 and once without a count, giving 0, is not equal.
        return new Object[]{ProductCategoryID, uid, Icon, ProductCategoryName, ProductCategeoryNameIn, count};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductCategory && Arrays.equals(values(), ((ProductCategory) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // A builder with nothing set prints as ProductCategory[null, null, null, null, null, 0].
        return "ProductCategory" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer ProductCategoryID;
        private String uid;
        private String Icon;
        private String ProductCategoryName;
        private String ProductCategeoryNameIn;
        /**
         * Starts at 0, Java's default for an int field.
         */
        private int count;

        /**
         * Package-private, so callers outside this package use ProductCategory.builder().
         */
        Builder() {
        }

        public Builder ProductCategoryID(Integer ProductCategoryID) {
            this.ProductCategoryID = ProductCategoryID;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder Icon(String Icon) {
            this.Icon = Icon;
            return this;
        }

        public Builder ProductCategoryName(String ProductCategoryName) {
            this.ProductCategoryName = ProductCategoryName;
            return this;
        }

        public Builder ProductCategeoryNameIn(String ProductCategeoryNameIn) {
            this.ProductCategeoryNameIn = ProductCategeoryNameIn;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public ProductCategory build() {
            return new ProductCategory(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static ProductCategory fromJson(JsonObject json) {
            // Makes a new Gson on each call; members missing from the JSON leave object fields
            // null and count 0.
            return new Gson().fromJson(json, ProductCategory.class);
        }
    }
}
