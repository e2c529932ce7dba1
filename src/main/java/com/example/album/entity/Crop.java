/*
 * Width and height in pixels of the cropped picture, passed between activities as a Parcelable.
 * PhotoListActivity uses it both to switch to single-pick crop mode and as the output size.
 */
package com.example.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size in pixels of the picture a crop-mode pick returns, e.g. 360x640.
 */
public class Crop implements Parcelable {

    private int width;
    private int height;

    public Crop(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written width then height. The Parcel constructor must read them in this same order.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected Crop(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<Crop> CREATOR = new Parcelable.Creator<Crop>() {
        @Override
        public Crop createFromParcel(Parcel source) {
            return new Crop(source);
        }

        @Override
        public Crop[] newArray(int size) {
            return new Crop[size];
        }
    };
}
