/*
 * Plain holder for a check result about another user: an id, four strings (nickname, country name,
 * flag image and head image) and six ints, namely payDirection, isFocus, sweetCount and the three
 * chat-card values. Each of the eleven fields has a matching getter and setter that assigns
 * directly with no checks, so any value, null strings included, passes through unchanged. toString
 * lists all eleven fields in declaration order and wraps the four strings in single quotes.
 */
package com.solvotix.onetonechat.core.entity;

public class HttpCheckIsVideoResponse {
    /**
     chatCardFlag 0/1 可用/无可用
     chatCardminute 分钟
     chatCardCounts 剩余次数
     */

    private int touserId;
    private String nickName;
    private String countryName;
    private String nationalFlagUrl;
    private String headImage;
    private int payDirection;
    private int isFocus;
    private int sweetCount;
    private int chatCardFlag;
    private int chatCardminute;
    private int chatCardCounts;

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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getPayDirection() {
        return payDirection;
    }

    public void setPayDirection(int payDirection) {
        this.payDirection = payDirection;
    }

    /**
     * isFocus is stored and returned as an int, not a boolean, so callers compare it against
     * numeric values.
     */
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

    public int getChatCardFlag() {
        return chatCardFlag;
    }

    public void setChatCardFlag(int chatCardFlag) {
        this.chatCardFlag = chatCardFlag;
    }

    /**
     * The accessor pair keeps the lowercase m, getChatCardminute and setChatCardminute, so code
     * that calls it by name must match that spelling.
     */
    public int getChatCardminute() {
        return chatCardminute;
    }

    public void setChatCardminute(int chatCardminute) {
        this.chatCardminute = chatCardminute;
    }

    public int getChatCardCounts() {
        return chatCardCounts;
    }

    public void setChatCardCounts(int chatCardCounts) {
        this.chatCardCounts = chatCardCounts;
    }

    /**
     * Built by plain concatenation, so a null string field prints inside its quotes, for example
     * nickName='null', rather than failing.
     */
    @Override
    public String toString() {
        return "HttpCheckIsVideoResponse{" +
                "touserId=" + touserId +
                ", nickName='" + nickName + '\'' +
                ", countryName='" + countryName + '\'' +
                ", nationalFlagUrl='" + nationalFlagUrl + '\'' +
                ", headImage='" + headImage + '\'' +
                ", payDirection=" + payDirection +
                ", isFocus=" + isFocus +
                ", sweetCount=" + sweetCount +
                ", chatCardFlag=" + chatCardFlag +
                ", chatCardminute=" + chatCardminute +
                ", chatCardCounts=" + chatCardCounts +
                '}';
    }
}
