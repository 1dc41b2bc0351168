/*
 * Holds one expense category as an immutable value that can be built in code, read by Gson from
 * JSON named like the table columns, or passed between Android components as a Parcelable.
 * create() fills all four properties at once, Builder.fromJson hands a JSON object to Gson, and
 * CREATOR rebuilds a parceled category through the Builder. equals, hashCode, toString and
 * writeToParcel all work off values(), whose order the parcel reading has to follow.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A category of expenses (table expense_category).
 */
public class ExpenseCategory implements Parcelable {

    @SerializedName("id")
    private final Integer ExpenseCategoryID;
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("category_name_in")
    private final String categoryNameIn;
    /** "General" for the categories the expense form offers. */
    @SerializedName("category_type")
    private final String categoryType;

    private ExpenseCategory(Builder builder) {
        ExpenseCategoryID = builder.ExpenseCategoryID;
        categoryName = builder.categoryName;
        categoryNameIn = builder.categoryNameIn;
        categoryType = builder.categoryType;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shorthand for setting all four properties through the Builder; the arguments run id, name,
     * nameIn, type, so swapping the two name strings still compiles.
     */
    public static ExpenseCategory create(Integer id, String name, String nameIn, String type) {
        return builder().ExpenseCategoryID(id).categoryName(name).categoryNameIn(nameIn).categoryType(type).build();
    }

    @Nullable
    public Integer ExpenseCategoryID() {
        return ExpenseCategoryID;
    }

    @Nullable
    public String categoryName() {
        return categoryName;
    }

    @Nullable
    public String categoryNameIn() {
        return categoryNameIn;
    }

    @Nullable
    public String categoryType() {
        return categoryType;
    }

    /**
     * Order is ExpenseCategoryID, categoryName, categoryNameIn, categoryType; CREATOR reads in
     * this order, and toString prints it, e.g. ExpenseCategory[3, null, null, General].
     */
    private Object[] values() {
        return new Object[]{ExpenseCategoryID, categoryName, categoryNameIn, categoryType};
    }

    @Override
    public boolean equals(Object o) {
        // Every property takes part, so two categories with the same id but different names are
        // unequal.
        return o instanceof ExpenseCategory && Arrays.equals(values(), ((ExpenseCategory) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "ExpenseCategory" + Arrays.toString(values());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue writes a type tag before the value, or only a null marker for a null
        // property.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<ExpenseCategory> CREATOR = new Creator<ExpenseCategory>() {
        @Override
        public ExpenseCategory createFromParcel(Parcel in) {
            ClassLoader loader = ExpenseCategory.class.getClassLoader();
            return builder()
                    .ExpenseCategoryID((Integer) in.readValue(loader))
                    .categoryName((String) in.readValue(loader))
                    .categoryNameIn((String) in.readValue(loader))
                    .categoryType((String) in.readValue(loader))
                    .build();
        }

        @Override
        public ExpenseCategory[] newArray(int size) {
            return new ExpenseCategory[size];
        }
    };

    /**
     * Starts with every property null; its constructor is package-private, so outside code begins
     * with ExpenseCategory.builder().
     */
    public static final class Builder {
        private Integer ExpenseCategoryID;
        private String categoryName;
        private String categoryNameIn;
        private String categoryType;

        Builder() {
        }

        public Builder ExpenseCategoryID(Integer ExpenseCategoryID) {
            this.ExpenseCategoryID = ExpenseCategoryID;
            return this;
        }

        public Builder categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder categoryNameIn(String categoryNameIn) {
            this.categoryNameIn = categoryNameIn;
            return this;
        }

        public Builder categoryType(String categoryType) {
            this.categoryType = categoryType;
            return this;
        }

        public ExpenseCategory build() {
            return new ExpenseCategory(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static ExpenseCategory fromJson(JsonObject json) {
            // Gson fills the final fields by reflection, bypassing the Builder, so members missing
            // from the JSON are not set and extra members are ignored. A new Gson is made on each
            // call.
            return new Gson().fromJson(json, ExpenseCategory.class);
        }
    }
}
