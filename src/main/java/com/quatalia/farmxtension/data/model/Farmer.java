/*
 * Holds one farmer as an immutable value built in code or read from JSON in one of two shapes.
 * Builder.fromJsonAsset lets Gson map members named like the table columns, while Builder.fromJson
 * copies ten named attributes of a lookup answer, each through text(), and leaves id null. equals,
 * hashCode and toString all compare or print the same values() array.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A farmer as the farmer lookup answers it (table farmer for the bundled list). JSON members of
 * the lists are named like the columns; fromJson reads the attributes of a farmer lookup.
 */
public class Farmer {

    /**
     * Only fromJsonAsset can fill this; fromJson never sets it, so a farmer from a lookup has a
     * null id.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("farmer_id")
    private final String farmerid;
    /**
     * Column nama in the bundled list; fromJson fills it from the attribute fullname instead.
     */
    @SerializedName("nama")
    private final String nama;
    @SerializedName("farmer_group")
    private final String farmerGroup;
    @SerializedName("gender")
    private final String gender;
    @SerializedName("address")
    private final String address;
    @SerializedName("province")
    private final String province;
    @SerializedName("district")
    private final String district;
    @SerializedName("handphone")
    private final String handphone;
    @SerializedName("date_of_birth")
    private final String dateOfBirth;
    @SerializedName("collector_name")
    private final String collectorName;

    private Farmer(Builder builder) {
        id = builder.id;
        farmerid = builder.farmerid;
        nama = builder.nama;
        farmerGroup = builder.farmerGroup;
        gender = builder.gender;
        address = builder.address;
        province = builder.province;
        district = builder.district;
        handphone = builder.handphone;
        dateOfBirth = builder.dateOfBirth;
        collectorName = builder.collectorName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All eleven properties null, so it equals any other empty() farmer and a fromJson result
     * whose ten attributes were all absent.
     */
    public static Farmer empty() {
        return builder().build();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String farmerid() {
        return farmerid;
    }

    @Nullable
    public String nama() {
        return nama;
    }

    @Nullable
    public String farmerGroup() {
        return farmerGroup;
    }

    @Nullable
    public String gender() {
        return gender;
    }

    @Nullable
    public String address() {
        return address;
    }

    @Nullable
    public String province() {
        return province;
    }

    @Nullable
    public String district() {
        return district;
    }

    @Nullable
    public String handphone() {
        return handphone;
    }

    @Nullable
    public String dateOfBirth() {
        return dateOfBirth;
    }

    @Nullable
    public String collectorName() {
        return collectorName;
    }

    /**
     * Fixed order used by equals, hashCode and toString; a property left out here is ignored by
     * equality.
     */
    private Object[] values() {
        return new Object[]{id, farmerid, nama, farmerGroup, gender, address, province, district, handphone,
                dateOfBirth, collectorName};
    }

    @Override
    public boolean equals(Object o) {
        // Compares every property including id, so the same farmer read from the bundled list
        // (with an id) and from a lookup (id null) compare unequal.
        return o instanceof Farmer && Arrays.equals(values(), ((Farmer) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Farmer" + Arrays.toString(values());
    }

    /**
     * Package-private constructor, so outside code uses Farmer.builder(); properties stay null
     * until set.
     */
    public static final class Builder {
        private Integer id;
        private String farmerid;
        private String nama;
        private String farmerGroup;
        private String gender;
        private String address;
        private String province;
        private String district;
        private String handphone;
        private String dateOfBirth;
        private String collectorName;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder farmerid(String farmerid) {
            this.farmerid = farmerid;
            return this;
        }

        public Builder nama(String nama) {
            this.nama = nama;
            return this;
        }

        public Builder farmerGroup(String farmerGroup) {
            this.farmerGroup = farmerGroup;
            return this;
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder handphone(String handphone) {
            this.handphone = handphone;
            return this;
        }

        public Builder dateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }

        public Builder collectorName(String collectorName) {
            this.collectorName = collectorName;
            return this;
        }

        public Farmer build() {
            return new Farmer(this);
        }

        /**
         * Reads the attributes of a farmer lookup answer: farmerid, fullname, GroupName, gender,
         * address, ProvinceName, DistrictName, handphone, birthdate and CollectorName.
         */
        public static Farmer fromJson(JsonObject attributes) {
            // Keys are matched exactly, case included, so an attribute ProvinceName fills province
            // while provincename would leave it null.
            return Farmer.builder()
                    .farmerid(text(attributes, "farmerid"))
                    .nama(text(attributes, "fullname"))
                    .farmerGroup(text(attributes, "GroupName"))
                    .gender(text(attributes, "gender"))
                    .address(text(attributes, "address"))
                    .province(text(attributes, "ProvinceName"))
                    .district(text(attributes, "DistrictName"))
                    .handphone(text(attributes, "handphone"))
                    .dateOfBirth(text(attributes, "birthdate"))
                    .collectorName(text(attributes, "CollectorName"))
                    .build();
        }

        /**
         * Reads an entry of the bundled farmer list, whose members are named like the columns.
         */
        public static Farmer fromJsonAsset(JsonObject json) {
            // Unlike fromJson, Gson fills the fields by their @SerializedName, id included,
            // without going through the Builder; a new Gson is made on each call.
            return new Gson().fromJson(json, Farmer.class);
        }

        private static String text(JsonObject json, String key) {
            // Gives null when the key is absent or holds JSON null; otherwise getAsString, which
            // turns a number such as 42 into "42" and throws for a JSON object.
            return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
        }
    }
}
