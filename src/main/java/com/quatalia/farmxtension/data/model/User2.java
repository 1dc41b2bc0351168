/*
 * Holds one signed-in user's profile and API token as an immutable value. It is built either field
 * by field through Builder or from a sign-in answer through Builder.fromJson. build() hands the
 * builder to the private constructor, which copies all ten fields, so later setter calls on the
 * same builder leave an already built User2 unchanged. equals, hashCode and toString all read the
 * same ordered array from values(). Two users are therefore equal only when every field matches,
 * with null matching null.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * The signed-in user.
 */
public class User2 {

    private final String userName;
    private final String email;
    private final String name;
    private final String phone;
    /** The farmer id. */
    private final String personExtID;
    private final String partnerId;
    /** "yyyy-MM-dd". */
    private final String birthDate;
    private final String gender;
    /** National id number. */
    private final String nik;
    /** Sent as the bearer token of the API calls. */
    private final String token;

    /**
     * Reads the builder's fields once, at build time. One builder can go on to build further users
     * without touching this one.
     */
    private User2(Builder builder) {
        userName = builder.userName;
        email = builder.email;
        name = builder.name;
        phone = builder.phone;
        personExtID = builder.personExtID;
        partnerId = builder.partnerId;
        birthDate = builder.birthDate;
        gender = builder.gender;
        nik = builder.nik;
        token = builder.token;
    }

    public static Builder builder() {
        return new Builder();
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
    public String name() {
        return name;
    }

    @Nullable
    public String phone() {
        return phone;
    }

    @Nullable
    public String personExtID() {
        return personExtID;
    }

    @Nullable
    public String partnerId() {
        return partnerId;
    }

    @Nullable
    public String birthDate() {
        return birthDate;
    }

    @Nullable
    public String gender() {
        return gender;
    }

    @Nullable
    public String nik() {
        return nik;
    }

    @Nullable
    public String token() {
        return token;
    }

    /**
     * This order fixes the order toString prints and the elements equals and hashCode compare. A
     * field that is not listed here is ignored by all three.
     */
    private Object[] values() {
        return new Object[]{userName, email, name, phone, personExtID, partnerId, birthDate, gender, nik,
                token};
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares element by element with Object.equals, null matching null. An
        // instance of a subclass also passes the instanceof check.
        return o instanceof User2 && Arrays.equals(values(), ((User2) o).values());
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal users always give equal hash codes.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "User2" + Arrays.toString(values());
    }

    public static final class Builder {
        private String userName;
        private String email;
        private String name;
        private String phone;
        private String personExtID;
        private String partnerId;
        private String birthDate;
        private String gender;
        private String nik;
        private String token;

        /**
         * Package-private, so code outside this package starts through User2.builder().
         */
        Builder() {
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder personExtID(String personExtID) {
            this.personExtID = personExtID;
            return this;
        }

        public Builder partnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder birthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder nik(String nik) {
            this.nik = nik;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public User2 build() {
            return new User2(this);
        }

        /**
         * Reads a sign-in answer: the token at the top, the user in data.attributes (username,
         * email, fullname, handphone, farmerid, partnerid, birthdate, gender, nik). A missing
         * username or email falls back to data.id.
         */
        public static User2 fromJson(JsonObject response) {
            // The answer must carry a data object. If it is absent, data is null here and reading
            // attributes from it on the next line throws.
            JsonObject data = response.getAsJsonObject("data");
            JsonObject attributes = data.getAsJsonObject("attributes");
            // id is read from data itself, not from attributes, and serves only as the fallback
            // below.
            String id = text(data, "id");
            String userName = text(attributes, "username");
            String email = text(attributes, "email");
            // Example: attributes {"email":"a@b"} with no username, and data.id "42", give
            // userName "42" and email "a@b"; every other attribute comes out null.
            return User2.builder()
                    .userName(userName != null ? userName : id)
                    .email(email != null ? email : id)
                    .name(text(attributes, "fullname"))
                    .phone(text(attributes, "handphone"))
                    .personExtID(text(attributes, "farmerid"))
                    .partnerId(text(attributes, "partnerid"))
                    .birthDate(text(attributes, "birthdate"))
                    .gender(text(attributes, "gender"))
                    .nik(text(attributes, "nik"))
                    .token(text(response, "token"))
                    .build();
        }

        /**
         * Gives null for a null object, an absent key or a JSON null. A number comes back as its
         * text, for example 123 as "123", while a nested object as the value throws.
         */
        private static String text(JsonObject json, String key) {
            return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
        }
    }
}
