/*
 * Models one money-book entry that can be built three ways: from a database Cursor by parseCursor,
 * from JSON by Gson in fromJson, and from a Parcel by CREATOR. The first and last go through the
 * Builder, while Gson sets the fields directly. moneyType tells an income from an expense and
 * decides which table commodityOrTypeId refers to. values() lists all 23 properties in one fixed
 * order that equals, hashCode, toString and writeToParcel share, and CREATOR must read them back
 * in that same order.
 */
package com.quatalia.farmxtension.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quatalia.farmxtension.data.local.Db;

import java.util.Arrays;

/**
 * An entry of the money book (table money_in), money in or money out. JSON members are named
 * like the columns.
 */
public class MoneyIn implements Parcelable {

    /**
     * These are the values of moneyType. An entry whose moneyType was never set holds 0, which is
     * neither.
     */
    public static final int MONEY_IN = 1;
    public static final int MONEY_OUT = 2;
    /** money_category id of the costs and earnings of a farm. */
    public static final int CATEGORY_IN_FARM = 1;
    /** money_category id of the costs and earnings outside the farms. */
    public static final int CATEGORY_OUT_FARM = 2;

    /**
     * Boxed, so an entry built without calling id() holds null rather than 0, unlike the int ids
     * below.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    /**
     * A primitive int, so a missing value becomes 0. That 0 comes from the builder default, from
     * Gson when the member is absent, or from the 0 that parseCursor passes.
     */
    @SerializedName("category_id")
    private final int categoryId;
    /** A money_commodity id for money in, a money_out_type id for money out. */
    @SerializedName("commodity_type_id")
    private final int commodityOrTypeId;
    @SerializedName("unit_id")
    private final int unitId;
    /** MONEY_IN or MONEY_OUT. */
    @SerializedName("money_type")
    private final int moneyType;
    /**
     * Kept as text, unlike pricePerUnit and price, which are Doubles.
     */
    @SerializedName("quantity")
    private final String quantity;
    @SerializedName("price_per_unit")
    private final Double pricePerUnit;
    @SerializedName("number_of_days")
    private final Integer numberOfDays;
    @SerializedName("farm_number")
    private final int farmNumber;
    @SerializedName("price")
    private final Double price;
    /** UTC "yyyy-MM-dd HH:mm:ss". */
    @SerializedName("in_out_date")
    private final String inDate;
    @SerializedName("action")
    private final String action;
    @SerializedName("status_code")
    private final String statusCode;
    @SerializedName("notes")
    private final String notes;
    @SerializedName("created_by")
    private final String createdBy;
    @SerializedName("date_created")
    private final String dateCreated;
    @SerializedName("modified_by")
    private final String modifiedBy;
    @SerializedName("date_modified")
    private final String dateModified;
    /**
     * parseCursor and Gson fill the four name fields below alongside the ids. They take part in
     * equals, so an entry with its names filled differs from the same entry without them.
     */
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("commodity_name")
    private final String commodityName;
    @SerializedName("unit_name")
    private final String unitName;
    @SerializedName("type_name")
    private final String typeName;

    /**
     * Copies each builder value once into final fields. Later changes to the builder do not reach
     * this instance.
     */
    private MoneyIn(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        categoryId = builder.categoryId;
        commodityOrTypeId = builder.commodityOrTypeId;
        unitId = builder.unitId;
        moneyType = builder.moneyType;
        quantity = builder.quantity;
        pricePerUnit = builder.pricePerUnit;
        numberOfDays = builder.numberOfDays;
        farmNumber = builder.farmNumber;
        price = builder.price;
        inDate = builder.inDate;
        action = builder.action;
        statusCode = builder.statusCode;
        notes = builder.notes;
        createdBy = builder.createdBy;
        dateCreated = builder.dateCreated;
        modifiedBy = builder.modifiedBy;
        dateModified = builder.dateModified;
        categoryName = builder.categoryName;
        commodityName = builder.commodityName;
        unitName = builder.unitName;
        typeName = builder.typeName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every boxed property is null and every int property is 0, so moneyType matches neither
     * MONEY_IN nor MONEY_OUT.
     */
    public static MoneyIn empty() {
        return builder().build();
    }

    /**
     * Looks up columns by the same names as the JSON members: in_out_date feeds inDate and
     * commodity_type_id feeds commodityOrTypeId. The five int properties are read through the
     * Db.getInt overload that takes 0 as a third argument. The nullable ones use the two-argument
     * getters, whose results go to the boxed setters.
     */
    public static MoneyIn parseCursor(Cursor cursor) {
        return MoneyIn.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .categoryId(Db.getInt(cursor, "category_id", 0))
                .commodityOrTypeId(Db.getInt(cursor, "commodity_type_id", 0))
                .unitId(Db.getInt(cursor, "unit_id", 0))
                .moneyType(Db.getInt(cursor, "money_type", 0))
                .quantity(Db.getString(cursor, "quantity"))
                .pricePerUnit(Db.getDouble(cursor, "price_per_unit"))
                .numberOfDays(Db.getInt(cursor, "number_of_days"))
                .farmNumber(Db.getInt(cursor, "farm_number", 0))
                .price(Db.getDouble(cursor, "price"))
                .inDate(Db.getString(cursor, "in_out_date"))
                .action(Db.getString(cursor, "action"))
                .statusCode(Db.getString(cursor, "status_code"))
                .notes(Db.getString(cursor, "notes"))
                .createdBy(Db.getString(cursor, "created_by"))
                .dateCreated(Db.getString(cursor, "date_created"))
                .modifiedBy(Db.getString(cursor, "modified_by"))
                .dateModified(Db.getString(cursor, "date_modified"))
                .categoryName(Db.getString(cursor, "category_name"))
                .commodityName(Db.getString(cursor, "commodity_name"))
                .unitName(Db.getString(cursor, "unit_name"))
                .typeName(Db.getString(cursor, "type_name"))
                .build();
    }

    /**
     * Reads a JSON object whose members are named like the @SerializedName of each field.
     */
    public static MoneyIn fromJson(JsonObject json) {
        // Makes a new Gson on each call, and MoneyIn(Builder) is not run. Fields come straight
        // from the JSON members by their @SerializedName, and absent members stay null, or 0 for
        // the int fields.
        return new Gson().fromJson(json, MoneyIn.class);
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String uid() {
        return uid;
    }

    public int categoryId() {
        return categoryId;
    }

    public int commodityOrTypeId() {
        return commodityOrTypeId;
    }

    public int unitId() {
        return unitId;
    }

    public int moneyType() {
        return moneyType;
    }

    @Nullable
    public String quantity() {
        return quantity;
    }

    @Nullable
    public Double pricePerUnit() {
        return pricePerUnit;
    }

    @Nullable
    public Integer numberOfDays() {
        return numberOfDays;
    }

    public int farmNumber() {
        return farmNumber;
    }

    @Nullable
    public Double price() {
        return price;
    }

    @Nullable
    public String inDate() {
        return inDate;
    }

    @Nullable
    public String action() {
        return action;
    }

    @Nullable
    public String statusCode() {
        return statusCode;
    }

    @Nullable
    public String notes() {
        return notes;
    }

    @Nullable
    public String createdBy() {
        return createdBy;
    }

    @Nullable
    public String dateCreated() {
        return dateCreated;
    }

    @Nullable
    public String modifiedBy() {
        return modifiedBy;
    }

    @Nullable
    public String dateModified() {
        return dateModified;
    }

    @Nullable
    public String categoryName() {
        return categoryName;
    }

    @Nullable
    public String commodityName() {
        return commodityName;
    }

    @Nullable
    public String unitName() {
        return unitName;
    }

    @Nullable
    public String typeName() {
        return typeName;
    }

    /**
     * Lists all 23 properties in one fixed order; the ints are boxed so the array holds only
     * objects. A new property must go here and at the same position in CREATOR, or parcels will
     * read shifted values.
     */
    private Object[] values() {
        return new Object[]{id, uid, categoryId, commodityOrTypeId, unitId, moneyType, quantity,
                pricePerUnit, numberOfDays, farmNumber, price, inDate, action, statusCode, notes, createdBy,
                dateCreated, modifiedBy, dateModified, categoryName, commodityName, unitName, typeName};
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares each pair with equals. Double prices therefore compare by
        // Double.equals, and null equals only null.
        return o instanceof MoneyIn && Arrays.equals(values(), ((MoneyIn) o).values());
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal entries share a hash.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // For example, an empty() entry prints as MoneyIn[null, null, 0, 0, 0, 0, null, ...], with
        // 23 values in values() order.
        return "MoneyIn" + Arrays.toString(values());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null, Integer, Double and String values all
        // come back as the same type from readValue.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<MoneyIn> CREATOR = new Creator<MoneyIn>() {
        @Override
        public MoneyIn createFromParcel(Parcel in) {
            // The class's own loader is handed to readValue for each of the 23 reads.
            ClassLoader loader = MoneyIn.class.getClassLoader();
            // Reads follow values() order exactly. categoryId, commodityOrTypeId, unitId,
            // moneyType and farmNumber were written from primitive fields, so they are never null,
            // and each cast unboxes into the int setters.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .uid((String) in.readValue(loader))
                    .categoryId((Integer) in.readValue(loader))
                    .commodityOrTypeId((Integer) in.readValue(loader))
                    .unitId((Integer) in.readValue(loader))
                    .moneyType((Integer) in.readValue(loader))
                    .quantity((String) in.readValue(loader))
                    .pricePerUnit((Double) in.readValue(loader))
                    .numberOfDays((Integer) in.readValue(loader))
                    .farmNumber((Integer) in.readValue(loader))
                    .price((Double) in.readValue(loader))
                    .inDate((String) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .statusCode((String) in.readValue(loader))
                    .notes((String) in.readValue(loader))
                    .createdBy((String) in.readValue(loader))
                    .dateCreated((String) in.readValue(loader))
                    .modifiedBy((String) in.readValue(loader))
                    .dateModified((String) in.readValue(loader))
                    .categoryName((String) in.readValue(loader))
                    .commodityName((String) in.readValue(loader))
                    .unitName((String) in.readValue(loader))
                    .typeName((String) in.readValue(loader))
                    .build();
        }

        @Override
        public MoneyIn[] newArray(int size) {
            // Parcelable needs this for typed arrays; the new array's elements start as null.
            return new MoneyIn[size];
        }
    };

    /**
     * Each setter stores one value and returns this so calls can chain. A later call for the same
     * property overwrites the earlier one.
     */
    public static final class Builder {
        private Integer id;
        private String uid;
        /**
         * The primitive fields start at 0, and build() passes them on unchanged when no setter was
         * called.
         */
        private int categoryId;
        private int commodityOrTypeId;
        private int unitId;
        private int moneyType;
        private String quantity;
        private Double pricePerUnit;
        private Integer numberOfDays;
        private int farmNumber;
        private Double price;
        private String inDate;
        private String action;
        private String statusCode;
        private String notes;
        private String createdBy;
        private String dateCreated;
        private String modifiedBy;
        private String dateModified;
        private String categoryName;
        private String commodityName;
        private String unitName;
        private String typeName;

        /**
         * Package-private, so code outside the package starts from MoneyIn.builder().
         */
        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder categoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder commodityOrTypeId(int commodityOrTypeId) {
            this.commodityOrTypeId = commodityOrTypeId;
            return this;
        }

        public Builder unitId(int unitId) {
            this.unitId = unitId;
            return this;
        }

        /**
         * Accepts any int; nothing here checks it against MONEY_IN or MONEY_OUT.
         */
        public Builder moneyType(int moneyType) {
            this.moneyType = moneyType;
            return this;
        }

        public Builder quantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder pricePerUnit(Double pricePerUnit) {
            this.pricePerUnit = pricePerUnit;
            return this;
        }

        public Builder numberOfDays(Integer numberOfDays) {
            this.numberOfDays = numberOfDays;
            return this;
        }

        public Builder farmNumber(int farmNumber) {
            this.farmNumber = farmNumber;
            return this;
        }

        public Builder price(Double price) {
            this.price = price;
            return this;
        }

        public Builder inDate(String inDate) {
            this.inDate = inDate;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder statusCode(String statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder notes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder createdBy(String createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        public Builder dateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
            return this;
        }

        public Builder modifiedBy(String modifiedBy) {
            this.modifiedBy = modifiedBy;
            return this;
        }

        public Builder dateModified(String dateModified) {
            this.dateModified = dateModified;
            return this;
        }

        public Builder categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder commodityName(String commodityName) {
            this.commodityName = commodityName;
            return this;
        }

        public Builder unitName(String unitName) {
            this.unitName = unitName;
            return this;
        }

        public Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        /**
         * Each call makes a new MoneyIn from the current values, so one builder can produce
         * several entries.
         */
        public MoneyIn build() {
            return new MoneyIn(this);
        }
    }
}
