/*
 * Holds one coaching visit as an immutable value of twenty-two properties, collected by a Builder
 * and copied into final fields by the private constructor. values() fixes the order of all
 * properties, and equals, hashCode, toString and writeToParcel all use that array. CREATOR reads a
 * parcel back property by property through the Builder in the same order. The visit date and the
 * question count are primitives that default to 0, while the coordinates and the timestamps are
 * boxed and may be null.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A coaching visit of an FDP farmer (table coaching); its findings are CoachingDetail rows.
 */
public class Coaching implements Parcelable {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("farmer_id")
    private final String farmerId;
    @SerializedName("coaching_by")
    private final String coachingBy;
    /** Epoch millis. */
    @SerializedName("coaching_date")
    private final long coachingDate;
    /** "HH:mm". */
    @SerializedName("time_start")
    private final String timeStart;
    @SerializedName("time_stop")
    private final String timeStop;
    /** "1" in place, "2" not. */
    @SerializedName("farmer_in_place")
    private final String farmerInPlace;
    @SerializedName("reason")
    private final String reason;
    @SerializedName("picture")
    private final String picture;
    @SerializedName("signature")
    private final String signature;
    @SerializedName("comment")
    private final String comment;
    /**
     * Boxed, so a visit without a location can hold null here instead of a coordinate of 0.0.
     */
    @SerializedName("latitude")
    private final Double latitude;
    @SerializedName("longitude")
    private final Double longitude;
    @SerializedName("status")
    private final String status;
    @SerializedName("action")
    private final String action;
    @SerializedName("stored_by")
    private final String storedBy;
    @SerializedName("updated_by")
    private final String updatedBy;
    /**
     * Boxed, unlike coachingDate, so a missing timestamp stays null; both timestamps are read back
     * from the parcel as Long.
     */
    @SerializedName("created_at")
    private final Long createdAt;
    @SerializedName("updated_at")
    private final Long updatedAt;
    @SerializedName("farmer_name")
    private final String farmerName;
    /** Questions coached. */
    @SerializedName("monitor_count")
    private final int count;

    /**
     * Copies the builder's values as they are at this moment; changing or reusing the builder
     * afterwards does not affect this object.
     */
    private Coaching(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        farmerId = builder.farmerId;
        coachingBy = builder.coachingBy;
        coachingDate = builder.coachingDate;
        timeStart = builder.timeStart;
        timeStop = builder.timeStop;
        farmerInPlace = builder.farmerInPlace;
        reason = builder.reason;
        picture = builder.picture;
        signature = builder.signature;
        comment = builder.comment;
        latitude = builder.latitude;
        longitude = builder.longitude;
        status = builder.status;
        action = builder.action;
        storedBy = builder.storedBy;
        updatedBy = builder.updatedBy;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
        farmerName = builder.farmerName;
        count = builder.count;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All reference properties are null, and coachingDate and count are 0.
     */
    public static Coaching empty() {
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

    @Nullable
    public String coachingBy() {
        return coachingBy;
    }

    /**
     * Primitive, so an unset date reads as 0 rather than null.
     */
    public long coachingDate() {
        return coachingDate;
    }

    @Nullable
    public String timeStart() {
        return timeStart;
    }

    @Nullable
    public String timeStop() {
        return timeStop;
    }

    @Nullable
    public String farmerInPlace() {
        return farmerInPlace;
    }

    @Nullable
    public String reason() {
        return reason;
    }

    @Nullable
    public String picture() {
        return picture;
    }

    @Nullable
    public String signature() {
        return signature;
    }

    @Nullable
    public String comment() {
        return comment;
    }

    @Nullable
    public Double latitude() {
        return latitude;
    }

    @Nullable
    public Double longitude() {
        return longitude;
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
    public String updatedBy() {
        return updatedBy;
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
     * coachingDate and count are boxed here to Long and Integer at positions 5 and 22, and CREATOR
     * casts the values at those same positions back to those types.
     */
    private Object[] values() {
        return new Object[]{id, uid, farmerId, coachingBy, coachingDate, timeStart, timeStop, farmerInPlace,
                reason, picture, signature, comment, latitude, longitude, status, action, storedBy,
                updatedBy, createdAt, updatedAt, farmerName, count};
    }

    @Override
    public boolean equals(Object o) {
        // Each element is compared with its own equals, so the Double coordinates follow
        // Double.equals: 0.0 and -0.0 count as different, and two NaN values count as equal.
        return o instanceof Coaching && Arrays.equals(values(), ((Coaching) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Prints the values in the order of values(), for example Coaching[1, u1, f1, ...] ending
        // in 0 for a visit whose count is 0.
        return "Coaching" + Arrays.toString(values());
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
        // writeValue tags each value with its type, so the nulls allowed in the boxed and String
        // properties survive the round trip.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<Coaching> CREATOR = new Creator<Coaching>() {
        @Override
        public Coaching createFromParcel(Parcel in) {
            ClassLoader loader = Coaching.class.getClassLoader();
            // Each cast must match the type written at that position, or a ClassCastException
            // follows. coachingDate and count are unboxed into primitive setters; this works
            // because values() always writes them as non-null Long and Integer.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .uid((String) in.readValue(loader))
                    .farmerId((String) in.readValue(loader))
                    .coachingBy((String) in.readValue(loader))
                    .coachingDate((Long) in.readValue(loader))
                    .timeStart((String) in.readValue(loader))
                    .timeStop((String) in.readValue(loader))
                    .farmerInPlace((String) in.readValue(loader))
                    .reason((String) in.readValue(loader))
                    .picture((String) in.readValue(loader))
                    .signature((String) in.readValue(loader))
                    .comment((String) in.readValue(loader))
                    .latitude((Double) in.readValue(loader))
                    .longitude((Double) in.readValue(loader))
                    .status((String) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .storedBy((String) in.readValue(loader))
                    .updatedBy((String) in.readValue(loader))
                    .createdAt((Long) in.readValue(loader))
                    .updatedAt((Long) in.readValue(loader))
                    .farmerName((String) in.readValue(loader))
                    .count((Integer) in.readValue(loader))
                    .build();
        }

        @Override
        public Coaching[] newArray(int size) {
            return new Coaching[size];
        }
    };

    /**
     * Starts with every property null or 0. Each setter overwrites one property and returns the
     * builder for chaining. build() can be called more than once, each time making a new Coaching
     * from the current values.
     */
    public static final class Builder {
        private Integer id;
        private String uid;
        private String farmerId;
        private String coachingBy;
        private long coachingDate;
        private String timeStart;
        private String timeStop;
        private String farmerInPlace;
        private String reason;
        private String picture;
        private String signature;
        private String comment;
        private Double latitude;
        private Double longitude;
        private String status;
        private String action;
        private String storedBy;
        private String updatedBy;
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

        public Builder coachingBy(String coachingBy) {
            this.coachingBy = coachingBy;
            return this;
        }

        /**
         * Takes a primitive, so the Long from CREATOR is unboxed on this call.
         */
        public Builder coachingDate(long coachingDate) {
            this.coachingDate = coachingDate;
            return this;
        }

        public Builder timeStart(String timeStart) {
            this.timeStart = timeStart;
            return this;
        }

        public Builder timeStop(String timeStop) {
            this.timeStop = timeStop;
            return this;
        }

        public Builder farmerInPlace(String farmerInPlace) {
            this.farmerInPlace = farmerInPlace;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder picture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(Double longitude) {
            this.longitude = longitude;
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

        public Builder updatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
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

        /**
         * Primitive like coachingDate; CREATOR's Integer is unboxed here, and a builder that never
         * calls this builds a visit with count 0.
         */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Coaching build() {
            return new Coaching(this);
        }
    }
}
