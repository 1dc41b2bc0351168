/*
 * Holds one fail reason with its fix texts as an immutable value. It is made through Builder,
 * through the create factory, from a Parcel in CREATOR, or by Builder.fromJson, which lets Gson
 * fill it from JSON members named in each @SerializedName. The private values() array of the 7
 * properties drives equals, hashCode, toString and writeToParcel, and CREATOR reads the Parcel in
 * that same order. Every property is a boxed Integer or a String, so any of them may be null.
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
 * A reason an AO question failed, with its fix, in English and in Indonesian (the *Id members)
 * (table ao_fail_reason).
 */
public class AoFailReason implements Parcelable {

    /**
     * The only property that is not text, and boxed, so it can be null.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("fail_reason_name")
    private final String failReasonName;
    @SerializedName("possible_fix")
    private final String possibleFix;
    @SerializedName("category_name_id")
    private final String categoryNameId;
    @SerializedName("fail_reason_name_id")
    private final String failReasonNameId;
    @SerializedName("possible_fix_id")
    private final String possibleFixId;

    /**
     * Copies each builder field once, so later setter calls on the same builder do not reach this
     * instance.
     */
    private AoFailReason(Builder builder) {
        id = builder.id;
        categoryName = builder.categoryName;
        failReasonName = builder.failReasonName;
        possibleFix = builder.possibleFix;
        categoryNameId = builder.categoryNameId;
        failReasonNameId = builder.failReasonNameId;
        possibleFixId = builder.possibleFixId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All seven properties null, so toString prints "AoFailReason[null, null, null, null, null,
     * null, null]".
     */
    public static AoFailReason empty() {
        return builder().build();
    }

    /**
     * Sets all seven properties in one call. The argument order is id, then the three plain texts,
     * then the three *Id texts, which is also the order of values(). Swapping two String arguments
     * still compiles but stores each text in the wrong field.
     */
    public static AoFailReason create(Integer id, String categoryName, String failReasonName, String possibleFix,
                                      String categoryNameId, String failReasonNameId, String possibleFixId) {
        return builder().id(id).categoryName(categoryName).failReasonName(failReasonName).possibleFix(possibleFix)
                .categoryNameId(categoryNameId).failReasonNameId(failReasonNameId).possibleFixId(possibleFixId).build();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String categoryName() {
        return categoryName;
    }

    @Nullable
    public String failReasonName() {
        return failReasonName;
    }

    @Nullable
    public String possibleFix() {
        return possibleFix;
    }

    @Nullable
    public String categoryNameId() {
        return categoryNameId;
    }

    @Nullable
    public String failReasonNameId() {
        return failReasonNameId;
    }

    @Nullable
    public String possibleFixId() {
        return possibleFixId;
    }

    private Object[] values() {
        // One fixed order for all seven properties, shared by equality, hashing, printing and
        // parcelling.
        return new Object[]{id, categoryName, failReasonName, possibleFix, categoryNameId, failReasonNameId,
                possibleFixId};
    }

    @Override
    public boolean equals(Object o) {
        // Compares slot by slot with each element's equals; two null slots count as equal, so
        // empty() instances equal each other.
        return o instanceof AoFailReason && Arrays.equals(values(), ((AoFailReason) o).values());
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, so equal reasons hash alike.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "AoFailReason" + Arrays.toString(values());
    }

    @Override
    public int describeContents() {
        // 0 because none of the written values holds a file descriptor.
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven values with type tags, so any null slot reads back as null.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<AoFailReason> CREATOR = new Creator<AoFailReason>() {
        @Override
        public AoFailReason createFromParcel(Parcel in) {
            // The one class loader handed to every readValue call below.
            ClassLoader loader = AoFailReason.class.getClassLoader();
            // Reads the seven values in values() order and casts each to Integer or String; a null
            // in any slot passes through the setters as null.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .categoryName((String) in.readValue(loader))
                    .failReasonName((String) in.readValue(loader))
                    .possibleFix((String) in.readValue(loader))
                    .categoryNameId((String) in.readValue(loader))
                    .failReasonNameId((String) in.readValue(loader))
                    .possibleFixId((String) in.readValue(loader))
                    .build();
        }

        @Override
        public AoFailReason[] newArray(int size) {
            // Lets the Parcelable machinery allocate a typed array; every slot starts as null.
            return new AoFailReason[size];
        }
    };

    /**
     * Mutable holder for all properties with a package-private constructor, so code outside the
     * package starts from builder() or create(); each setter returns this for chaining.
     */
    public static final class Builder {
        private Integer id;
        private String categoryName;
        private String failReasonName;
        private String possibleFix;
        private String categoryNameId;
        private String failReasonNameId;
        private String possibleFixId;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder failReasonName(String failReasonName) {
            this.failReasonName = failReasonName;
            return this;
        }

        public Builder possibleFix(String possibleFix) {
            this.possibleFix = possibleFix;
            return this;
        }

        public Builder categoryNameId(String categoryNameId) {
            this.categoryNameId = categoryNameId;
            return this;
        }

        public Builder failReasonNameId(String failReasonNameId) {
            this.failReasonNameId = failReasonNameId;
            return this;
        }

        public Builder possibleFixId(String possibleFixId) {
            this.possibleFixId = possibleFixId;
            return this;
        }

        public AoFailReason build() {
            // Each call makes a new, separate reason from the current setter values.
            return new AoFailReason(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static AoFailReason fromJson(JsonObject json) {
            // Makes a new Gson on every call and matches members to fields by @SerializedName.
            // Gson sets the fields by reflection instead of going through these setters, so a
            // field whose member is missing from the JSON stays null.
            return new Gson().fromJson(json, AoFailReason.class);
        }
    }
}
