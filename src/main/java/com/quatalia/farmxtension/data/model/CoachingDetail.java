/*
 * Holds one coaching finding as an immutable value of fifteen properties, collected by a Builder
 * and copied into final fields by the private constructor. values() fixes the property order used
 * by equals, hashCode, toString and writeToParcel. CREATOR rebuilds an object from a parcel in
 * that same order through the Builder. activityType and deadline are primitives that default to 0,
 * while questionId and followupStatus are boxed Integers that may be null.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A finding of a coaching visit on one AO question (table coaching_detail).
 */
public class CoachingDetail implements Parcelable {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("coaching_uid")
    private final String coachingUid;
    @SerializedName("question_id")
    private final Integer questionId;
    /** 1 practice, 2 suggestion. */
    @SerializedName("activity_type")
    private final int activityType;
    @SerializedName("recommendation")
    private final String recommendation;
    /** 1 fixed, 2 delayed, else rejected. */
    @SerializedName("followup_status")
    private final Integer followupStatus;
    /** Epoch millis. */
    @SerializedName("deadline")
    private final long deadline;
    @SerializedName("explanation")
    private final String explanation;
    @SerializedName("status")
    private final String status;
    @SerializedName("action")
    private final String action;
    @SerializedName("stored_by")
    private final String storedBy;
    @SerializedName("updated_by")
    private final String updatedBy;
    @SerializedName("created_at")
    private final Long createdAt;
    @SerializedName("updated_at")
    private final Long updatedAt;

    /**
     * Copies the builder's values as they are now, so the builder can be changed or reused without
     * affecting this object.
     */
    private CoachingDetail(Builder builder) {
        id = builder.id;
        uid = builder.uid;
        coachingUid = builder.coachingUid;
        questionId = builder.questionId;
        activityType = builder.activityType;
        recommendation = builder.recommendation;
        followupStatus = builder.followupStatus;
        deadline = builder.deadline;
        explanation = builder.explanation;
        status = builder.status;
        action = builder.action;
        storedBy = builder.storedBy;
        updatedBy = builder.updatedBy;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All reference properties are null, and activityType and deadline are 0; a deadline of 0 is
     * the start of the epoch.
     */
    public static CoachingDetail empty() {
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
    public String coachingUid() {
        return coachingUid;
    }

    @Nullable
    public Integer questionId() {
        return questionId;
    }

    /**
     * Primitive, so it is 0 when never set.
     */
    public int activityType() {
        return activityType;
    }

    @Nullable
    public String recommendation() {
        return recommendation;
    }

    /**
     * Boxed, so it may be null, as it is on empty().
     */
    @Nullable
    public Integer followupStatus() {
        return followupStatus;
    }

    public long deadline() {
        return deadline;
    }

    @Nullable
    public String explanation() {
        return explanation;
    }

    @Nullable
    public String status() {
        return status;
    }

    @Nullable
    public String action() {
        return action;
    }

    @Nullable
    public String storedBy() {
        return storedBy;
    }

    @Nullable
    public String updatedBy() {
        return updatedBy;
    }

    @Nullable
    public Long createdAt() {
        return createdAt;
    }

    @Nullable
    public Long updatedAt() {
        return updatedAt;
    }

    /**
     * activityType and deadline are boxed here to Integer and Long at positions 5 and 8, and
     * CREATOR casts the values at those same positions back to those types.
     */
    private Object[] values() {
        return new Object[]{id, uid, coachingUid, questionId, activityType, recommendation, followupStatus,
                deadline, explanation, status, action, storedBy, updatedBy, createdAt, updatedAt};
    }

    @Override
    public boolean equals(Object o) {
        // Compares all fifteen values with equals, so two findings with the same uid but a
        // different status or updatedAt are not equal.
        return o instanceof CoachingDetail && Arrays.equals(values(), ((CoachingDetail) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Prints the values in the order of values(), for example CoachingDetail[null, null, ...,
        // null] with 0 at positions 5 and 8 for empty().
        return "CoachingDetail" + Arrays.toString(values());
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
        // writeValue tags each value with its type, so null Integer, Long and String properties
        // are written as null tags and come back as null.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<CoachingDetail> CREATOR = new Creator<CoachingDetail>() {
        @Override
        public CoachingDetail createFromParcel(Parcel in) {
            ClassLoader loader = CoachingDetail.class.getClassLoader();
            // activityType and deadline are unboxed into primitive setters; this works because
            // values() always writes them as non-null boxes. A new property must be read here at
            // the index it has in values().
            return builder()
                    .id((Integer) in.readValue(loader))
                    .uid((String) in.readValue(loader))
                    .coachingUid((String) in.readValue(loader))
                    .questionId((Integer) in.readValue(loader))
                    .activityType((Integer) in.readValue(loader))
                    .recommendation((String) in.readValue(loader))
                    .followupStatus((Integer) in.readValue(loader))
                    .deadline((Long) in.readValue(loader))
                    .explanation((String) in.readValue(loader))
                    .status((String) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .storedBy((String) in.readValue(loader))
                    .updatedBy((String) in.readValue(loader))
                    .createdAt((Long) in.readValue(loader))
                    .updatedAt((Long) in.readValue(loader))
                    .build();
        }

        @Override
        public CoachingDetail[] newArray(int size) {
            return new CoachingDetail[size];
        }
    };

    /**
     * Starts with every property null or 0. Each setter overwrites one property and returns the
     * builder for chaining. Each build() call makes a new CoachingDetail from the current values.
     */
    public static final class Builder {
        private Integer id;
        private String uid;
        private String coachingUid;
        private Integer questionId;
        private int activityType;
        private String recommendation;
        private Integer followupStatus;
        private long deadline;
        private String explanation;
        private String status;
        private String action;
        private String storedBy;
        private String updatedBy;
        private Long createdAt;
        private Long updatedAt;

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

        public Builder coachingUid(String coachingUid) {
            this.coachingUid = coachingUid;
            return this;
        }

        public Builder questionId(Integer questionId) {
            this.questionId = questionId;
            return this;
        }

        public Builder activityType(int activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder recommendation(String recommendation) {
            this.recommendation = recommendation;
            return this;
        }

        public Builder followupStatus(Integer followupStatus) {
            this.followupStatus = followupStatus;
            return this;
        }

        /**
         * Takes a primitive, so the Long that CREATOR reads is unboxed on this call.
         */
        public Builder deadline(long deadline) {
            this.deadline = deadline;
            return this;
        }

        public Builder explanation(String explanation) {
            this.explanation = explanation;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder storedBy(String storedBy) {
            this.storedBy = storedBy;
            return this;
        }

        public Builder updatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
            return this;
        }

        public Builder createdAt(Long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder updatedAt(Long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public CoachingDetail build() {
            return new CoachingDetail(this);
        }
    }
}
