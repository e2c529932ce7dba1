package com.solvotix.lovebirds.entity;

/**
 * One row of the sweet, follow, fans and black lists, filled by Gson from the list endpoints.
 */
public class Relation {

    private long userid;
    private String userPic;
    private String nickName;
    private int sweetCount;
    private long updateTime;

    public long getUserid() {
        return userid;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSweetCount() {
        return sweetCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
