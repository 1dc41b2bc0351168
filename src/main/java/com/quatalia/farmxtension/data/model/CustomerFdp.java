/*
 * Holds one FDP farmer row as an immutable value of nineteen nullable fields, mapped to JSON keys
 * through Gson's SerializedName. It shares most keys with Customer but has no action, updated_at
 * or updated_by members, and it is not Parcelable. Code creates it through Builder, empty() gives
 * an all-null instance, and values() supplies the single field order that equals, hashCode and
 * toString use.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A farmer of the FDP programme assigned to the user (table customer_fdp, filled from the
 * server). JSON members are named like the columns.
 */
public class CustomerFdp {

    /**
     * The keys match the ones Customer uses for its fields of the same name, so one JSON member
     * fills the like-named field in either class.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("farmer_id")
    private final Long farmerId;
    @SerializedName("customer_name")
    private final String customerName;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("email")
    private final String email;
    @SerializedName("address")
    private final String address;
    @SerializedName("village_id")
    private final Long villageId;
    /**
     * Coordinates are boxed Doubles and stay null when not set.
     */
    @SerializedName("latitude")
    private final Double latitude;
    @SerializedName("longitude")
    private final Double longitude;
    @SerializedName("notes")
    private final String notes;
    @SerializedName("picture")
    private final String picture;
    @SerializedName("status")
    private final String status;
    @SerializedName("status_fdp")
    private final Integer fdpStatus;
    @SerializedName("type_farmer")
    private final String typeFarmer;
    @SerializedName("aql_status")
    private final String aqlStatus;
    @SerializedName("garden_count")
    private final Integer gardenCount;
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("stored_by")
    private final String storedBy;

    /**
     * Copies the builder once; changing the builder afterwards leaves this object as it was.
     */
    private CustomerFdp(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        farmerId = builder.farmerId;
        customerName = builder.customerName;
        phone = builder.phone;
        email = builder.email;
        address = builder.address;
        villageId = builder.villageId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        notes = builder.notes;
        picture = builder.picture;
        status = builder.status;
        fdpStatus = builder.fdpStatus;
        typeFarmer = builder.typeFarmer;
        aqlStatus = builder.aqlStatus;
        gardenCount = builder.gardenCount;
        createdAt = builder.createdAt;
        storedBy = builder.storedBy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All nineteen fields are null, so any two results of empty() are equal and share one hash.
     */
    public static CustomerFdp empty() {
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
    public Long farmerId() {
        return farmerId;
    }

    @Nullable
    public String customerName() {
        return customerName;
    }

    @Nullable
    public String phone() {
        return phone;
    }

    @Nullable
    public String email() {
        return email;
    }

    @Nullable
    public String address() {
        return address;
    }

    @Nullable
    public Long villageId() {
        return villageId;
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
    public String notes() {
        return notes;
    }

    @Nullable
    public String picture() {
        return picture;
    }

    @Nullable
    public String status() {
        return status;
    }

    @Nullable
    public Integer fdpStatus() {
        return fdpStatus;
    }

    @Nullable
    public String typeFarmer() {
        return typeFarmer;
    }

    @Nullable
    public String aqlStatus() {
        return aqlStatus;
    }

    @Nullable
    public Integer gardenCount() {
        return gardenCount;
    }

    @Nullable
    public String createdAt() {
        return createdAt;
    }

    @Nullable
    public String storedBy() {
        return storedBy;
    }

    private Object[] values() {
        // farmerId sits third here, not where Customer puts it, so the printed forms of the two
        // classes list values in different orders; a new field needs an entry here or equality and
        // hashing will ignore it.
        return new Object[]{id, uid, farmerId, customerName, phone, email, address, villageId, latitude,
                longitude, notes, picture, status, fdpStatus, typeFarmer, aqlStatus, gardenCount, createdAt,
                storedBy};
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false through instanceof; two instances are equal only when every
        // one of the nineteen values matches, nulls matching nulls.
        return o instanceof CustomerFdp && Arrays.equals(values(), ((CustomerFdp) o).values());
    }

    @Override
    public int hashCode() {
        // For empty() every element is null and adds 0, so the result is 31 to the power of 19 in
        // int arithmetic, with overflow wrapping.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Prints "CustomerFdp" followed by the nineteen values in brackets, with unset ones shown
        // as null.
        return "CustomerFdp" + Arrays.toString(values());
    }

    /**
     * Each setter stores one value and returns the same builder, so calls chain; setting a field
     * twice keeps the last value, and fields never set stay null in the built object.
     */
    public static final class Builder {
        private Integer id;
        private String uid;
        private Long farmerId;
        private String customerName;
        private String phone;
        private String email;
        private String address;
        private Long villageId;
        private Double latitude;
        private Double longitude;
        private String notes;
        private String picture;
        private String status;
        private Integer fdpStatus;
        private String typeFarmer;
        private String aqlStatus;
        private Integer gardenCount;
        private String createdAt;
        private String storedBy;

        /**
         * Package-private; callers outside the package start from CustomerFdp.builder().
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

        public Builder farmerId(Long farmerId) {
            this.farmerId = farmerId;
            return this;
        }

        public Builder customerName(String customerName) {
            this.customerName = customerName;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder villageId(Long villageId) {
            this.villageId = villageId;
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

        public Builder notes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder picture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder fdpStatus(Integer fdpStatus) {
            this.fdpStatus = fdpStatus;
            return this;
        }

        public Builder typeFarmer(String typeFarmer) {
            this.typeFarmer = typeFarmer;
            return this;
        }

        public Builder aqlStatus(String aqlStatus) {
            this.aqlStatus = aqlStatus;
            return this;
        }

        public Builder gardenCount(Integer gardenCount) {
            this.gardenCount = gardenCount;
            return this;
        }

        public Builder createdAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder storedBy(String storedBy) {
            this.storedBy = storedBy;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several farmers that differ only in the fields changed between calls.
         */
        public CustomerFdp build() {
            return new CustomerFdp(this);
        }
    }
}
