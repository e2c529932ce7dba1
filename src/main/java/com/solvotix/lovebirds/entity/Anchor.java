/*
 * Holds one anchor's profile and stream details as read-only fields, read from JSON through Gson,
 * which maps the videoState key onto the state field.
 */
package com.solvotix.lovebirds.entity;

import com.google.gson.annotations.SerializedName;

public class Anchor {

    private int userId;
    private int countryId;
    private int sweetCount;
    private String countryName;
    private String nickName;
    private String nationalFlagUrl;
    @SerializedName("videoState")
    private int state;
    private String coverUrl;
    private String userPic;
    private String videoPairStreamUrl;

    /**
     * Sets only the cover URL; ids and counts stay 0 and every other string stays null.
     */
    public Anchor(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Fills the cover URL, state 4 and the nickname with fixed values, leaving ids, sweetCount and
     * the remaining strings at 0 or null.
     */
    public Anchor(){
        coverUrl = "http://img2.photos.example/d3/photos/0/017/022/755_org.jpg@!normal_400_400?1558517697888";
        state = 4;
        nickName = "奥巴马";
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getNationalFlagUrl() {
        return nationalFlagUrl;
    }

    public int getSweetCount() {
        return sweetCount;
    }

    public int getState() {
        return state;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getVideoPairStreamUrl() {
        return videoPairStreamUrl;
    }
}
