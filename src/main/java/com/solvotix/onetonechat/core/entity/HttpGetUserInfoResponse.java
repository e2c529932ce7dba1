/*
 * Holds profile data for one user: an int id, the nickname, head image path, country name and flag
 * image path as strings, and the ints isFocus, sweetCount and mengcenflag. Every field has a
 * getter and setter that assigns without checks. There is no toString here, so printing an
 * instance shows only the default Object form and not these values.
 */
package com.solvotix.onetonechat.core.entity;

public class HttpGetUserInfoResponse {


    /**
     * touserId : 6
     * nickName : cs
     * headImage : img/xian.jpg
     * countryName : China
     * nationalFlagUrl : img/xian.jpg
     * isFocus : 2
     * sweetCount : 120
     * mengcenflag : 0
     */

    private int touserId;
    private String nickName;
    /**
     * headImage and nationalFlagUrl are kept exactly as set, and no base address is added in this
     * class, so callers must resolve any relative path before loading the image.
     */
    private String headImage;
    private String countryName;
    private String nationalFlagUrl;
    private int isFocus;
    private int sweetCount;
    private int mengcenflag;

    public int getTouserId() {
        return touserId;
    }

    public void setTouserId(int touserId) {
        this.touserId = touserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getNationalFlagUrl() {
        return nationalFlagUrl;
    }

    public void setNationalFlagUrl(String nationalFlagUrl) {
        this.nationalFlagUrl = nationalFlagUrl;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getSweetCount() {
        return sweetCount;
    }

    public void setSweetCount(int sweetCount) {
        this.sweetCount = sweetCount;
    }

    public int getMengcenflag() {
        return mengcenflag;
    }

    public void setMengcenflag(int mengcenflag) {
        this.mengcenflag = mengcenflag;
    }
}
