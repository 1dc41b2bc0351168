/*
 * Holds the answer to one AO question as an immutable value built through Builder, and
 * @SerializedName gives the Gson member name of each field. The private values() array of all 11
 * properties drives equals, hashCode and toString, so two answers are equal only when every
 * property matches, the joined fail reason texts included. Unlike Ao and AoFailReason it is not
 * Parcelable.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * The answer to one question of an AO monitoring (table ao_detail); the fail reason texts come
 * from the join with ao_fail_reason.
 */
public class AoDetail {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("ao_uid")
    private final String aoUid;
    /**
     * Primitive, so 0 when never set.
     */
    @SerializedName("question_id")
    private final int questionId;
    /** G, M or B. */
    @SerializedName("monitoring")
    private final String monitoring;
    /** G or B. */
    @SerializedName("competence")
    private final String competence;
    /**
     * Boxed, so it can stay null, which the primitive questionId cannot.
     */
    @SerializedName("fail_reason_id")
    private final Integer failReasonId;
    @SerializedName("notes")
    private final String notes;
    @SerializedName("fail_reason_name")
    private final String failReasonName;
    @SerializedName("possible_fix")
    private final String possibleFix;
    @SerializedName("fail_reason_name_id")
    private final String failReasonNameId;
    @SerializedName("possible_fix_id")
    private final String possibleFixId;

    /**
     * Copies each builder field once, so later setter calls on the same builder do not reach this
     * instance.
     */
    private AoDetail(Builder builder) {
        id = builder.id;
        aoUid = builder.aoUid;
        questionId = builder.questionId;
        monitoring = builder.monitoring;
        competence = builder.competence;
        failReasonId = builder.failReasonId;
        notes = builder.notes;
        failReasonName = builder.failReasonName;
        possibleFix = builder.possibleFix;
        failReasonNameId = builder.failReasonNameId;
        possibleFixId = builder.possibleFixId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All properties null except questionId, which is 0, so toString prints "AoDetail[null, null,
     * 0, null, null, null, null, null, null, null, null]".
     */
    public static AoDetail empty() {
        return builder().build();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String aoUid() {
        return aoUid;
    }

    public int questionId() {
        return questionId;
    }

    @Nullable
    public String monitoring() {
        return monitoring;
    }

    @Nullable
    public String competence() {
        return competence;
    }

    @Nullable
    public Integer failReasonId() {
        return failReasonId;
    }

    @Nullable
    public String notes() {
        return notes;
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
    public String failReasonNameId() {
        return failReasonNameId;
    }

    @Nullable
    public String possibleFixId() {
        return possibleFixId;
    }

    /**
     * One fixed order for all 11 properties; questionId is boxed here, so its slot is never null.
     */
    private Object[] values() {
        return new Object[]{id, aoUid, questionId, monitoring, competence, failReasonId, notes,
                failReasonName, possibleFix, failReasonNameId, possibleFixId};
    }

    @Override
    public boolean equals(Object o) {
        // Compares slot by slot with each element's equals, so two null slots count as equal and
        // the texts compare by content.
        return o instanceof AoDetail && Arrays.equals(values(), ((AoDetail) o).values());
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, so equal answers hash alike.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Prints values without their names, in the order of values().
        return "AoDetail" + Arrays.toString(values());
    }

    /**
     * Mutable holder for all properties with a package-private constructor, so code outside the
     * package starts from AoDetail.builder(); each setter returns this for chaining.
     */
    public static final class Builder {
        private Integer id;
        private String aoUid;
        private int questionId;
        private String monitoring;
        private String competence;
        private Integer failReasonId;
        private String notes;
        private String failReasonName;
        private String possibleFix;
        private String failReasonNameId;
        private String possibleFixId;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder aoUid(String aoUid) {
            this.aoUid = aoUid;
            return this;
        }

        public Builder questionId(int questionId) {
            this.questionId = questionId;
            return this;
        }

        public Builder monitoring(String monitoring) {
            this.monitoring = monitoring;
            return this;
        }

        public Builder competence(String competence) {
            this.competence = competence;
            return this;
        }

        public Builder failReasonId(Integer failReasonId) {
            this.failReasonId = failReasonId;
            return this;
        }

        public Builder notes(String notes) {
            this.notes = notes;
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

        public Builder failReasonNameId(String failReasonNameId) {
            this.failReasonNameId = failReasonNameId;
            return this;
        }

        public Builder possibleFixId(String possibleFixId) {
            this.possibleFixId = possibleFixId;
            return this;
        }

        /**
         * Each call makes a new, separate answer from the current setter values.
         */
        public AoDetail build() {
            return new AoDetail(this);
        }
    }
}
