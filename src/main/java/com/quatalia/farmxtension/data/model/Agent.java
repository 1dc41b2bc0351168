/*
 * Immutable record of an agent's contact and location details, all held as nullable strings.
 * Instances come from the nested Builder, either set field by field or filled by Builder.fromJson
 * from a JSON attributes object. equals, hashCode and toString all work off the one eight-field
 * array built by values().
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * A field agent who serves the farmer.
 */
public class Agent {

    /**
     * latitude and longitude are kept as strings exactly as received, not parsed into numbers.
     */
    private final String name;
    private final String userName;
    private final String email;
    private final String phone;
    private final String address;
    private final String latitude;
    private final String longitude;
    private final String photoUrl;

    /**
     * Private, so Builder.build is the only way to create an Agent. Fields are copied from the
     * builder once, so later builder changes do not reach an existing Agent.
     */
    private Agent(Builder builder) {
        name = builder.name;
        userName = builder.userName;
        email = builder.email;
        phone = builder.phone;
        address = builder.address;
        latitude = builder.latitude;
        longitude = builder.longitude;
        photoUrl = builder.photoUrl;
    }

    /**
     * Returns a fresh, empty builder on every call; this is the public entry point, since the
     * Builder constructor is package-private.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String name() {
        return name;
    }

    @Nullable
    public String userName() {
        return userName;
    }

    @Nullable
    public String email() {
        return email;
    }

    @Nullable
    public String phone() {
        return phone;
    }

    @Nullable
    public String address() {
        return address;
    }

    @Nullable
    public String latitude() {
        return latitude;
    }

    @Nullable
    public String longitude() {
        return longitude;
    }

    @Nullable
    public String photoUrl() {
        return photoUrl;
    }

    /**
     * Packs the fields in one fixed order shared by equals, hashCode and toString, so a new field
     * must be added here to take part in any of them.
     */
    private Object[] values() {
        return new Object[]{name, userName, email, phone, address, latitude, longitude, photoUrl};
    }

    /**
     * Equal when the other object is an Agent whose eight fields match pairwise, with nulls
     * matching nulls via Arrays.equals; null fails instanceof and gives false.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Agent && Arrays.equals(values(), ((Agent) o).values());
    }

    /**
     * Arrays.hashCode folds the array as 31 times the running value plus each element's hash, with
     * null as 0, so equal Agents hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    /**
     * Produces, for example, Agent[x, null, null, null, null, null, null, null] for an agent with
     * only a name; no field names appear, so positions follow values().
     */
    @Override
    public String toString() {
        return "Agent" + Arrays.toString(values());
    }

    /**
     * Collects fields before build; every setter accepts null and returns this for chaining.
     */
    public static final class Builder {
        private String name;
        private String userName;
        private String email;
        private String phone;
        private String address;
        private String latitude;
        private String longitude;
        private String photoUrl;

        Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        /**
         * Each call makes a new Agent from the current values, so one builder can produce several
         * agents.
         */
        public Agent build() {
            return new Agent(this);
        }

        /**
         * Reads the attributes of a field agent: fullname, username, email, handphone, address,
         * latitude, longitude and picture (a URL, or an object holding it in "value").
         */
        public static Agent fromJson(JsonObject attributes) {
            // picture can take three shapes: an object whose "value" entry holds the URL, a plain
            // value read with getAsString, or absent or JSON null, which leaves photo null.
            String photo = null;
            JsonElement picture = attributes.get("picture");
            if (picture != null && picture.isJsonObject()) {
                photo = text(picture.getAsJsonObject(), "value");
            } else if (picture != null && !picture.isJsonNull()) {
                photo = picture.getAsString();
            }
            // fullname maps to name and handphone to phone. Each key is read independently, so a
            // missing key leaves only that field null.
            return Agent.builder()
                    .name(text(attributes, "fullname"))
                    .userName(text(attributes, "username"))
                    .email(text(attributes, "email"))
                    .phone(text(attributes, "handphone"))
                    .address(text(attributes, "address"))
                    .latitude(text(attributes, "latitude"))
                    .longitude(text(attributes, "longitude"))
                    .photoUrl(photo)
                    .build();
        }

        /**
         * Returns null when the key is missing or maps to JSON null; otherwise getAsString turns a
         * number such as -6.2 into "-6.2" and throws for a nested object.
         */
        private static String text(JsonObject json, String key) {
            return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
        }
    }
}
