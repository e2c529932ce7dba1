/*
 * Parcelable user profile model whose JSON keys are mapped by Gson SerializedName where they
 * differ from field names, and whose getters format some raw values for display. The Parcel
 * constructor and writeToParcel must keep identical field order and types, including the nested
 * Label list, which is parceled through Label.CREATOR. The follow state is an int flag, exposed
 * both raw and as a boolean.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo implements Parcelable {

    private String userPic;
    @SerializedName("userid")
    private int userId;
    private String name;
    private int sex;
    private int year;
    @SerializedName("sweetstars")
    private int sweetStars;
    @SerializedName("isfocus")
    private int isFollow;
    private String countryName;
    private String birthday;
    private String distance;
    private int isActive;
    private String updateTime;
    private String videoScore;
    private String userRemark;
    @SerializedName("userVideoLabels")
    private List<Label> labels;

    /**
     * Nested label with a name and a score, parceled as one String followed by one int.
     */
    public static class Label implements Parcelable {

        private String labelName;
        private int labelScores;

        public String getLabelName() {
            return labelName;
        }

        public int getLabelScores() {
            return labelScores;
        }

        @Override
        public String toString() {
            // Prints the name, three spaces, then the score, for example "Music   8". A null name
            // prints as "null".
            return labelName + "   " + labelScores;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.labelName);
            dest.writeInt(this.labelScores);
        }

        public Label() {
        }

        protected Label(Parcel in) {
            this.labelName = in.readString();
            this.labelScores = in.readInt();
        }

        /**
         * Lets createTypedArrayList in the UserInfo Parcel constructor rebuild each Label.
         */
        public static final Parcelable.Creator<Label> CREATOR = new Parcelable.Creator<Label>() {
            @Override
            public Label createFromParcel(Parcel source) {
                return new Label(source);
            }

            @Override
            public Label[] newArray(int size) {
                return new Label[size];
            }
        };
    }

    public String getUserPic() {
        return userPic;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Returned as text, so an unset year of 0 becomes "0" rather than an empty string.
     */
    public String getYear() {
        return String.valueOf(year);
    }

    public String getSweetStars() {
        // Caps display at two digits: 150 gives "99+", 99 gives "99", and 0 gives "0".
        return sweetStars > 99 ? "99+" : "" + sweetStars;
    }

    public boolean isFollow() {
        return isFollow == 1;
    }

    public void setNoFollow() {
        this.isFollow = 0;
    }

    public void setFollowed() {
        this.isFollow = 1;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideoScore() {
        return videoScore;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<Label> getLabels() {
        return labels;
    }

    /**
     * Returns the label's display text, or null when the list is null or shorter than index + 1,
     * for example index 2 on a two-item list.
     */
    public String getLabel(int index) {
        if (labels != null && labels.size() > index) {
            return labels.get(index).toString();
        }
        return null;
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSweetStars(int sweetStars) {
        this.sweetStars = sweetStars;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoScore(String videoScore) {
        this.videoScore = videoScore;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userPic);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeInt(this.year);
        dest.writeInt(this.sweetStars);
        dest.writeInt(this.isFollow);
        dest.writeString(this.countryName);
        dest.writeString(this.birthday);
        dest.writeString(this.distance);
        dest.writeInt(this.isActive);
        dest.writeString(this.updateTime);
        dest.writeString(this.videoScore);
        dest.writeString(this.userRemark);
        // A null list is written with length -1 and read back as null by createTypedArrayList, so
        // null survives the round trip.
        dest.writeTypedList(this.labels);
    }

    /**
     * No-arg constructor, so Gson can create instances without a Parcel.
     */
    public UserInfo() {
    }

    /**
     * Must read in the same order writeToParcel writes. Parcel values are positional, so a swapped
     * int and String would misread every later field.
     */
    protected UserInfo(Parcel in) {
        this.userPic = in.readString();
        this.userId = in.readInt();
        this.name = in.readString();
        this.sex = in.readInt();
        this.year = in.readInt();
        this.sweetStars = in.readInt();
        this.isFollow = in.readInt();
        this.countryName = in.readString();
        this.birthday = in.readString();
        this.distance = in.readString();
        this.isActive = in.readInt();
        this.updateTime = in.readString();
        this.videoScore = in.readString();
        this.userRemark = in.readString();
        this.labels = in.createTypedArrayList(Label.CREATOR);
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
