/*
 * Immutable record of one treatment on a demonstration plot, made of four nullable strings mapped
 * to JSON keys through Gson's SerializedName. The only constructor is private, so outside this
 * class instances come from reflection-based readers such as Gson. values() gives the fixed order
 * that equals, hashCode and toString share.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A treatment done on a demonstration plot.
 */
public class DemoplotAction {

    @SerializedName("treatment_type")
    private final String treatmentType;
    @SerializedName("action_name")
    private final String actionName;
    @SerializedName("action_desc")
    private final String actionDesc;
    /** "yyyy-MM-dd". */
    @SerializedName("action_date")
    private final String actionDate;

    private DemoplotAction(String treatmentType, String actionName, String actionDesc, String actionDate) {
        this.treatmentType = treatmentType;
        this.actionName = actionName;
        this.actionDesc = actionDesc;
        this.actionDate = actionDate;
    }

    @Nullable
    public String treatmentType() {
        return treatmentType;
    }

    @Nullable
    public String actionName() {
        return actionName;
    }

    @Nullable
    public String actionDesc() {
        return actionDesc;
    }

    @Nullable
    public String actionDate() {
        return actionDate;
    }

    private Object[] values() {
        return new Object[]{treatmentType, actionName, actionDesc, actionDate};
    }

    @Override
    public boolean equals(Object o) {
        // Two actions are equal only when type, name, description and date all match as text,
        // nulls included.
        return o instanceof DemoplotAction && Arrays.equals(values(), ((DemoplotAction) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "DemoplotAction" + Arrays.toString(values());
    }
}
