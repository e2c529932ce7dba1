/*
 * Picked photo passed through intents and saved state. It is compared by path only, so selection
 * lists find it whatever its id, date or selected flag.
 */
package com.example.album.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Parcelable photo item whose identity is its path only, like Video.
 */
public class PhotoItem implements Parcelable {

    private int id;
    private String path;
    private String dateTaken;
    private boolean isSelected;

    public PhotoItem() {
    }

    public PhotoItem(int id, String path, String dateTaken) {
        this.id = id;
        this.path = path;
        this.dateTaken = dateTaken;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals counts two null paths as equal, so two items without a path match, e.g.
        // two new PhotoItem() objects.
        if (obj instanceof PhotoItem) {
            return TextUtils.equals(path, ((PhotoItem) obj).getPath());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: the same path gives the same hash, and a null path gives 0.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string, byte. PhotoItem(Parcel) reads in that order, and the
        // selected flag travels as 1 or 0.
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.dateTaken);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected PhotoItem(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.dateTaken = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
