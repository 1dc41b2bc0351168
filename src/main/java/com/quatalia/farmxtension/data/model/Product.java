/*
 * Holds one product row as nullable values that can be filled in three ways: through the Builder,
 * by parseCursor from a database cursor, or by Gson using the @SerializedName keys. parseCursor
 * asks for the same column names as those keys, so a local row and a JSON object name their values
 * alike. hargaDiskon derives the discounted price from SalePrice and Discount. equals, hashCode
 * and toString all read the single values() array.
 */
package com.quatalia.farmxtension.data.model;

import android.database.Cursor;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.quatalia.farmxtension.data.local.Db;

import java.util.Arrays;

/**
 * A product the user sells (table product).
 */
public class Product {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String ProductUid;
    @SerializedName("product_name")
    private final String Name;
    @SerializedName("description")
    private final String Description;
    @SerializedName("category_id")
    private final Integer ProductCategoryID;
    @SerializedName("weight")
    private final Double Weight;
    @SerializedName("unit_id")
    private final Integer ProductUnitID;
    /**
     * Not read by hargaDiskon, which starts from SalePrice.
     */
    @SerializedName("base_price")
    private final Double BasePrice;
    @SerializedName("sale_price")
    private final Double SalePrice;
    /** Percent off the sale price. */
    @SerializedName("discount")
    private final Double Discount;
    /**
     * Whole units as an Integer, unlike the Double weight and prices; parseCursor reads it with
     * Db.getInt.
     */
    @SerializedName("stock")
    private final Integer Stock;
    @SerializedName("expire_date")
    private final String ExpireDate;
    @SerializedName("status")
    private final String StatusCode;
    @SerializedName("stored_by")
    private final String CreatedBy;
    @SerializedName("created_at")
    private final String DateCreated;
    @SerializedName("action")
    private final String action;
    @SerializedName("category_name_in")
    private final String categoryNameIn;
    @SerializedName("unit_name_en")
    private final String unitNameEn;

    /**
     * Copies the builder's values at this moment, so the builder can be changed and built again
     * without affecting this object.
     */
    private Product(Builder builder) {
        id = builder.id;
        ProductUid = builder.ProductUid;
        Name = builder.Name;
        Description = builder.Description;
        ProductCategoryID = builder.ProductCategoryID;
        Weight = builder.Weight;
        ProductUnitID = builder.ProductUnitID;
        BasePrice = builder.BasePrice;
        SalePrice = builder.SalePrice;
        Discount = builder.Discount;
        Stock = builder.Stock;
        ExpireDate = builder.ExpireDate;
        StatusCode = builder.StatusCode;
        CreatedBy = builder.CreatedBy;
        DateCreated = builder.DateCreated;
        action = builder.action;
        categoryNameIn = builder.categoryNameIn;
        unitNameEn = builder.unitNameEn;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All eighteen fields are null, and hargaDiskon on it returns 0.
     */
    public static Product empty() {
        return builder().build();
    }

    public static Product parseCursor(Cursor cursor) {
        return Product.builder()
                .id(Db.getInt(cursor, "id"))
                .ProductUid(Db.getString(cursor, "uid"))
                .Name(Db.getString(cursor, "product_name"))
                .Description(Db.getString(cursor, "description"))
                .ProductCategoryID(Db.getInt(cursor, "category_id"))
                .Weight(Db.getDouble(cursor, "weight"))
                .ProductUnitID(Db.getInt(cursor, "unit_id"))
                .BasePrice(Db.getDouble(cursor, "base_price"))
                .SalePrice(Db.getDouble(cursor, "sale_price"))
                .Discount(Db.getDouble(cursor, "discount"))
                .Stock(Db.getInt(cursor, "stock"))
                .ExpireDate(Db.getString(cursor, "expire_date"))
                .StatusCode(Db.getString(cursor, "status"))
                .CreatedBy(Db.getString(cursor, "stored_by"))
                .DateCreated(Db.getString(cursor, "created_at"))
                .action(Db.getString(cursor, "action"))
                .categoryNameIn(Db.getString(cursor, "category_name_in"))
                .unitNameEn(Db.getString(cursor, "unit_name_en"))
                .build();
    }

    /**
     * The sale price less the discount percent, e.g. 20000 with discount 10 gives 18000.
     */
    public double hargaDiskon() {
        // A missing sale price counts as 0, so the result is 0 whatever the discount.
        double price = SalePrice == null ? 0D : SalePrice;
        // A missing discount counts as 0, so the full sale price is returned.
        double discount = Discount == null ? 0D : Discount;
        // Takes the percent of the price, e.g. 2500 with discount 12.5 gives 2500 - 12.5 * 2500 /
        // 100 = 2187.5. The result is a double and is not rounded.
        return price - discount * price / 100.0;
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String ProductUid() {
        return ProductUid;
    }

    @Nullable
    public String Name() {
        return Name;
    }

    @Nullable
    public String Description() {
        return Description;
    }

    @Nullable
    public Integer ProductCategoryID() {
        return ProductCategoryID;
    }

    @Nullable
    public Double Weight() {
        return Weight;
    }

    @Nullable
    public Integer ProductUnitID() {
        return ProductUnitID;
    }

    @Nullable
    public Double BasePrice() {
        return BasePrice;
    }

    @Nullable
    public Double SalePrice() {
        return SalePrice;
    }

    @Nullable
    public Double Discount() {
        return Discount;
    }

    @Nullable
    public Integer Stock() {
        return Stock;
    }

    @Nullable
    public String ExpireDate() {
        return ExpireDate;
    }

    @Nullable
    public String StatusCode() {
        return StatusCode;
    }

    @Nullable
    public String CreatedBy() {
        return CreatedBy;
    }

    @Nullable
    public String DateCreated() {
        return DateCreated;
    }

    @Nullable
    public String action() {
        return action;
    }

    @Nullable
    public String categoryNameIn() {
        return categoryNameIn;
    }

    @Nullable
    public String unitNameEn() {
        return unitNameEn;
    }

    /**
     * The order here sets the order that toString prints and equals compares. A field added to the
     * class but not here is ignored by equals and hashCode.
     */
    private Object[] values() {
        return new Object[]{id, ProductUid, Name, Description, ProductCategoryID, Weight, ProductUnitID,
                BasePrice, SalePrice, Discount, Stock, ExpireDate, StatusCode, CreatedBy, DateCreated,
                action, categoryNameIn, unitNameEn};
    }

    @Override
    public boolean equals(Object o) {
        // Compares all eighteen values, id included, so two rows holding the same product data
        // under different ids are not equal. Doubles compare exactly, so 18000.0 and 18000.000001
        // differ.
        return o instanceof Product && Arrays.equals(values(), ((Product) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Prints the values in field order, e.g. Product[null, null, ...] for empty().
        return "Product" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer id;
        private String ProductUid;
        private String Name;
        private String Description;
        private Integer ProductCategoryID;
        private Double Weight;
        private Integer ProductUnitID;
        private Double BasePrice;
        private Double SalePrice;
        private Double Discount;
        private Integer Stock;
        private String ExpireDate;
        private String StatusCode;
        private String CreatedBy;
        private String DateCreated;
        private String action;
        private String categoryNameIn;
        private String unitNameEn;

        /**
         * Package-private, so callers outside this package use Product.builder().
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

        public Builder ProductUid(String ProductUid) {
            this.ProductUid = ProductUid;
            return this;
        }

        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public Builder Description(String Description) {
            this.Description = Description;
            return this;
        }

        public Builder ProductCategoryID(Integer ProductCategoryID) {
            this.ProductCategoryID = ProductCategoryID;
            return this;
        }

        public Builder Weight(Double Weight) {
            this.Weight = Weight;
            return this;
        }

        public Builder ProductUnitID(Integer ProductUnitID) {
            this.ProductUnitID = ProductUnitID;
            return this;
        }

        public Builder BasePrice(Double BasePrice) {
            this.BasePrice = BasePrice;
            return this;
        }

        public Builder SalePrice(Double SalePrice) {
            this.SalePrice = SalePrice;
            return this;
        }

        public Builder Discount(Double Discount) {
            this.Discount = Discount;
            return this;
        }

        public Builder Stock(Integer Stock) {
            this.Stock = Stock;
            return this;
        }

        public Builder ExpireDate(String ExpireDate) {
            this.ExpireDate = ExpireDate;
            return this;
        }

        public Builder StatusCode(String StatusCode) {
            this.StatusCode = StatusCode;
            return this;
        }

        public Builder CreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
            return this;
        }

        public Builder DateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder categoryNameIn(String categoryNameIn) {
            this.categoryNameIn = categoryNameIn;
            return this;
        }

        public Builder unitNameEn(String unitNameEn) {
            this.unitNameEn = unitNameEn;
            return this;
        }

        /**
         * Each call makes a new Product from the current values, so one builder can produce
         * several products that differ in a few fields.
         */
        public Product build() {
            return new Product(this);
        }
    }
}
