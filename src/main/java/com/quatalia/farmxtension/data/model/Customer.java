/*
 * Represents one customer row as an immutable value whose twenty-two fields are all nullable boxed
 * numbers or strings, mapped to JSON keys by Gson's SerializedName. Code builds it through
 * Builder, or gets an all-null one from empty(). It is Parcelable: writeToParcel streams the
 * fields in the order of values(), and CREATOR reads them back in exactly that order through the
 * builder, so the two lists must stay aligned. The same values() array backs equals, hashCode and
 * toString, so equality is field by field over every column.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A customer of the user (table customer); FDP farmers are read into it too. JSON members are
 * named like the columns.
 */
public class Customer implements Parcelable {

    /**
     * Each annotation key is the JSON member name for the field below it, so renaming a Java field
     * leaves the JSON form unchanged, while changing a key changes it.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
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
     * Latitude and longitude are boxed Doubles, so a missing coordinate is null rather than 0.0.
     */
    @SerializedName("latitude")
    private final Double latitude;
    @SerializedName("longitude")
    private final Double longitude;
    @SerializedName("notes")
    private final String notes;
    /** File name under <external storage>/FarmRetail. */
    @SerializedName("picture")
    private final String picture;
    @SerializedName("farmer_id")
    private final Long farmerId;
    @SerializedName("status")
    private final String status;
    /** 1 for a farmer of the FDP programme. */
    @SerializedName("status_fdp")
    private final Integer fdpStatus;
    @SerializedName("type_farmer")
    private final String typeFarmer;
    /** Good, Medium or Bad. */
    @SerializedName("aql_status")
    private final String aqlStatus;
    @SerializedName("garden_count")
    private final Integer gardenCount;
    @SerializedName("action")
    private final String action;
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("updated_by")
    private final String updatedBy;
    @SerializedName("stored_by")
    private final String storedBy;

    /**
     * Takes a snapshot of the builder's fields; the built customer does not follow later changes
     * to that builder.
     */
    private Customer(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        customerName = builder.customerName;
        phone = builder.phone;
        email = builder.email;
        address = builder.address;
        villageId = builder.villageId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        notes = builder.notes;
        picture = builder.picture;
        farmerId = builder.farmerId;
        status = builder.status;
        fdpStatus = builder.fdpStatus;
        typeFarmer = builder.typeFarmer;
        aqlStatus = builder.aqlStatus;
        gardenCount = builder.gardenCount;
        action = builder.action;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
        updatedBy = builder.updatedBy;
        storedBy = builder.storedBy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A fresh Builder sets nothing, so every field is null, and any two results of this method are
     * equal.
     */
    public static Customer empty() {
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
    public Long farmerId() {
        return farmerId;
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
    public String action() {
        return action;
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

    /**
     * This array order is the parcel wire order as well as the basis of equality; inserting a
     * field in the middle shifts every later read in CREATOR unless that chain is changed in the
     * same way.
     */
    private Object[] values() {
        return new Object[]{id, uid, customerName, phone, email, address, villageId, latitude, longitude,
                notes, picture, farmerId, status, fdpStatus, typeFarmer, aqlStatus, gardenCount, action,
                createdAt, updatedAt, updatedBy, storedBy};
    }

    @Override
    public boolean equals(Object o) {
        // Compares all twenty-two values, so two customers with the same id but a different
        // timestamp or note are not equal.
        return o instanceof Customer && Arrays.equals(values(), ((Customer) o).values());
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element in as 31 times the running hash plus
        // the element's hash, with null adding 0, so equal customers always get equal hashes.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Prints "Customer" followed by every value in square brackets, so empty() shows
        // twenty-two nulls.
        return "Customer" + Arrays.toString(values());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so nulls and boxed numbers come back as they
        // were written.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    /**
     * The Parcelable contract needs this public static field named CREATOR to rebuild instances.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            ClassLoader loader = Customer.class.getClassLoader();
            // Reads in the same order as values(), and each cast must match the boxed type written
            // at that position: villageId was written as a Long, so it is read as a Long. A
            // reordered read would throw ClassCastException or put a value into the wrong field.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .uid((String) in.readValue(loader))
                    .customerName((String) in.readValue(loader))
                    .phone((String) in.readValue(loader))
                    .email((String) in.readValue(loader))
                    .address((String) in.readValue(loader))
                    .villageId((Long) in.readValue(loader))
                    .latitude((Double) in.readValue(loader))
                    .longitude((Double) in.readValue(loader))
                    .notes((String) in.readValue(loader))
                    .picture((String) in.readValue(loader))
                    .farmerId((Long) in.readValue(loader))
                    .status((String) in.readValue(loader))
                    .fdpStatus((Integer) in.readValue(loader))
                    .typeFarmer((String) in.readValue(loader))
                    .aqlStatus((String) in.readValue(loader))
                    .gardenCount((Integer) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .createdAt((String) in.readValue(loader))
                    .updatedAt((String) in.readValue(loader))
                    .updatedBy((String) in.readValue(loader))
                    .storedBy((String) in.readValue(loader))
                    .build();
        }

        @Override
        public Customer[] newArray(int size) {
            // Used by the platform to create typed arrays when unparcelling lists; every slot
            // starts null.
            return new Customer[size];
        }
    };

    /**
     * Mutable and unsynchronised; each setter assigns one field and returns this, so calls chain
     * in any order, and a second call for the same field replaces the earlier value.
     */
    public static final class Builder {
        private Integer id;
        private String uid;
        private String customerName;
        private String phone;
        private String email;
        private String address;
        private Long villageId;
        private Double latitude;
        private Double longitude;
        private String notes;
        private String picture;
        private Long farmerId;
        private String status;
        private Integer fdpStatus;
        private String typeFarmer;
        private String aqlStatus;
        private Integer gardenCount;
        private String action;
        private String createdAt;
        private String updatedAt;
        private String updatedBy;
        private String storedBy;

        /**
         * Package-private, so code outside this package obtains a builder through
         * Customer.builder().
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

        public Builder farmerId(Long farmerId) {
            this.farmerId = farmerId;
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

        public Builder action(String action) {
            this.action = action;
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

        /**
         * Calling build() again after more setter calls gives a second, independent customer; the
         * first keeps its values.
         */
        public Customer build() {
            return new Customer(this);
        }
    }
}
