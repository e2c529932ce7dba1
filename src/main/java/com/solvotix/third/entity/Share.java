/*
 * An immutable description of what to share, built in steps. Each Builder method stores one value
 * and returns the same builder, so calls can be chained. build() then copies all five values into
 * the final fields. Anything never set stays null, and type stays 0.
 */
package com.solvotix.third.entity;

import android.graphics.Bitmap;

/**
 * What to share: title, summary, link, picture and type (2 image, 3 video, else a web page).
 */
public class Share {

    private final String title;
    private final String url;
    private final String summary;
    private final String photo;
    private final int type;

    /**
     * Copies each value once. Changing the builder afterwards does not alter this Share, so one
     * builder can produce several shares that differ in a field or two.
     */
    private Share(Builder builder) {
        title = builder.title;
        url = builder.url;
        summary = builder.summary;
        photo = builder.photo;
        type = builder.type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String getPhoto() {
        return photo;
    }

    public int getType() {
        return type;
    }

    /**
     * The thumbnail. Only the picture's address is known here; no image is fetched, so it is null.
     */
    public Bitmap getBitmap() {
        return null;
    }

    /**
     * Not thread-safe: it is plain mutable state meant to be filled and built on one thread.
     */
    public static class Builder {
        private String title;
        private String url;
        private String summary;
        private String photo;
        private int type;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder summary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder photo(String photo) {
            this.photo = photo;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Does no checks, so a Share with every field null and type 0 is accepted.
         */
        public Share build() {
            return new Share(this);
        }
    }
}
