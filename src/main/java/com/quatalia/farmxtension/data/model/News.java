/*
 * Holds one news article's title, date, image and content, built through a Builder and carried as
 * a Parcelable. values() fixes the order of the four properties; writeToParcel and CREATOR both
 * follow that order, and equals, hashCode and toString use it too. There is no id, so two articles
 * are equal exactly when all four strings are equal, nulls included.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A news article of the library.
 */
public class News implements Parcelable {

    @SerializedName("title")
    private final String title;
    /**
     * Mapped from the date_created member, so JSON uses that name while the accessor is date().
     */
    @SerializedName("date_created")
    private final String date;
    /**
     * Mapped from the photo_file member and kept as the raw string given.
     */
    @SerializedName("photo_file")
    private final String image;
    @SerializedName("content")
    private final String content;

    /**
     * Copies the four builder values once into final fields.
     */
    private News(Builder builder) {
        title = builder.title;
        date = builder.date;
        image = builder.image;
        content = builder.content;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String title() {
        return title;
    }

    @Nullable
    public String date() {
        return date;
    }

    @Nullable
    public String image() {
        return image;
    }

    @Nullable
    public String content() {
        return content;
    }

    private Object[] values() {
        return new Object[]{title, date, image, content};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof News && Arrays.equals(values(), ((News) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // For example, an article built with no setters prints as News[null, null, null, null].
        return "News" + Arrays.toString(values());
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
        // writeValue tags each String or null, so a missing field comes back as null.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            ClassLoader loader = News.class.getClassLoader();
            // Reads the four strings in values() order. Swapping two reads would, for example, put
            // the date into title.
            return builder()
                    .title((String) in.readValue(loader))
                    .date((String) in.readValue(loader))
                    .image((String) in.readValue(loader))
                    .content((String) in.readValue(loader))
                    .build();
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public static final class Builder {
        private String title;
        private String date;
        private String image;
        private String content;

        /**
         * Package-private, so code outside the package starts from News.builder().
         */
        Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder date(String date) {
            this.date = date;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each call makes a new News from the current values.
         */
        public News build() {
            return new News(this);
        }
    }
}
