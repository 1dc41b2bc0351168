/*
 * Immutable description of a backup zip offered for restore: its name, path, a formatted date
 * string, last-modified time and backup type. It has no JSON annotations, so instances come only
 * from the Builder, whose setters carry a set prefix unlike the other models. Every property can
 * be null. equals, hashCode and toString all go through values(), so a new field must be added
 * there as well.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * A backup zip file that can be restored.
 */
public class RestoreFile {

    private final String fileName;
    private final String filePath;
    /** "dd-<month name>-yyyy HH:mm:ss". */
    private final String date;
    /**
     * Boxed, so it can be absent. values() compares it with equals, so two timestamps match by
     * value, not by identity.
     */
    private final Long lastModified;
    /** The kind of backup, from the file name. */
    private final String type;

    private RestoreFile(Builder builder) {
        fileName = builder.fileName;
        filePath = builder.filePath;
        date = builder.date;
        lastModified = builder.lastModified;
        type = builder.type;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String fileName() {
        return fileName;
    }

    @Nullable
    public String filePath() {
        return filePath;
    }

    @Nullable
    public String date() {
        return date;
    }

    @Nullable
    public Long lastModified() {
        return lastModified;
    }

    @Nullable
    public String type() {
        return type;
    }

    /**
     * Single property list for equality, hashing and printing; a field missing here would not
     * affect equals.
     */
    private Object[] values() {
        return new Object[]{fileName, filePath, date, lastModified, type};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RestoreFile && Arrays.equals(values(), ((RestoreFile) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "RestoreFile" + Arrays.toString(values());
    }

    public static final class Builder {
        private String fileName;
        private String filePath;
        private String date;
        private Long lastModified;
        private String type;

        Builder() {
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setLastModified(Long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Copies the builder's current values, so the builder can be changed and reused without
         * altering files already built.
         */
        public RestoreFile build() {
            return new RestoreFile(this);
        }
    }
}
