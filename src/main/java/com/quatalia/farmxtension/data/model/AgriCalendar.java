/*
 * Holds one agri calendar task as an immutable value. It is built through Builder, either setter
 * by setter, from a database cursor row in parseCursor, or from a Parcel in CREATOR.
 * @SerializedName gives Gson the JSON member name of each field. The private values() array lists
 * all 27 properties in one fixed order, and equals, hashCode, toString and writeToParcel all work
 * from that array, so two tasks are equal only when every property matches. CREATOR must read the
 * Parcel back in the same order, with a cast that fits each slot.
 */
package com.quatalia.farmxtension.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.quatalia.farmxtension.data.local.Db;

import java.util.Arrays;

/**
 * A farm task of the agri calendar (table agri_calendar). The names of category, status,
 * unit and commodity come from the joins of the list queries. JSON members are named like the
 * columns.
 */
public class AgriCalendar implements Parcelable {

    /**
     * Boxed so it can be null, which is what empty() and any builder that never calls id() leave
     * here; the other *_id fields are primitive and hold 0 instead.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    /**
     * Primitive like the location, commodity, unit and status ids, so a builder that never sets it
     * yields 0, and parseCursor passes 0 as the third argument when it reads this column.
     */
    @SerializedName("task_category_id")
    private final int taskCategoryId;
    /** Farm number 1..10, 0 for none. */
    @SerializedName("location_id")
    private final int locationId;
    @SerializedName("commodity_id")
    private final int commodityId;
    /**
     * Kept as text, while pricePerUnit and price are nullable Doubles.
     */
    @SerializedName("quantity")
    private final String quantity;
    @SerializedName("unit_id")
    private final int unitId;
    @SerializedName("price_per_unit")
    private final Double pricePerUnit;
    /**
     * Boxed, so null stays apart from 0 days.
     */
    @SerializedName("number_of_days")
    private final Integer numberOfDays;
    @SerializedName("price")
    private final Double price;
    /** UTC "yyyy-MM-dd HH:mm:ss". */
    @SerializedName("start_date")
    private final String startDate;
    @SerializedName("end_date")
    private final String endDate;
    @SerializedName("task_status_id")
    private final int taskStatusId;
    /** "amount,unit", unit 1 minutes, 2 hours, 3 days, 4 weeks. */
    @SerializedName("reminder")
    private final String reminder;
    @SerializedName("notes")
    private final String notes;
    @SerializedName("action")
    private final String action;
    @SerializedName("status_code")
    private final String statusCode;
    @SerializedName("created_by")
    private final String createdBy;
    @SerializedName("date_created")
    private final String dateCreated;
    @SerializedName("modified_by")
    private final String modifiedBy;
    @SerializedName("date_modified")
    private final String dateModified;
    @SerializedName("poin")
    private final String poin;
    @SerializedName("persen_bobot")
    private final String persenBobot;
    /**
     * These four names are matched by no id here, yet values() includes them, so a task that has
     * the names joined in does not equal the same task read without them.
     */
    @SerializedName("task_category_name")
    private final String taskCategoryName;
    @SerializedName("task_status_name")
    private final String taskStatusName;
    @SerializedName("unit_name")
    private final String unitName;
    @SerializedName("commodity_name")
    private final String commodityName;

    /**
     * Copies each builder field once, so later setter calls on the same builder do not reach this
     * instance.
     */
    private AgriCalendar(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        taskCategoryId = builder.taskCategoryId;
        locationId = builder.locationId;
        commodityId = builder.commodityId;
        quantity = builder.quantity;
        unitId = builder.unitId;
        pricePerUnit = builder.pricePerUnit;
        numberOfDays = builder.numberOfDays;
        price = builder.price;
        startDate = builder.startDate;
        endDate = builder.endDate;
        taskStatusId = builder.taskStatusId;
        reminder = builder.reminder;
        notes = builder.notes;
        action = builder.action;
        statusCode = builder.statusCode;
        createdBy = builder.createdBy;
        dateCreated = builder.dateCreated;
        modifiedBy = builder.modifiedBy;
        dateModified = builder.dateModified;
        poin = builder.poin;
        persenBobot = builder.persenBobot;
        taskCategoryName = builder.taskCategoryName;
        taskStatusName = builder.taskStatusName;
        unitName = builder.unitName;
        commodityName = builder.commodityName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every property keeps its builder default, null for objects and 0 for the int fields, so
     * toString gives "AgriCalendar[null, null, 0, 0, 0, null, 0, null, null, ...]".
     */
    public static AgriCalendar empty() {
        return builder().build();
    }

    /**
     * Each column is looked up by its name string through the Db helpers, so the cursor is
     * expected to sit on a row whose columns carry these exact names, the four joined *_name
     * columns included. The int columns go through the three-argument Db.getInt with 0, which
     * matches their primitive fields, while id and number_of_days use the two-argument form
     * because their fields are nullable Integers.
     */
    public static AgriCalendar parseCursor(Cursor cursor) {
        return AgriCalendar.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .taskCategoryId(Db.getInt(cursor, "task_category_id", 0))
                .locationId(Db.getInt(cursor, "location_id", 0))
                .commodityId(Db.getInt(cursor, "commodity_id", 0))
                .quantity(Db.getString(cursor, "quantity"))
                .unitId(Db.getInt(cursor, "unit_id", 0))
                .pricePerUnit(Db.getDouble(cursor, "price_per_unit"))
                .numberOfDays(Db.getInt(cursor, "number_of_days"))
                .price(Db.getDouble(cursor, "price"))
                .startDate(Db.getString(cursor, "start_date"))
                .endDate(Db.getString(cursor, "end_date"))
                .taskStatusId(Db.getInt(cursor, "task_status_id", 0))
                .reminder(Db.getString(cursor, "reminder"))
                .notes(Db.getString(cursor, "notes"))
                .action(Db.getString(cursor, "action"))
                .statusCode(Db.getString(cursor, "status_code"))
                .createdBy(Db.getString(cursor, "created_by"))
                .dateCreated(Db.getString(cursor, "date_created"))
                .modifiedBy(Db.getString(cursor, "modified_by"))
                .dateModified(Db.getString(cursor, "date_modified"))
                .poin(Db.getString(cursor, "poin"))
                .persenBobot(Db.getString(cursor, "persen_bobot"))
                .taskCategoryName(Db.getString(cursor, "task_category_name"))
                .taskStatusName(Db.getString(cursor, "task_status_name"))
                .unitName(Db.getString(cursor, "unit_name"))
                .commodityName(Db.getString(cursor, "commodity_name"))
                .build();
    }

    /**
     * Null until set, as with every boxed or String getter below, so callers must check before
     * they unbox or dereference.
     */
    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String uid() {
        return uid;
    }

    /**
     * Never null; 0 means the builder never set this id.
     */
    public int taskCategoryId() {
        return taskCategoryId;
    }

    public int locationId() {
        return locationId;
    }

    public int commodityId() {
        return commodityId;
    }

    @Nullable
    public String quantity() {
        return quantity;
    }

    public int unitId() {
        return unitId;
    }

    @Nullable
    public Double pricePerUnit() {
        return pricePerUnit;
    }

    @Nullable
    public Integer numberOfDays() {
        return numberOfDays;
    }

    @Nullable
    public Double price() {
        return price;
    }

    @Nullable
    public String startDate() {
        return startDate;
    }

    @Nullable
    public String endDate() {
        return endDate;
    }

    public int taskStatusId() {
        return taskStatusId;
    }

    @Nullable
    public String reminder() {
        return reminder;
    }

    @Nullable
    public String notes() {
        return notes;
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
    public String poin() {
        return poin;
    }

    @Nullable
    public String persenBobot() {
        return persenBobot;
    }

    @Nullable
    public String taskCategoryName() {
        return taskCategoryName;
    }

    @Nullable
    public String taskStatusName() {
        return taskStatusName;
    }

    @Nullable
    public String unitName() {
        return unitName;
    }

    @Nullable
    public String commodityName() {
        return commodityName;
    }

    /**
     * One fixed order for all properties. The int fields are boxed here, so their slots never hold
     * null. A new field must go in here, in CREATOR at the same position and in parseCursor;
     * otherwise equality, hashing and parcelling leave it out, or the Parcel is read out of step.
     */
    private Object[] values() {
        return new Object[]{id, uid, taskCategoryId, locationId, commodityId, quantity, unitId, pricePerUnit,
                numberOfDays, price, startDate, endDate, taskStatusId, reminder, notes, action, statusCode,
                createdBy, dateCreated, modifiedBy, dateModified, poin, persenBobot, taskCategoryName,
                taskStatusName, unitName, commodityName};
    }

    @Override
    public boolean equals(Object o) {
        // Compares slot by slot with each element's own equals, so Doubles follow Double.equals
        // (NaN equals NaN, 0.0 differs from -0.0) and two null slots count as equal.
        return o instanceof AgriCalendar && Arrays.equals(values(), ((AgriCalendar) o).values());
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, so equal tasks always hash alike.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Prints values without their names, e.g. "AgriCalendar[5, null, 2, 1, 0, ...]", so
        // reading it means knowing the order of values().
        return "AgriCalendar" + Arrays.toString(values());
    }

    @Override
    public int describeContents() {
        // 0 because none of the written values holds a file descriptor.
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null in a boxed or String slot is written
        // as null and comes back as null.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    /**
     * A read that falls out of step with values() hands a value of the wrong type to a cast and
     * throws ClassCastException.
     */
    public static final Creator<AgriCalendar> CREATOR = new Creator<AgriCalendar>() {
        @Override
        public AgriCalendar createFromParcel(Parcel in) {
            // The one class loader handed to every readValue call below.
            ClassLoader loader = AgriCalendar.class.getClassLoader();
            // The int slots were written boxed and never null, so the (Integer) casts that feed
            // the int setters cannot unbox a null; id, numberOfDays, pricePerUnit and price keep a
            // null as null.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .uid((String) in.readValue(loader))
                    .taskCategoryId((Integer) in.readValue(loader))
                    .locationId((Integer) in.readValue(loader))
                    .commodityId((Integer) in.readValue(loader))
                    .quantity((String) in.readValue(loader))
                    .unitId((Integer) in.readValue(loader))
                    .pricePerUnit((Double) in.readValue(loader))
                    .numberOfDays((Integer) in.readValue(loader))
                    .price((Double) in.readValue(loader))
                    .startDate((String) in.readValue(loader))
                    .endDate((String) in.readValue(loader))
                    .taskStatusId((Integer) in.readValue(loader))
                    .reminder((String) in.readValue(loader))
                    .notes((String) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .statusCode((String) in.readValue(loader))
                    .createdBy((String) in.readValue(loader))
                    .dateCreated((String) in.readValue(loader))
                    .modifiedBy((String) in.readValue(loader))
                    .dateModified((String) in.readValue(loader))
                    .poin((String) in.readValue(loader))
                    .persenBobot((String) in.readValue(loader))
                    .taskCategoryName((String) in.readValue(loader))
                    .taskStatusName((String) in.readValue(loader))
                    .unitName((String) in.readValue(loader))
                    .commodityName((String) in.readValue(loader))
                    .build();
        }

        @Override
        public AgriCalendar[] newArray(int size) {
            // Lets the Parcelable machinery allocate a typed array; every slot starts as null.
            return new AgriCalendar[size];
        }
    };

    /**
     * Mutable holder for all properties with a package-private constructor, so code outside the
     * package starts from AgriCalendar.builder(). Each setter returns this for chaining.
     */
    public static final class Builder {
        private Integer id;
        private String uid;
        private int taskCategoryId;
        private int locationId;
        private int commodityId;
        private String quantity;
        private int unitId;
        private Double pricePerUnit;
        private Integer numberOfDays;
        private Double price;
        private String startDate;
        private String endDate;
        private int taskStatusId;
        private String reminder;
        private String notes;
        private String action;
        private String statusCode;
        private String createdBy;
        private String dateCreated;
        private String modifiedBy;
        private String dateModified;
        private String poin;
        private String persenBobot;
        private String taskCategoryName;
        private String taskStatusName;
        private String unitName;
        private String commodityName;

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

        public Builder taskCategoryId(int taskCategoryId) {
            this.taskCategoryId = taskCategoryId;
            return this;
        }

        public Builder locationId(int locationId) {
            this.locationId = locationId;
            return this;
        }

        public Builder commodityId(int commodityId) {
            this.commodityId = commodityId;
            return this;
        }

        public Builder quantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder unitId(int unitId) {
            this.unitId = unitId;
            return this;
        }

        public Builder pricePerUnit(Double pricePerUnit) {
            this.pricePerUnit = pricePerUnit;
            return this;
        }

        /**
         * Accepts null, which clears a count set earlier on the same builder.
         */
        public Builder numberOfDays(Integer numberOfDays) {
            this.numberOfDays = numberOfDays;
            return this;
        }

        public Builder price(Double price) {
            this.price = price;
            return this;
        }

        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder taskStatusId(int taskStatusId) {
            this.taskStatusId = taskStatusId;
            return this;
        }

        public Builder reminder(String reminder) {
            this.reminder = reminder;
            return this;
        }

        public Builder notes(String notes) {
            this.notes = notes;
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

        public Builder poin(String poin) {
            this.poin = poin;
            return this;
        }

        public Builder persenBobot(String persenBobot) {
            this.persenBobot = persenBobot;
            return this;
        }

        public Builder taskCategoryName(String taskCategoryName) {
            this.taskCategoryName = taskCategoryName;
            return this;
        }

        public Builder taskStatusName(String taskStatusName) {
            this.taskStatusName = taskStatusName;
            return this;
        }

        public Builder unitName(String unitName) {
            this.unitName = unitName;
            return this;
        }

        public Builder commodityName(String commodityName) {
            this.commodityName = commodityName;
            return this;
        }

        /**
         * Each call makes a new, separate task from the current setter values, so one builder can
         * yield several tasks.
         */
        public AgriCalendar build() {
            return new AgriCalendar(this);
        }
    }
}
