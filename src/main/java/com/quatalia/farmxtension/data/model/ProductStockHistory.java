/*
 * Records one stock change for a product, linked by productUid. It holds the previous and new
 * stock as Integers, who stored the change, when, and an action value, all nullable. The
 * constructor is private, so outside this class instances come from the Builder or through
 * reflection, such as Gson reading the @SerializedName keys. equals, hashCode and toString all
 * read values().
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A change of a product's stock (table product_stock_history); saving it sets the product's stock.
 */
public class ProductStockHistory {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("product_uid")
    private final String productUid;
    /**
     * Integer, like Product's Stock, so stock changes are whole units and a missing value stays
     * null rather than 0.
     */
    @SerializedName("last_stock")
    private final Integer lastStock;
    @SerializedName("current_stock")
    private final Integer currentStock;
    @SerializedName("stored_by")
    private final String storedBy;
    /**
     * Keyed date_created, as in the price history, while the discount history and Product use
     * created_at. JSON members or columns must match this exact key.
     */
    @SerializedName("date_created")
    private final String dateCreated;
    @SerializedName("action")
    private final String action;

    /**
     * Copies the builder's current values, so building again after more setter calls leaves this
     * object unchanged.
     */
    private ProductStockHistory(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        productUid = builder.productUid;
        lastStock = builder.lastStock;
        currentStock = builder.currentStock;
        storedBy = builder.storedBy;
        dateCreated = builder.dateCreated;
        action = builder.action;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String uid() {
        return uid;
    }

    @Nullable
    public String productUid() {
        return productUid;
    }

    @Nullable
    public Integer lastStock() {
        return lastStock;
    }

    @Nullable
    public Integer currentStock() {
        return currentStock;
    }

    @Nullable
    public String storedBy() {
        return storedBy;
    }

    @Nullable
    public String dateCreated() {
        return dateCreated;
    }

    @Nullable
    public String action() {
        return action;
    }

    /**
     * Fixed order of the eight values; a field added to the class but not here is ignored by
     * equals, hashCode and toString.
     */
    private Object[] values() {
        return new Object[]{id, uid, productUid, lastStock, currentStock, storedBy, dateCreated, action};
    }

    @Override
    public boolean equals(Object o) {
        // Compares all eight values, id and uid included, so a change from 10 to 7 stored under
        // two uids gives two unequal records.
        return o instanceof ProductStockHistory && Arrays.equals(values(), ((ProductStockHistory) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // A record with nothing set prints as ProductStockHistory[null, null, null, null, null,
        // null, null, null].
        return "ProductStockHistory" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer id;
        private String uid;
        private String productUid;
        private Integer lastStock;
        private Integer currentStock;
        private String storedBy;
        private String dateCreated;
        private String action;

        /**
         * Package-private, so callers outside this package use ProductStockHistory.builder().
         */
        Builder() {
        }

        /**
         * Setters can be called in any order, and a repeated call overwrites the earlier value.
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder productUid(String productUid) {
            this.productUid = productUid;
            return this;
        }

        public Builder lastStock(Integer lastStock) {
            this.lastStock = lastStock;
            return this;
        }

        public Builder currentStock(Integer currentStock) {
            this.currentStock = currentStock;
            return this;
        }

        public Builder storedBy(String storedBy) {
            this.storedBy = storedBy;
            return this;
        }

        public Builder dateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        /**
         * Each call returns a new instance from the builder's values at that moment.
         */
        public ProductStockHistory build() {
            return new ProductStockHistory(this);
        }
    }
}
