/*
 * Holds an app update description that Gson fills from JSON, with three fields mapped to other
 * JSON names by SerializedName. It travels between components as a Parcelable. The single
 * updateMode value drives both flags: 1 means a forced update, and any non-zero value means an
 * update exists.
 */
package com.solvotix.common.component.update;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @类名 Update
 */
public class Update implements Parcelable {

    //版本
    private String version;
    //下载链接
    @SerializedName("download")
    private String updateUrl;
    //更新模式（0否，1是）
    @SerializedName("update_mode")
    private int updateMode;
    //文件校验码
    private String checkCode;

    //更新信息
    @SerializedName("remark")
    private String updateInfo;


    public String getVersion() {
        return version;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public boolean isForceUpdate() {
        return updateMode == 1;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public boolean hasUpdate() {
        // Any non-zero mode counts as an update. For example, mode 2 makes hasUpdate true while
        // isForceUpdate stays false.
        return updateMode == 0 ? false : true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (version, updateUrl, updateMode, checkCode, updateInfo) must match
        // the read order in the Parcel constructor. Changing the order on one side alone shifts
        // every later field.
        dest.writeString(this.version);
        dest.writeString(this.updateUrl);
        dest.writeInt(this.updateMode);
        dest.writeString(this.checkCode);
        dest.writeString(this.updateInfo);
    }

    public Update() {
    }

    protected Update(Parcel in) {
        this.version = in.readString();
        this.updateUrl = in.readString();
        this.updateMode = in.readInt();
        this.checkCode = in.readString();
        this.updateInfo = in.readString();
    }

    /**
     * Parcelable requires this CREATOR so that Bundle.getParcelable can rebuild an Update.
     */
    public static final Parcelable.Creator<Update> CREATOR = new Parcelable.Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel source) {
            return new Update(source);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };
}
