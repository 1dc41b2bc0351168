/*
 * Holds a user profile as an immutable AutoValue object that is Parcelable and can be read and
 * written by Gson. Instances come from three places. The builder sets fields directly. empty()
 * gives a blank placeholder. Builder.fromJson parses a response whose "data.attributes" object
 * holds the profile and whose top level holds "token". fromJson reads its own key names, such as
 * "fullname", "picture" and "DistrictName", which differ from the keys the Gson adapter uses
 * through @SerializedName.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserFbs implements Parcelable {

    /**
     * Every string field is set to "" except source, which is "0", and foto, which is never set
     * and so stays null.
     */
    public static UserFbs empty() {
        return UserFbs.builder()
                .personExtID("")
                .name("")
                .email("")
                .userName("")
                .handphone("")
                .partnerId("")
                .token("")
                .district("")
                .subDistrict("")
                .source("0")
                .villageID("")
                .villageName("")
                .groupName("")
                .build();
    }

    public static Builder builder() {
        return new AutoValue_UserFbs.Builder();
    }

    public static TypeAdapter<UserFbs> typeAdapter(Gson gson) {
        return new AutoValue_UserFbs.GsonTypeAdapter(gson);
    }

    /**
     * Gson writes this as "farmerid" and reads either "farmerid" or "personExtID".
     */
    @SerializedName(value = "farmerid", alternate = "personExtID")
    @Nullable
    public abstract String personExtID();

    @Nullable
    public abstract String partnerId();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String email();

    @Nullable
    public abstract String userName();

    @Nullable
    public abstract String handphone();

    @Nullable
    public abstract String token();

    /**
     * Gson writes this as "avatar" and reads either "avatar" or "foto"; fromJson fills it from
     * "picture" instead.
     */
    @SerializedName(value = "avatar", alternate = "foto")
    @Nullable
    public abstract String foto();

    @Nullable
    public abstract String groupName();

    @Nullable
    public abstract String district();

    @Nullable
    public abstract String subDistrict();

    @Nullable
    public abstract String source();

    /**
     * The capitalised key matches the one fromJson reads from the attributes object.
     */
    @SerializedName("VillageName")
    @Nullable
    public abstract String villageName();

    @SerializedName("VillageID")
    @Nullable
    public abstract String villageID();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder personExtID(String value);

        public abstract Builder partnerId(String value);

        public abstract Builder name(String value);

        public abstract Builder email(String value);

        public abstract Builder userName(String value);

        public abstract Builder handphone(String value);

        public abstract Builder token(String value);

        public abstract Builder foto(String value);

        public abstract Builder groupName(String value);

        public abstract Builder district(String value);

        public abstract Builder subDistrict(String value);

        public abstract Builder source(String value);

        public abstract Builder villageName(String value);

        public abstract Builder villageID(String value);

        public abstract UserFbs build();

        /**
         * "data" and "data.attributes" must both be JSON objects, or the lookups below throw
         * before any field is read. Every later field is copied only when its key is present and
         * not JSON null. Any field left unset stays null in the result.
         */
        public static UserFbs fromJson(JsonObject response) {
            Builder builder = UserFbs.builder();

            JsonObject attribute = response.getAsJsonObject("data").get("attributes").getAsJsonObject();

            // When "username" is absent or null, data.id is used instead; for example, attributes
            // without a username and data.id "42" give userName "42".
            if (attribute.has("username") && !attribute.get("username").isJsonNull()) {
                builder.userName(attribute.get("username").getAsString());
            } else {
                JsonObject data = response.getAsJsonObject("data");
                if (data.has("id") && !data.get("id").isJsonNull()) {
                    builder.userName(data.get("id").getAsString());
                }
            }

            // Email uses the same fallback to data.id, so userName and email can both end up
            // holding the id.
            if (attribute.has("email") && !attribute.get("email").isJsonNull()) {
                builder.email(attribute.get("email").getAsString());
            } else {
                JsonObject data = response.getAsJsonObject("data");
                if (data.has("id") && !data.get("id").isJsonNull()) {
                    builder.email(data.get("id").getAsString());
                }
            }

            // Unlike the other optional fields, personExtID and partnerId default to "" rather
            // than null when missing.
            String personExtID = "";
            if (attribute.has("farmerid") && !attribute.get("farmerid").isJsonNull()) {
                personExtID = attribute.get("farmerid").getAsString();
            }

            String partnerId = "";
            if (attribute.has("partnerid") && !attribute.get("partnerid").isJsonNull()) {
                partnerId = attribute.get("partnerid").getAsString();
            }

            builder.personExtID(personExtID);
            builder.partnerId(partnerId);

            if (attribute.has("fullname") && !attribute.get("fullname").isJsonNull()) {
                builder.name(attribute.get("fullname").getAsString());
            }

            if (attribute.has("handphone") && !attribute.get("handphone").isJsonNull()) {
                builder.handphone(attribute.get("handphone").getAsString());
            }
            if (attribute.has("picture") && !attribute.get("picture").isJsonNull()) {
                builder.foto(attribute.get("picture").getAsString());
            }
            // The token is read from the top level of the response, not from the attributes
            // object.
            if (response.has("token") && !response.get("token").isJsonNull()) {
                builder.token(response.get("token").getAsString());
            }


            if (attribute.has("GroupName") && !attribute.get("GroupName").isJsonNull()) {
                builder.groupName(attribute.get("GroupName").getAsString());
            }

            if (attribute.has("DistrictName") && !attribute.get("DistrictName").isJsonNull()) {
                builder.district(attribute.get("DistrictName").getAsString());
            }

            if (attribute.has("SubDistrictName") && !attribute.get("SubDistrictName").isJsonNull()) {
                builder.subDistrict(attribute.get("SubDistrictName").getAsString());
            }

            if (attribute.has("VillageName") && !attribute.get("VillageName").isJsonNull()) {
                builder.villageName(attribute.get("VillageName").getAsString());
            }

            if (attribute.has("VillageID") && !attribute.get("VillageID").isJsonNull()) {
                builder.villageID(attribute.get("VillageID").getAsString());
            }

            // Parsed users always get source "", while empty() uses "0".
            builder.source("");

            return builder.build();
        }
    }
}
