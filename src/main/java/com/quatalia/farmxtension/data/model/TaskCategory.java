/*
 * Holds one task category row (id, categoryName, poin, persenBobot) as immutable values and
 * converts it to and from the task_category columns. parseCursor reads the cursor's current row
 * through the Db helpers by column name, and toContentValues writes the same four column names for
 * an insert or update. Equality, hash and text form all come from the private values() array.
 */
package com.quatalia.farmxtension.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.quatalia.farmxtension.data.local.Db;

import java.util.Arrays;

/**
 * A task category from the reference data (table task_category), with its points and weight.
 */
public class TaskCategory {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("poin")
    private final String poin;
    @SerializedName("persen_bobot")
    private final String persenBobot;

    private TaskCategory(Builder builder) {
        id = builder.id;
        categoryName = builder.categoryName;
        poin = builder.poin;
        persenBobot = builder.persenBobot;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads only the row the cursor already points at. The cursor is neither moved nor closed
     * here, so the caller keeps positioning it and owns it.
     */
    public static TaskCategory parseCursor(Cursor cursor) {
        return TaskCategory.builder()
                .id(Db.getInt(cursor, "id"))
                .categoryName(Db.getString(cursor, "category_name"))
                .poin(Db.getString(cursor, "poin"))
                .persenBobot(Db.getString(cursor, "persen_bobot"))
                .build();
    }

    /**
     * A null property is put as a null value under its key rather than left out. poin and
     * persenBobot are stored as the text they hold.
     */
    public static ContentValues toContentValues(TaskCategory taskCategory) {
        ContentValues values = new ContentValues();
        values.put("id", taskCategory.id());
        values.put("category_name", taskCategory.categoryName());
        values.put("poin", taskCategory.poin());
        values.put("persen_bobot", taskCategory.persenBobot());
        return values;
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
    public String poin() {
        return poin;
    }

    @Nullable
    public String persenBobot() {
        return persenBobot;
    }

    /**
     * Order is id, categoryName, poin, persenBobot; for example, toString gives "TaskCategory[3,
     * null, 10, 5]" when categoryName is unset.
     */
    private Object[] values() {
        return new Object[]{id, categoryName, poin, persenBobot};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TaskCategory && Arrays.equals(values(), ((TaskCategory) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "TaskCategory" + Arrays.toString(values());
    }

    /**
     * Each setter overwrites its property and returns this. build() checks nothing, so any
     * property never set is null.
     */
    public static final class Builder {
        private Integer id;
        private String categoryName;
        private String poin;
        private String persenBobot;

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

        public Builder poin(String poin) {
            this.poin = poin;
            return this;
        }

        public Builder persenBobot(String persenBobot) {
            this.persenBobot = persenBobot;
            return this;
        }

        public TaskCategory build() {
            return new TaskCategory(this);
        }
    }
}
