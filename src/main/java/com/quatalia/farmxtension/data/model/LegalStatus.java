/*
 * Holds one legal form as an immutable value built in code, read by Gson from JSON named like the
 * table columns, or passed as a Parcelable. create() and empty() go through the Builder,
 * Builder.fromJson hands the JSON to Gson, and CREATOR rebuilds through the Builder in the order
 * values() wrote. The id is a primitive int, so a status never given one has id 0 rather than
 * null.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A legal form of a company (table legal_status).
 */
public class LegalStatus implements Parcelable {

    /**
     * Primitive, so id() never returns null; empty() and a Builder whose id() was never called
     * give 0.
     */
    @SerializedName("id")
    private final int id;
    @SerializedName("legal_status_name")
    private final String legalStatusName;
    @SerializedName("legal_status_name_in")
    private final String legalStatusNameIn;

    private LegalStatus(Builder builder) {
        id = builder.id;
        legalStatusName = builder.legalStatusName;
        legalStatusNameIn = builder.legalStatusNameIn;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static LegalStatus empty() {
        return builder().build();
    }

    public static LegalStatus create(int id, String name, String nameIn) {
        return builder().id(id).legalStatusName(name).legalStatusNameIn(nameIn).build();
    }

    public int id() {
        return id;
    }

    @Nullable
    public String legalStatusName() {
        return legalStatusName;
    }

    @Nullable
    public String legalStatusNameIn() {
        return legalStatusNameIn;
    }

    /**
     * Boxes id to Integer so that Arrays.equals, Arrays.hashCode and writeValue handle it
     * alongside the two names.
     */
    private Object[] values() {
        return new Object[]{id, legalStatusName, legalStatusNameIn};
    }

    @Override
    public boolean equals(Object o) {
        // empty() is equal to create(0, null, null), since both hold 0 and two nulls.
        return o instanceof LegalStatus && Arrays.equals(values(), ((LegalStatus) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "LegalStatus" + Arrays.toString(values());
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
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<LegalStatus> CREATOR = new Creator<LegalStatus>() {
        @Override
        public LegalStatus createFromParcel(Parcel in) {
            ClassLoader loader = LegalStatus.class.getClassLoader();
            // The Integer read back is unboxed into Builder.id(int); that value cannot be null,
            // because writeToParcel writes a boxed int in that place.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .legalStatusName((String) in.readValue(loader))
                    .legalStatusNameIn((String) in.readValue(loader))
                    .build();
        }

        @Override
        public LegalStatus[] newArray(int size) {
            return new LegalStatus[size];
        }
    };

    public static final class Builder {
        /**
         * Stays 0 until id() is called.
         */
        private int id;
        private String legalStatusName;
        private String legalStatusNameIn;

        Builder() {
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder legalStatusName(String legalStatusName) {
            this.legalStatusName = legalStatusName;
            return this;
        }

        public Builder legalStatusNameIn(String legalStatusNameIn) {
            this.legalStatusNameIn = legalStatusNameIn;
            return this;
        }

        public LegalStatus build() {
            return new LegalStatus(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static LegalStatus fromJson(JsonObject json) {
            // Gson fills the final fields directly by reflection, without the Builder; a new Gson
            // is made on each call.
            return new Gson().fromJson(json, LegalStatus.class);
        }
    }
}
