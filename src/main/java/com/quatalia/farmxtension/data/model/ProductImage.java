/*
 * Ties one stored file name to a product through productUid, with a status and an action value,
 * all nullable. The constructor is private, so outside this class instances come from the Builder
 * or through reflection, such as Gson reading the @SerializedName keys. equals, hashCode and
 * toString all read values().
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A photo of a product (table product_image).
 */
public class ProductImage {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("product_uid")
    private final String productUid;
    @SerializedName("file_name")
    private final String fileName;
    @SerializedName("status")
    private final String status;
    @SerializedName("action")
    private final String action;

    /**
     * Copies the builder's values, so later setter calls do not change this image.
     */
    private ProductImage(Builder builder) {
        id = builder.id;
        productUid = builder.productUid;
        fileName = builder.fileName;
        status = builder.status;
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
    public String productUid() {
        return productUid;
    }

    @Nullable
    public String fileName() {
        return fileName;
    }

    @Nullable
    public String status() {
        return status;
    }

    @Nullable
    public String action() {
        return action;
    }

    /**
     * Fixed order of the five values; a new field must be added here to count in equals, hashCode
     * and toString.
     */
    private Object[] values() {
        return new Object[]{id, productUid, fileName, status, action};
    }

    @Override
    public boolean equals(Object o) {
        // Compares id as well, so the same file name for the same product under two ids gives two
        // unequal images.
        return o instanceof ProductImage && Arrays.equals(values(), ((ProductImage) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // An image with nothing set prints as ProductImage[null, null, null, null, null].
        return "ProductImage" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer id;
        private String productUid;
        private String fileName;
        private String status;
        private String action;

        /**
         * Package-private, so callers outside this package use ProductImage.builder().
         */
        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder productUid(String productUid) {
            this.productUid = productUid;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        /**
         * Each call returns a new instance, so one builder can make several images.
         */
        public ProductImage build() {
            return new ProductImage(this);
        }
    }
}
