/*
 * Records one discount change for a product, linked by productUid. It holds the previous and new
 * discount, who stored the change, when, and an action value, all nullable. The constructor is
 * private, so outside this class instances come from the Builder or through reflection, such as
 * Gson reading the @SerializedName keys. equals, hashCode and toString all read values().
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A change of a product's discount (table product_discount_history); saving it sets the product's discount.
 */
public class ProductDiscountHistory {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("product_uid")
    private final String productUid;
    /**
     * Boxed and nullable: a record built without it keeps null, and equals treats two nulls as
     * equal.
     */
    @SerializedName("last_discount")
    private final Double lastDiscount;
    @SerializedName("current_discount")
    private final Double currentDiscount;
    @SerializedName("stored_by")
    private final String storedBy;
    /**
     * Keyed created_at, like Product's created_at, while the price and stock histories use
     * date_created. JSON members or columns must match this exact key.
     */
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("action")
    private final String action;

    /**
     * Copies the builder's current values, so building again after more setter calls leaves this
     * object unchanged.
     */
    private ProductDiscountHistory(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        productUid = builder.productUid;
        lastDiscount = builder.lastDiscount;
        currentDiscount = builder.currentDiscount;
        storedBy = builder.storedBy;
        createdAt = builder.createdAt;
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
    public Double lastDiscount() {
        return lastDiscount;
    }

    @Nullable
    public Double currentDiscount() {
        return currentDiscount;
    }

    @Nullable
    public String storedBy() {
        return storedBy;
    }

    @Nullable
    public String createdAt() {
        return createdAt;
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
        return new Object[]{id, uid, productUid, lastDiscount, currentDiscount, storedBy, createdAt, action};
    }

    @Override
    public boolean equals(Object o) {
        // Compares all eight values, id and uid included, so the same change stored twice under
        // different uids counts as two distinct records.
        return o instanceof ProductDiscountHistory && Arrays.equals(values(), ((ProductDiscountHistory) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // A record with nothing set prints as ProductDiscountHistory[null, null, null, null, null,
        // null, null, null].
        return "ProductDiscountHistory" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer id;
        private String uid;
        private String productUid;
        private Double lastDiscount;
        private Double currentDiscount;
        private String storedBy;
        private String createdAt;
        private String action;

        /**
         * Package-private, so callers outside this package use ProductDiscountHistory.builder().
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

        public Builder lastDiscount(Double lastDiscount) {
            this.lastDiscount = lastDiscount;
            return this;
        }

        public Builder currentDiscount(Double currentDiscount) {
            this.currentDiscount = currentDiscount;
            return this;
        }

        public Builder storedBy(String storedBy) {
            this.storedBy = storedBy;
            return this;
        }

        public Builder createdAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        /**
         * Each call returns a new instance from the builder's values at that moment.
         */
        public ProductDiscountHistory build() {
            return new ProductDiscountHistory(this);
        }
    }
}
