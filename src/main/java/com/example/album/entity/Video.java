/*
 * Models one video item as a Parcelable so it can be passed between Android components. The
 * constructor that takes a Parcel reads the fields back in the same order writeToParcel writes
 * them. Equality and hashing depend only on the path, so a selection list can find a video again
 * through a different instance.
 */
package com.example.album.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Video implements Parcelable {

    private int id;
    private String path;
    private String dateTaken;
    private int duration;
    private String thumbnails;
    /**
     * The selection and load flags are carried through parcels but are ignored by equals.
     */
    private boolean isSelected;
    private boolean isLoad;

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isLoad() {
        return isLoad;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Video) {
            Video video = (Video)obj;
            // Id, duration and the flags do not count here; two videos with null paths are equal,
            // because TextUtils.equals treats two nulls as equal.
            return TextUtils.equals(path, video.getPath());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only the path.
        return path == null ? 0 : path.hashCode();
    }

    public Video() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.dateTaken);
        dest.writeInt(this.duration);
        dest.writeString(this.thumbnails);
        // Each boolean is written as one byte, 1 or 0; the field order here must match the Parcel
        // constructor exactly.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoad ? (byte) 1 : (byte) 0);
    }

    protected Video(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.dateTaken = in.readString();
        this.duration = in.readInt();
        this.thumbnails = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isLoad = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
