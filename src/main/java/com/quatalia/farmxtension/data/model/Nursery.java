/*
 * Models one nursery record with its size, certification dates, location and audit fields, built
 * through a Builder and carried as a Parcelable. Every property is a boxed type or a String, so
 * each can be null, and empty() yields an instance with all 19 null. values() sets one order that
 * writeToParcel and CREATOR both follow, and equals, hashCode and toString use it too. A new
 * property must be added to both values() and CREATOR at the same position.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A seedling nursery of the user's SME (table nursery). JSON members are named like the columns.
 */
public class Nursery implements Parcelable {

    /**
     * Boxed like every field here, so a missing id stays null rather than 0.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("nursery_nr")
    private final Integer nurseryNr;
    @SerializedName("width")
    private final Integer width;
    @SerializedName("length")
    private final Integer length;
    @SerializedName("picture")
    private final String picture;
    /**
     * Kept as text, unlike the Integer id.
     */
    @SerializedName("trader_id")
    private final String traderId;
    /** "active", or "nullified" once deleted. */
    @SerializedName("status")
    private final String status;
    /** "yyyy-MM-dd". */
    @SerializedName("date_established")
    private final String dateEstablished;
    /**
     * The certification dates are plain strings; nothing in this class ties them to
     * isCertificated.
     */
    @SerializedName("date_cert_applied")
    private final String dateCertApplied;
    @SerializedName("date_cert_issued")
    private final String dateCertIssued;
    /** "Yes" or "No". */
    @SerializedName("is_certificated")
    private final String isCertificated;
    /**
     * Boxed Double, so a nursery without a position has null coordinates rather than 0.0, which
     * would be a real point.
     */
    @SerializedName("latitude")
    private final Double latitude;
    @SerializedName("longitude")
    private final Double longitude;
    /**
     * The four audit fields are carried as given and take part in equals. Two copies of one
     * nursery with different updatedAt values are therefore not equal.
     */
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("updated_by")
    private final String updatedBy;
    @SerializedName("stored_by")
    private final String storedBy;
    @SerializedName("action")
    private final String action;

    /**
     * Copies each builder value once into final fields.
     */
    private Nursery(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        nurseryNr = builder.nurseryNr;
        width = builder.width;
        length = builder.length;
        picture = builder.picture;
        traderId = builder.traderId;
        status = builder.status;
        dateEstablished = builder.dateEstablished;
        dateCertApplied = builder.dateCertApplied;
        dateCertIssued = builder.dateCertIssued;
        isCertificated = builder.isCertificated;
        latitude = builder.latitude;
        longitude = builder.longitude;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
        updatedBy = builder.updatedBy;
        storedBy = builder.storedBy;
        action = builder.action;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every property is null, so any two empty() results are equal.
     */
    public static Nursery empty() {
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
    public Integer nurseryNr() {
        return nurseryNr;
    }

    @Nullable
    public Integer width() {
        return width;
    }

    @Nullable
    public Integer length() {
        return length;
    }

    @Nullable
    public String picture() {
        return picture;
    }

    @Nullable
    public String traderId() {
        return traderId;
    }

    @Nullable
    public String status() {
        return status;
    }

    @Nullable
    public String dateEstablished() {
        return dateEstablished;
    }

    @Nullable
    public String dateCertApplied() {
        return dateCertApplied;
    }

    @Nullable
    public String dateCertIssued() {
        return dateCertIssued;
    }

    @Nullable
    public String isCertificated() {
        return isCertificated;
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
    public String createdAt() {
        return createdAt;
    }

    @Nullable
    public String updatedAt() {
        return updatedAt;
    }

    @Nullable
    public String updatedBy() {
        return updatedBy;
    }

    @Nullable
    public String storedBy() {
        return storedBy;
    }

    @Nullable
    public String action() {
        return action;
    }

    /**
     * Fixed order of all 19 properties, shared by equals, hashCode, toString and writeToParcel.
     */
    private Object[] values() {
        return new Object[]{id, uid, nurseryNr, width, length, picture, traderId, status, dateEstablished,
                dateCertApplied, dateCertIssued, isCertificated, latitude, longitude, createdAt, updatedAt,
                updatedBy, storedBy, action};
    }

    @Override
    public boolean equals(Object o) {
        // Compares pairwise with equals. latitude and longitude compare by Double.equals, so 0.0
        // and -0.0 differ.
        return o instanceof Nursery && Arrays.equals(values(), ((Nursery) o).values());
    }

    @Override
    public int hashCode() {
        // Uses the same array as equals, so equal nurseries hash alike.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // For example, empty() prints as Nursery[null, null, ...] with 19 entries.
        return "Nursery" + Arrays.toString(values());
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
        // writeValue stores a type tag with each value, so null, Integer, Double and String each
        // come back as the same type.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<Nursery> CREATOR = new Creator<Nursery>() {
        @Override
        public Nursery createFromParcel(Parcel in) {
            ClassLoader loader = Nursery.class.getClassLoader();
            // Reads back in values() order. Every setter takes a boxed type or String, so a null
            // that was written passes straight through.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .uid((String) in.readValue(loader))
                    .nurseryNr((Integer) in.readValue(loader))
                    .width((Integer) in.readValue(loader))
                    .length((Integer) in.readValue(loader))
                    .picture((String) in.readValue(loader))
                    .traderId((String) in.readValue(loader))
                    .status((String) in.readValue(loader))
                    .dateEstablished((String) in.readValue(loader))
                    .dateCertApplied((String) in.readValue(loader))
                    .dateCertIssued((String) in.readValue(loader))
                    .isCertificated((String) in.readValue(loader))
                    .latitude((Double) in.readValue(loader))
                    .longitude((Double) in.readValue(loader))
                    .createdAt((String) in.readValue(loader))
                    .updatedAt((String) in.readValue(loader))
                    .updatedBy((String) in.readValue(loader))
                    .storedBy((String) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .build();
        }

        @Override
        public Nursery[] newArray(int size) {
            // Parcelable needs this for typed arrays; the new array's elements start as null.
            return new Nursery[size];
        }
    };

    /**
     * Fields start as null. Each setter overwrites its value and returns this for chaining, so a
     * later call for the same property wins.
     */
    public static final class Builder {
        private Integer id;
        private String uid;
        private Integer nurseryNr;
        private Integer width;
        private Integer length;
        private String picture;
        private String traderId;
        private String status;
        private String dateEstablished;
        private String dateCertApplied;
        private String dateCertIssued;
        private String isCertificated;
        private Double latitude;
        private Double longitude;
        private String createdAt;
        private String updatedAt;
        private String updatedBy;
        private String storedBy;
        private String action;

        /**
         * Package-private, so code outside the package starts from Nursery.builder().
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

        public Builder nurseryNr(Integer nurseryNr) {
            this.nurseryNr = nurseryNr;
            return this;
        }

        public Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public Builder length(Integer length) {
            this.length = length;
            return this;
        }

        public Builder picture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder traderId(String traderId) {
            this.traderId = traderId;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder dateEstablished(String dateEstablished) {
            this.dateEstablished = dateEstablished;
            return this;
        }

        public Builder dateCertApplied(String dateCertApplied) {
            this.dateCertApplied = dateCertApplied;
            return this;
        }

        public Builder dateCertIssued(String dateCertIssued) {
            this.dateCertIssued = dateCertIssued;
            return this;
        }

        public Builder isCertificated(String isCertificated) {
            this.isCertificated = isCertificated;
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

        public Builder createdAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder updatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public Builder updatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
            return this;
        }

        public Builder storedBy(String storedBy) {
            this.storedBy = storedBy;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        /**
         * Each call makes a new Nursery from the current values, so one builder can produce
         * several records.
         */
        public Nursery build() {
            return new Nursery(this);
        }
    }
}
