/*
 * Holds one training entry as seven immutable, nullable strings whose @SerializedName values are
 * the JSON member names. start, end and days stay as the text received; nothing here parses or
 * checks them against each other. Equality, hash and text form all come from the private values()
 * array, compared position by position.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A training of a customer.
 */
public class Training {

    @SerializedName("name")
    private final String name;
    @SerializedName("training_type")
    private final String trainingType;
    @SerializedName("group_name")
    private final String groupName;
    @SerializedName("district_location")
    private final String districtLocation;
    @SerializedName("start")
    private final String start;
    @SerializedName("end")
    private final String end;
    @SerializedName("days")
    private final String days;

    private Training(String name, String trainingType, String groupName, String districtLocation, String start, String end, String days) {
        this.name = name;
        this.trainingType = trainingType;
        this.groupName = groupName;
        this.districtLocation = districtLocation;
        this.start = start;
        this.end = end;
        this.days = days;
    }

    @Nullable
    public String name() {
        return name;
    }

    @Nullable
    public String trainingType() {
        return trainingType;
    }

    @Nullable
    public String groupName() {
        return groupName;
    }

    @Nullable
    public String districtLocation() {
        return districtLocation;
    }

    @Nullable
    public String start() {
        return start;
    }

    @Nullable
    public String end() {
        return end;
    }

    @Nullable
    public String days() {
        return days;
    }

    /**
     * Order is name, trainingType, groupName, districtLocation, start, end, days. Two trainings
     * are equal only when all seven match, with null matching null, so entries differing only in
     * days are distinct.
     */
    private Object[] values() {
        return new Object[]{name, trainingType, groupName, districtLocation, start, end, days};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Training && Arrays.equals(values(), ((Training) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Training" + Arrays.toString(values());
    }
}
