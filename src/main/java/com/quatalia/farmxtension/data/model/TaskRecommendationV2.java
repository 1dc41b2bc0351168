/*
 * Holds one immutable task recommendation row of eleven properties keyed by kecamatan and month,
 * and moves it between three forms. fromJson reads a JSON object, toContentValues writes a
 * task_recommendation_v2 row, and parseCursor reads one back. The JSON member names, the column
 * names written and the column names read are the same eleven strings, so a JSON object can go
 * through fromJson and toContentValues straight into the table. Only id and month are numbers;
 * every other property, including poin and persenBobot, is kept as text. Equality, hash and text
 * form come from the private values() array.
 */
package com.quatalia.farmxtension.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quatalia.farmxtension.data.local.Db;

import java.util.Arrays;

/**
 * A task recommended for a sub-district (kecamatan) in a month (table task_recommendation_v2,
 * loaded from the bundled task_recommendation_v3.json).
 */
public class TaskRecommendationV2 {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("kecamatan")
    private final String kecamatan;
    @SerializedName("month")
    private final Integer month;
    @SerializedName("curah_hujan")
    private final String curahHujan;
    @SerializedName("fase_tanaman")
    private final String faseTanaman;
    @SerializedName("task_recommendation")
    private final String taskRecommendation;
    @SerializedName("task_group")
    private final String taskGroup;
    @SerializedName("persen_bobot")
    private final String persenBobot;
    @SerializedName("type")
    private final String type;
    /**
     * Stored as a String like persenBobot. Nothing here parses it, so equals compares "10" and
     * "10.0" as different values.
     */
    @SerializedName("poin")
    private final String poin;
    @SerializedName("description")
    private final String description;

    /**
     * Copies each Builder field by reference; all are immutable types, so later Builder changes do
     * not reach an object already built.
     */
    private TaskRecommendationV2(Builder builder) {
        id = builder.id;
        kecamatan = builder.kecamatan;
        month = builder.month;
        curahHujan = builder.curahHujan;
        faseTanaman = builder.faseTanaman;
        taskRecommendation = builder.taskRecommendation;
        taskGroup = builder.taskGroup;
        persenBobot = builder.persenBobot;
        type = builder.type;
        poin = builder.poin;
        description = builder.description;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads the row the cursor currently points at, through Db.getInt for id and month and
     * Db.getString for the rest. The cursor is neither moved nor closed here, so the caller keeps
     * positioning and closing it.
     */
    public static TaskRecommendationV2 parseCursor(Cursor cursor) {
        return TaskRecommendationV2.builder()
                .id(Db.getInt(cursor, "id"))
                .kecamatan(Db.getString(cursor, "kecamatan"))
                .month(Db.getInt(cursor, "month"))
                .curahHujan(Db.getString(cursor, "curah_hujan"))
                .faseTanaman(Db.getString(cursor, "fase_tanaman"))
                .taskRecommendation(Db.getString(cursor, "task_recommendation"))
                .taskGroup(Db.getString(cursor, "task_group"))
                .persenBobot(Db.getString(cursor, "persen_bobot"))
                .type(Db.getString(cursor, "type"))
                .poin(Db.getString(cursor, "poin"))
                .description(Db.getString(cursor, "description"))
                .build();
    }

    /**
     * Every property is put even when null, so a null becomes an explicit null value under its
     * column name. The names match the ones parseCursor reads, so a row written from this map
     * reads back under the same keys.
     */
    public static ContentValues toContentValues(TaskRecommendationV2 taskRecommendationV2) {
        ContentValues values = new ContentValues();
        values.put("id", taskRecommendationV2.id());
        values.put("kecamatan", taskRecommendationV2.kecamatan());
        values.put("month", taskRecommendationV2.month());
        values.put("curah_hujan", taskRecommendationV2.curahHujan());
        values.put("fase_tanaman", taskRecommendationV2.faseTanaman());
        values.put("task_recommendation", taskRecommendationV2.taskRecommendation());
        values.put("task_group", taskRecommendationV2.taskGroup());
        values.put("persen_bobot", taskRecommendationV2.persenBobot());
        values.put("type", taskRecommendationV2.type());
        values.put("poin", taskRecommendationV2.poin());
        values.put("description", taskRecommendationV2.description());
        return values;
    }

    /**
     * Reads a JSON object whose members are named like the @SerializedName of each field.
     */
    public static TaskRecommendationV2 fromJson(JsonObject json) {
        // Creates a new Gson on each call and sets the final fields by reflection, bypassing the
        // Builder. Missing members stay null and unknown members are ignored. A non-numeric id or
        // month makes Gson throw JsonSyntaxException, while any JSON number or string fills the
        // String properties.
        return new Gson().fromJson(json, TaskRecommendationV2.class);
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String kecamatan() {
        return kecamatan;
    }

    @Nullable
    public Integer month() {
        return month;
    }

    @Nullable
    public String curahHujan() {
        return curahHujan;
    }

    @Nullable
    public String faseTanaman() {
        return faseTanaman;
    }

    @Nullable
    public String taskRecommendation() {
        return taskRecommendation;
    }

    @Nullable
    public String taskGroup() {
        return taskGroup;
    }

    @Nullable
    public String persenBobot() {
        return persenBobot;
    }

    @Nullable
    public String type() {
        return type;
    }

    @Nullable
    public String poin() {
        return poin;
    }

    @Nullable
    public String description() {
        return description;
    }

    /**
     * Order is id, kecamatan, month, curahHujan, faseTanaman, taskRecommendation, taskGroup,
     * persenBobot, type, poin, description. equals, hashCode and toString all follow this order.
     */
    private Object[] values() {
        return new Object[]{id, kecamatan, month, curahHujan, faseTanaman, taskRecommendation, taskGroup,
                persenBobot, type, poin, description};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TaskRecommendationV2 && Arrays.equals(values(), ((TaskRecommendationV2) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "TaskRecommendationV2" + Arrays.toString(values());
    }

    /**
     * Each setter overwrites its property and returns this for chaining. build() checks nothing,
     * so a property never set, such as month, is null rather than 0.
     */
    public static final class Builder {
        private Integer id;
        private String kecamatan;
        private Integer month;
        private String curahHujan;
        private String faseTanaman;
        private String taskRecommendation;
        private String taskGroup;
        private String persenBobot;
        private String type;
        private String poin;
        private String description;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder kecamatan(String kecamatan) {
            this.kecamatan = kecamatan;
            return this;
        }

        public Builder month(Integer month) {
            this.month = month;
            return this;
        }

        public Builder curahHujan(String curahHujan) {
            this.curahHujan = curahHujan;
            return this;
        }

        public Builder faseTanaman(String faseTanaman) {
            this.faseTanaman = faseTanaman;
            return this;
        }

        public Builder taskRecommendation(String taskRecommendation) {
            this.taskRecommendation = taskRecommendation;
            return this;
        }

        public Builder taskGroup(String taskGroup) {
            this.taskGroup = taskGroup;
            return this;
        }

        public Builder persenBobot(String persenBobot) {
            this.persenBobot = persenBobot;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder poin(String poin) {
            this.poin = poin;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public TaskRecommendationV2 build() {
            return new TaskRecommendationV2(this);
        }
    }
}
