/*
 * Holds one quiz question as an immutable value: a Builder collects the six properties and build()
 * copies them into final fields. Builder.fromJson lets Gson fill the same fields from JSON by
 * their serialized names. values() lists the properties in one fixed order that equals, hashCode,
 * toString and writeToParcel all share. CREATOR reads a parcel back in that same order through the
 * Builder, so a new property must sit at the same position in values(), the Builder and CREATOR.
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
 * A question of the AO monitoring, in English and in Indonesian (table ao_quiz).
 */
public class AoQuiz implements Parcelable {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("question")
    private final String question;
    /** The question in Indonesian. */
    @SerializedName("question_id")
    private final String questionId;
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("category_name_id")
    private final String categoryNameId;
    /** Number of monitoring answers offered (2 or 3). */
    @SerializedName("choices")
    private final int choices;

    /**
     * Copies the builder's current values, so later builder calls do not change an object already
     * built.
     */
    private AoQuiz(Builder builder) {
        id = builder.id;
        question = builder.question;
        questionId = builder.questionId;
        categoryName = builder.categoryName;
        categoryNameId = builder.categoryNameId;
        choices = builder.choices;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every reference property is null and choices is 0.
     */
    public static AoQuiz empty() {
        return builder().build();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String question() {
        return question;
    }

    @Nullable
    public String questionId() {
        return questionId;
    }

    @Nullable
    public String categoryName() {
        return categoryName;
    }

    @Nullable
    public String categoryNameId() {
        return categoryNameId;
    }

    public int choices() {
        return choices;
    }

    /**
     * choices is boxed to an Integer here, so it is never null in the array; CREATOR can cast it
     * back and unbox it without a null check.
     */
    private Object[] values() {
        return new Object[]{id, question, questionId, categoryName, categoryNameId, choices};
    }

    @Override
    public boolean equals(Object o) {
        // Compares the arrays element by element with equals, so two quizzes built separately with
        // the same six values are equal; hashCode uses the same array and stays consistent with
        // this.
        return o instanceof AoQuiz && Arrays.equals(values(), ((AoQuiz) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // With id 3, question "Q", choices 2 and the rest null, this gives AoQuiz[3, Q, null,
        // null, null, 2].
        return "AoQuiz" + Arrays.toString(values());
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
        // writeValue records a type tag before each value, so a null property is written as a null
        // tag and comes back as null from readValue.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<AoQuiz> CREATOR = new Creator<AoQuiz>() {
        @Override
        public AoQuiz createFromParcel(Parcel in) {
            // Passed to readValue, which resolves the tagged types; every value read here is an
            // Integer or a String.
            ClassLoader loader = AoQuiz.class.getClassLoader();
            return builder()
                    .id((Integer) in.readValue(loader))
                    .question((String) in.readValue(loader))
                    .questionId((String) in.readValue(loader))
                    .categoryName((String) in.readValue(loader))
                    .categoryNameId((String) in.readValue(loader))
                    .choices((Integer) in.readValue(loader))
                    .build();
        }

        @Override
        public AoQuiz[] newArray(int size) {
            return new AoQuiz[size];
        }
    };

    public static final class Builder {
        private Integer id;
        private String question;
        private String questionId;
        private String categoryName;
        private String categoryNameId;
        private int choices;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder question(String question) {
            this.question = question;
            return this;
        }

        public Builder questionId(String questionId) {
            this.questionId = questionId;
            return this;
        }

        public Builder categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder categoryNameId(String categoryNameId) {
            this.categoryNameId = categoryNameId;
            return this;
        }

        public Builder choices(int choices) {
            this.choices = choices;
            return this;
        }

        public AoQuiz build() {
            return new AoQuiz(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static AoQuiz fromJson(JsonObject json) {
            // Gson sets the fields by reflection rather than through the Builder, with a new Gson
            // for each call; a JSON member that is missing leaves its field at its default.
            return new Gson().fromJson(json, AoQuiz.class);
        }
    }
}
