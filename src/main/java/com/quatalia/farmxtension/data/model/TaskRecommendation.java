/*
 * Holds one immutable row of id, commodityId, taskCategoryId and month. fromJson creates it from
 * JSON, and toContentValues turns it into ContentValues under the same four names, which are also
 * its JSON member names, for the task_recommendation table. Equality, hash and text form come from
 * the private values() array.
 */
package com.quatalia.farmxtension.data.model;

import android.content.ContentValues;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A task category recommended for a commodity in a month (table task_recommendation, loaded from
 * the bundled ret_agri_task_recommendation.json).
 */
public class TaskRecommendation {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("commodity_id")
    private final Integer commodityId;
    @SerializedName("task_category_id")
    private final Integer taskCategoryId;
    @SerializedName("month")
    private final Integer month;

    private TaskRecommendation(Integer id, Integer commodityId, Integer taskCategoryId, Integer month) {
        this.id = id;
        this.commodityId = commodityId;
        this.taskCategoryId = taskCategoryId;
        this.month = month;
    }

    /**
     * A null property is stored as a null value under its key. month goes in exactly as held, with
     * no range check.
     */
    public static ContentValues toContentValues(TaskRecommendation taskRecommendation) {
        ContentValues values = new ContentValues();
        values.put("id", taskRecommendation.id());
        values.put("commodity_id", taskRecommendation.commodityId());
        values.put("task_category_id", taskRecommendation.taskCategoryId());
        values.put("month", taskRecommendation.month());
        return values;
    }

    /**
     * Reads a JSON object whose members are named like the @SerializedName of each field.
     */
    public static TaskRecommendation fromJson(JsonObject json) {
        // Creates a new Gson on each call. Gson sets the final fields by reflection, so members
        // missing from the JSON leave their property null and unknown members are ignored. A
        // non-numeric value for an Integer member makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(json, TaskRecommendation.class);
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public Integer commodityId() {
        return commodityId;
    }

    @Nullable
    public Integer taskCategoryId() {
        return taskCategoryId;
    }

    @Nullable
    public Integer month() {
        return month;
    }

    /**
     * For example, id 1, commodityId 4, taskCategoryId 2 and month 6 give "TaskRecommendation[1,
     * 4, 2, 6]"; two rows with null in the same place still compare equal there.
     */
    private Object[] values() {
        return new Object[]{id, commodityId, taskCategoryId, month};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TaskRecommendation && Arrays.equals(values(), ((TaskRecommendation) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "TaskRecommendation" + Arrays.toString(values());
    }
}
