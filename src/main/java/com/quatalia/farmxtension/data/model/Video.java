/*
 * Holds one library video's title, creation time and link as an immutable value, filled from JSON
 * by the serialized names on its fields. equals, hashCode and toString compare and print the three
 * fields in the order given by values().
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A video of the library.
 */
public class Video {

    /**
     * Gson matches each JSON key to the field carrying that name and can set these final fields.
     */
    @SerializedName("title")
    private final String title;
    /** ISO date-time. */
    @SerializedName("date_created")
    private final String date_created;
    /** A YouTube link. */
    @SerializedName("video_url")
    private final String video_url;

    private Video(String title, String date_created, String video_url) {
        this.title = title;
        this.date_created = date_created;
        this.video_url = video_url;
    }

    @Nullable
    public String title() {
        return title;
    }

    @Nullable
    public String date_created() {
        return date_created;
    }

    @Nullable
    public String video_url() {
        return video_url;
    }

    /**
     * A field missing from this array is ignored by equals, hashCode and toString.
     */
    private Object[] values() {
        return new Object[]{title, date_created, video_url};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Video && Arrays.equals(values(), ((Video) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Video" + Arrays.toString(values());
    }
}
