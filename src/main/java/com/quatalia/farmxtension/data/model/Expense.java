/*
 * Holds one expense record as an immutable value that Gson can fill from JSON named like the table
 * columns and that Android can pass between components as a Parcelable. Code builds instances
 * through builder(), and CREATOR rebuilds parceled ones through the same Builder; empty() gives
 * one with every property null. values() lists the fourteen properties in one fixed order, and
 * equals, hashCode, toString and writeToParcel all read that one array, so equality, the printed
 * form and the parcel layout stay in step.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A business expense (table expense). JSON members are named like the columns.
 */
public class Expense implements Parcelable {

    /**
     * Boxed, so an expense built without an id, as empty() is, has null rather than 0.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("kode_transaksi")
    private final String TransactionCode;
    /** Local "yyyy-MM-dd HH:mm:ss". */
    @SerializedName("tanggal_transaksi")
    private final String TransactionDate;
    @SerializedName("keterangan")
    private final String Notes;
    @SerializedName("status")
    private final String StatusCode;
    @SerializedName("expense_category_id")
    private final Integer ExpenseCategoryID;
    /**
     * Equality goes through Double.equals via values(), so amounts of 0.0 and -0.0 make two
     * expenses unequal while two NaN amounts compare equal.
     */
    @SerializedName("total")
    private final Double ExpenseAmount;
    @SerializedName("created_at")
    private final String DateCreated;
    @SerializedName("updated_at")
    private final String DateModified;
    @SerializedName("updated_by")
    private final String ModifiedBy;
    @SerializedName("stored_by")
    private final String CreatedBy;
    @SerializedName("action")
    private final String action;
    @SerializedName("expense_category_name")
    private final String categoryName;
    @SerializedName("expense_category_name_in")
    private final String categoryNameIn;

    /**
     * Copies each Builder field once, so later Builder calls do not change an Expense already
     * built, and one Builder can yield several instances that differ only in what was set between
     * build calls.
     */
    private Expense(Builder builder) {
        id = builder.id;
        TransactionCode = builder.TransactionCode;
        TransactionDate = builder.TransactionDate;
        Notes = builder.Notes;
        StatusCode = builder.StatusCode;
        ExpenseCategoryID = builder.ExpenseCategoryID;
        ExpenseAmount = builder.ExpenseAmount;
        DateCreated = builder.DateCreated;
        DateModified = builder.DateModified;
        ModifiedBy = builder.ModifiedBy;
        CreatedBy = builder.CreatedBy;
        action = builder.action;
        categoryName = builder.categoryName;
        categoryNameIn = builder.categoryNameIn;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every property is null, so two empty() results are equal and share a hash code.
     */
    public static Expense empty() {
        return builder().build();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String TransactionCode() {
        return TransactionCode;
    }

    @Nullable
    public String TransactionDate() {
        return TransactionDate;
    }

    @Nullable
    public String Notes() {
        return Notes;
    }

    @Nullable
    public String StatusCode() {
        return StatusCode;
    }

    @Nullable
    public Integer ExpenseCategoryID() {
        return ExpenseCategoryID;
    }

    @Nullable
    public Double ExpenseAmount() {
        return ExpenseAmount;
    }

    @Nullable
    public String DateCreated() {
        return DateCreated;
    }

    @Nullable
    public String DateModified() {
        return DateModified;
    }

    @Nullable
    public String ModifiedBy() {
        return ModifiedBy;
    }

    @Nullable
    public String CreatedBy() {
        return CreatedBy;
    }

    @Nullable
    public String action() {
        return action;
    }

    @Nullable
    public String categoryName() {
        return categoryName;
    }

    @Nullable
    public String categoryNameIn() {
        return categoryNameIn;
    }

    /**
     * A fresh array on each call, in declaration order, which writeToParcel writes as is and the
     * chain in CREATOR must read back in the same order. A new property has to go in here, in the
     * constructor, the Builder and CREATOR at the same position; otherwise it is left out of
     * equality and parcels, or later reads land on the wrong properties.
     */
    private Object[] values() {
        return new Object[]{id, TransactionCode, TransactionDate, Notes, StatusCode, ExpenseCategoryID,
                ExpenseAmount, DateCreated, DateModified, ModifiedBy, CreatedBy, action, categoryName,
                categoryNameIn};
    }

    @Override
    public boolean equals(Object o) {
        // Compares the two arrays element by element with each element's equals, counting two
        // nulls as equal, so an expense read from JSON and one rebuilt from a parcel are equal
        // when all fourteen properties match.
        return o instanceof Expense && Arrays.equals(values(), ((Expense) o).values());
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal expenses always hash alike.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null property as null, so empty() gives Expense followed by
        // fourteen nulls in square brackets.
        return "Expense" + Arrays.toString(values());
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
        // writeValue tags each value with its type, or writes only a null marker for a null
        // property, which lets readValue in CREATOR hand back null or the boxed Integer, Double or
        // String.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<Expense> CREATOR = new Creator<Expense>() {
        @Override
        public Expense createFromParcel(Parcel in) {
            // Passed to every readValue call; the reads and casts below must keep the order of
            // values().
            ClassLoader loader = Expense.class.getClassLoader();
            return builder()
                    .id((Integer) in.readValue(loader))
                    .TransactionCode((String) in.readValue(loader))
                    .TransactionDate((String) in.readValue(loader))
                    .Notes((String) in.readValue(loader))
                    .StatusCode((String) in.readValue(loader))
                    .ExpenseCategoryID((Integer) in.readValue(loader))
                    .ExpenseAmount((Double) in.readValue(loader))
                    .DateCreated((String) in.readValue(loader))
                    .DateModified((String) in.readValue(loader))
                    .ModifiedBy((String) in.readValue(loader))
                    .CreatedBy((String) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .categoryName((String) in.readValue(loader))
                    .categoryNameIn((String) in.readValue(loader))
                    .build();
        }

        @Override
        public Expense[] newArray(int size) {
            return new Expense[size];
        }
    };

    /**
     * Mutable holder for the fourteen properties, all null until set; its constructor is
     * package-private, so code outside this package starts from Expense.builder().
     */
    public static final class Builder {
        private Integer id;
        private String TransactionCode;
        private String TransactionDate;
        private String Notes;
        private String StatusCode;
        private Integer ExpenseCategoryID;
        private Double ExpenseAmount;
        private String DateCreated;
        private String DateModified;
        private String ModifiedBy;
        private String CreatedBy;
        private String action;
        private String categoryName;
        private String categoryNameIn;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder TransactionCode(String TransactionCode) {
            this.TransactionCode = TransactionCode;
            return this;
        }

        public Builder TransactionDate(String TransactionDate) {
            this.TransactionDate = TransactionDate;
            return this;
        }

        public Builder Notes(String Notes) {
            this.Notes = Notes;
            return this;
        }

        public Builder StatusCode(String StatusCode) {
            this.StatusCode = StatusCode;
            return this;
        }

        public Builder ExpenseCategoryID(Integer ExpenseCategoryID) {
            this.ExpenseCategoryID = ExpenseCategoryID;
            return this;
        }

        public Builder ExpenseAmount(Double ExpenseAmount) {
            this.ExpenseAmount = ExpenseAmount;
            return this;
        }

        public Builder DateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
            return this;
        }

        public Builder DateModified(String DateModified) {
            this.DateModified = DateModified;
            return this;
        }

        public Builder ModifiedBy(String ModifiedBy) {
            this.ModifiedBy = ModifiedBy;
            return this;
        }

        public Builder CreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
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

        /**
         * Checks nothing: properties that were never set stay null in the new Expense.
         */
        public Expense build() {
            return new Expense(this);
        }
    }
}
