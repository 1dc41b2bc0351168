/*
 * Immutable business category with an int id and two names. It is built by create or the Builder,
 * read by Gson from JSON, or passed through a Parcel. values() feeds equals, hashCode, toString
 * and writeToParcel, and CREATOR reads the values back in the same order. The id is a primitive
 * int, so it is 0 when never set.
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
 * A business category of an SME supplier (table sme_category).
 */
public class SmeCategory implements Parcelable {

    @SerializedName("id")
    private final int id;
    @SerializedName("category_name")
    private final String smeCategoryName;
    /**
     * Despite the Id suffix, this holds the text of category_name_in, not a number.
     */
    @SerializedName("category_name_in")
    private final String smeCategoryNameId;

    private SmeCategory(Builder builder) {
        id = builder.id;
        smeCategoryName = builder.smeCategoryName;
        smeCategoryNameId = builder.smeCategoryNameId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shortcut for the three-setter Builder chain; the arguments map in order to id, category_name
     * and category_name_in.
     */
    public static SmeCategory create(int id, String name, String nameIn) {
        return builder().id(id).smeCategoryName(name).smeCategoryNameId(nameIn).build();
    }

    public int id() {
        return id;
    }

    @Nullable
    public String smeCategoryName() {
        return smeCategoryName;
    }

    @Nullable
    public String smeCategoryNameId() {
        return smeCategoryNameId;
    }

    private Object[] values() {
        // Boxes id to an Integer. This array is also the parcel order, with id written first.
        return new Object[]{id, smeCategoryName, smeCategoryNameId};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SmeCategory && Arrays.equals(values(), ((SmeCategory) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "SmeCategory" + Arrays.toString(values());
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
            // writeValue tags each value with its type, so the int id comes back as an Integer
            // that CREATOR unboxes.
            dest.writeValue(value);
        }
    }

    public static final Creator<SmeCategory> CREATOR = new Creator<SmeCategory>() {
        @Override
        public SmeCategory createFromParcel(Parcel in) {
            ClassLoader loader = SmeCategory.class.getClassLoader();
            // The casts must follow values(): Integer, then the two names. The Integer is unboxed
            // into id(int); it cannot be null here because the id that was written was a
            // primitive.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .smeCategoryName((String) in.readValue(loader))
                    .smeCategoryNameId((String) in.readValue(loader))
                    .build();
        }

        @Override
        public SmeCategory[] newArray(int size) {
            return new SmeCategory[size];
        }
    };

    public static final class Builder {
        private int id;
        private String smeCategoryName;
        private String smeCategoryNameId;

        Builder() {
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder smeCategoryName(String smeCategoryName) {
            this.smeCategoryName = smeCategoryName;
            return this;
        }

        public Builder smeCategoryNameId(String smeCategoryNameId) {
            this.smeCategoryNameId = smeCategoryNameId;
            return this;
        }

        public SmeCategory build() {
            return new SmeCategory(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static SmeCategory fromJson(JsonObject json) {
            // Gson sets the fields by reflection and bypasses the Builder, so a missing id member
            // leaves 0 and missing names stay null.
            return new Gson().fromJson(json, SmeCategory.class);
        }
    }
}
