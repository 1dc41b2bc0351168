/*
 * Holds one task status as an immutable id and statusName, maps it to ContentValues under the
 * column names id and status_name, and compares by both values through the private values() array.
 */
package com.quatalia.farmxtension.data.model;

import android.content.ContentValues;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A task status from the reference data (table task_status).
 */
public class TaskStatus {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("status_name")
    private final String statusName;

    private TaskStatus(Integer id, String statusName) {
        this.id = id;
        this.statusName = statusName;
    }

    /**
     * A null id or statusName is put as a null value under its key rather than being left out.
     */
    public static ContentValues toContentValues(TaskStatus taskStatus) {
        ContentValues values = new ContentValues();
        values.put("id", taskStatus.id());
        values.put("status_name", taskStatus.statusName());
        return values;
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String statusName() {
        return statusName;
    }

    /**
     * For example, id 2 with statusName "Done" gives toString "TaskStatus[2, Done]".
     */
    private Object[] values() {
        return new Object[]{id, statusName};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TaskStatus && Arrays.equals(values(), ((TaskStatus) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "TaskStatus" + Arrays.toString(values());
    }
}
