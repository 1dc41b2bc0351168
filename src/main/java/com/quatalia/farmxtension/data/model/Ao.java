/*
 * Holds one AO monitoring visit as an immutable value, built through Builder or read back from a
 * Parcel by CREATOR, and @SerializedName gives the Gson member name of each field. The private
 * values() array lists all 14 properties in one order that equals, hashCode, toString and
 * writeToParcel share. CREATOR must read the Parcel in that same order, and its unboxing casts
 * depend on the primitive slots never being written as null.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * An AO monitoring visit of an FDP farmer's plot (table ao); its answers are AoDetail rows.
 */
public class Ao implements Parcelable {

    /**
     * Boxed, like the String properties, so empty() leaves it null.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("farmer_id")
    private final String farmerId;
    /** Epoch millis. */
    @SerializedName("monitor_date")
    private final long monitorDate;
    @SerializedName("monitored_by")
    private final String monitoredBy;
    /**
     * Primitive, so 0 when never set; plotNumber behaves the same.
     */
    @SerializedName("garden_number")
    private final int gardenNumber;
    @SerializedName("plot_number")
    private final int plotNumber;
    /** Draft, Active or Nullified. */
    @SerializedName("status")
    private final String status;
    @SerializedName("action")
    private final String action;
    @SerializedName("stored_by")
    private final String storedBy;
    /**
     * Boxed Long, unlike the primitive monitorDate, so a missing timestamp stays null instead of
     * becoming 0; updatedAt is the same.
     */
    @SerializedName("created_at")
    private final Long createdAt;
    @SerializedName("updated_at")
    private final Long updatedAt;
    /**
     * Part of values(), so two visits that differ only in farmerName or count are not equal.
     */
    @SerializedName("farmer_name")
    private final String farmerName;
    /** Questions answered. */
    @SerializedName("monitor_count")
    private final int count;

    private Ao(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        farmerId = builder.farmerId;
        monitorDate = builder.monitorDate;
        monitoredBy = builder.monitoredBy;
        gardenNumber = builder.gardenNumber;
        plotNumber = builder.plotNumber;
        status = builder.status;
        action = builder.action;
        storedBy = builder.storedBy;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
        farmerName = builder.farmerName;
        count = builder.count;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All objects null and monitorDate, gardenNumber, plotNumber and count 0, so toString prints
     * "Ao[null, null, null, 0, null, 0, 0, null, null, null, null, null, null, 0]".
     */
    public static Ao empty() {
        return builder().build();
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
    public String farmerId() {
        return farmerId;
    }

    /**
     * 0 when the builder never set it, which read as epoch millis is the epoch itself.
     */
    public long monitorDate() {
        return monitorDate;
    }

    @Nullable
    public String monitoredBy() {
        return monitoredBy;
    }

    public int gardenNumber() {
        return gardenNumber;
    }

    public int plotNumber() {
        return plotNumber;
    }

    @Nullable
    public String status() {
        return status;
    }

    @Nullable
    public String action() {
        return action;
    }

    @Nullable
    public String storedBy() {
        return storedBy;
    }

    @Nullable
    public Long createdAt() {
        return createdAt;
    }

    @Nullable
    public Long updatedAt() {
        return updatedAt;
    }

    @Nullable
    public String farmerName() {
        return farmerName;
    }

    public int count() {
        return count;
    }

    /**
     * Boxes monitorDate as Long and the ints as Integer, so those slots are never null; CREATOR
     * depends on this when it unboxes them.
     */
    private Object[] values() {
        return new Object[]{id, uid, farmerId, monitorDate, monitoredBy, gardenNumber, plotNumber, status,
                action, storedBy, createdAt, updatedAt, farmerName, count};
    }

    @Override
    public boolean equals(Object o) {
        // Compares slot by slot with each element's equals, so Longs and Integers compare by value
        // and two null slots count as equal.
        return o instanceof Ao && Arrays.equals(values(), ((Ao) o).values());
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, so equal visits hash alike.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Ao" + Arrays.toString(values());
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
        // Writes the 14 values with type tags, so null Long and String slots read back as null.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<Ao> CREATOR = new Creator<Ao>() {
        @Override
        public Ao createFromParcel(Parcel in) {
            // The one class loader handed to every readValue call below.
            ClassLoader loader = Ao.class.getClassLoader();
            // Reads the 14 values in values() order. monitorDate, gardenNumber, plotNumber and
            // count are cast to their box types and unboxed into primitive setters, which cannot
            // fail because writeToParcel never writes null into those slots.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .uid((String) in.readValue(loader))
                    .farmerId((String) in.readValue(loader))
                    .monitorDate((Long) in.readValue(loader))
                    .monitoredBy((String) in.readValue(loader))
                    .gardenNumber((Integer) in.readValue(loader))
                    .plotNumber((Integer) in.readValue(loader))
                    .status((String) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .storedBy((String) in.readValue(loader))
                    .createdAt((Long) in.readValue(loader))
                    .updatedAt((Long) in.readValue(loader))
                    .farmerName((String) in.readValue(loader))
                    .count((Integer) in.readValue(loader))
                    .build();
        }

        @Override
        public Ao[] newArray(int size) {
            // Lets the Parcelable machinery allocate a typed array; every slot starts as null.
            return new Ao[size];
        }
    };

    /**
     * Mutable holder for all properties with a package-private constructor, so code outside the
     * package starts from Ao.builder(); each setter returns this for chaining.
     */
    public static final class Builder {
        private Integer id;
        private String uid;
        private String farmerId;
        private long monitorDate;
        private String monitoredBy;
        private int gardenNumber;
        private int plotNumber;
        private String status;
        private String action;
        private String storedBy;
        private Long createdAt;
        private Long updatedAt;
        private String farmerName;
        private int count;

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

        public Builder farmerId(String farmerId) {
            this.farmerId = farmerId;
            return this;
        }

        /**
         * Takes a primitive long, so passing a null Long here throws on unboxing.
         */
        public Builder monitorDate(long monitorDate) {
            this.monitorDate = monitorDate;
            return this;
        }

        public Builder monitoredBy(String monitoredBy) {
            this.monitoredBy = monitoredBy;
            return this;
        }

        public Builder gardenNumber(int gardenNumber) {
            this.gardenNumber = gardenNumber;
            return this;
        }

        public Builder plotNumber(int plotNumber) {
            this.plotNumber = plotNumber;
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

        public Builder storedBy(String storedBy) {
            this.storedBy = storedBy;
            return this;
        }

        public Builder createdAt(Long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder updatedAt(Long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public Builder farmerName(String farmerName) {
            this.farmerName = farmerName;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /**
         * Each call makes a new, separate visit from the current setter values.
         */
        public Ao build() {
            return new Ao(this);
        }
    }
}
