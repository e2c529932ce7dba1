/*
 * Profile snapshot read through Gson. User.setMe copies every field except userId into the User
 * singleton. The name, picture and year are posted to that singleton's LiveData, and the remaining
 * fields become plain fields there. The user id on this class is never copied, so User keeps the
 * id it got from Login.
 */
package com.solvotix.common.component;

import com.google.gson.annotations.SerializedName;

public class Me {
    /**
     * Gson fills this field from the JSON key "userid" instead of from the field's own name.
     */
    @SerializedName("userid")
    private int userId;
    private String name;
    private int year;
    private String userPic;
    /**
     * Stored as an int rather than a boolean, and User passes it through unchanged, so callers
     * compare the number themselves.
     */
    private int isVideoCardOn;
    private int videoCardCount;
    private int sweetCounts;
    private int focusCounts;
    private int fansCounts;
    private String earnRewardsLink;
    private String inviterRewardsLink;
    private String videochatCardLink;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getYear() {
        return year;
    }

    public int getSweetCounts() {
        return sweetCounts;
    }

    public int getFocusCounts() {
        return focusCounts;
    }

    public int getFansCounts() {
        return fansCounts;
    }

    public int getIsVideoCardOn() {
        return isVideoCardOn;
    }

    public int getVideoCardCount() {
        return videoCardCount;
    }

    /**
     * The only setter here, so the card count can be changed on a parsed instance before it is
     * handed to User.setMe, which reads whatever value it holds at that moment.
     */
    public void setVideoCardCount(int videoCardCount) {
        this.videoCardCount = videoCardCount;
    }

    public String getEarnRewardsLink() {
        return earnRewardsLink;
    }

    public String getInviterRewardsLink() {
        return inviterRewardsLink;
    }

    public String getVideochatCardLink() {
        return videochatCardLink;
    }
}
